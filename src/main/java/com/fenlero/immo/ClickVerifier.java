package com.fenlero.immo;

import android.content.Context;
import android.os.PowerManager;

/**
 * 点击校验：只有亮屏可交互时的点击算作用户点击，校验通过后回调 success
 */
public class ClickVerifier {
    public static final String TAG = "ClickVerifier";

    public interface ClickVerifyCallback {
        void success();
    }

    public static void verify(Context context, ClickVerifyCallback callback) {
        verifyClick(context, callback);
    }

    public static void verifyClick(Context context, ClickVerifyCallback callback) {
        PowerManager powerManager = context == null ? null
                : (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null && !powerManager.isInteractive()) {
            Logger.debug(TAG, "click while the screen is off, not verified");
            return;
        }
        if (callback != null) {
            callback.success();
        }
    }
}
