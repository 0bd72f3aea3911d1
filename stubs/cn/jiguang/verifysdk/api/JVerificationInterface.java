// Stand-in for JVerification (cn.jiguang.verifysdk, not served), a one-tap phone sign-in service:
// the service is not reachable here, so pre-login, token and sign-in all report failure
// (codes 7001, 2001 and 6001: sign-in is not available).
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    private static final String NOT_AVAILABLE = "one-tap sign-in is not available";

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void clearPreLoginCache() {
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        post(() -> listener.onResult(7001, NOT_AVAILABLE));
    }

    public static void getToken(Context context, int timeout, VerifyListener listener) {
        post(() -> listener.onResult(2001, NOT_AVAILABLE, ""));
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener) {
        post(() -> listener.onResult(6001, NOT_AVAILABLE, ""));
    }
}
