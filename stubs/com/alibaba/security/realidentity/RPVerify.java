// Stand-in for Alibaba real-person verification (com.alibaba.security.realidentity, not served), an
// identity service that is not reachable here: every verification ends not done (AUDIT_NOT), so no
// check passes.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPVerify {
    public static void startByNative(Context context, String token, RPEventListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onFinish(RPResult.AUDIT_NOT, "-1", "identity verification is not available"));
        }
    }
}
