// Stand-in for JVerification (cn.jiguang.verifysdk, not served), a one-tap phone sign-in service:
// sign-in or token result.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
