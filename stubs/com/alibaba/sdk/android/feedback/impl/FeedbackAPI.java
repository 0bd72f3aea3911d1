// Stand-in for Alibaba feedback (com.alibaba.sdk.android.feedback, not served), a feedback service that
// is not reachable here: the unread count reports an error and the feedback page cannot open.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.feedback.util.IWxCallback;

import java.util.Map;

public class FeedbackAPI {
    public static boolean sHideContactView;

    public static void initOpenImAccount(Application application, String appKey, String userId, String password) {
    }

    public static void setUICustomInfo(Map<String, String> info) {
    }

    public static void openFeedbackActivity(Context context) {
    }

    public static void getFeedbackUnreadCount(Context context, String userId, IWxCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(-1, "the feedback service is not available"));
        }
    }
}
