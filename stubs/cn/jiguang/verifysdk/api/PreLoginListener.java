// Stand-in for JVerification (cn.jiguang.verifysdk, not served), a one-tap phone sign-in service:
// pre-login result.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
