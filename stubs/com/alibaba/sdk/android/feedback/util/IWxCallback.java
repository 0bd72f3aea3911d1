// Stand-in for Alibaba feedback (com.alibaba.sdk.android.feedback, not served), a feedback service:
// the result of a call.
package com.alibaba.sdk.android.feedback.util;

public interface IWxCallback {
    void onSuccess(Object... result);

    void onError(int code, String info);

    void onProgress(int progress);
}
