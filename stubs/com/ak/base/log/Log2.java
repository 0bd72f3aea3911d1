package com.ak.base.log;

import android.util.Log;

/** Stand-in for the Torch ad SDK's log helper (com.ak.base.log.Log2): writes to the Android log. */
public final class Log2 {
    private static final String TAG = "TorchAd";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }
}
