package net.renleria.framework.utils;

import android.util.Log;

/**
 * Log calls of the framework classes.
 */
public class KLog {

    private static final String DEFAULT_TAG = "KLog";

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
