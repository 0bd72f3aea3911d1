package net.renleria.util;

import android.util.Log;

/**
 * Log calls of the app.
 */
public class CLog {

    public static final String TAG = "Renleria";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** Logged under the name of the screen that logs it. */
    public static void info(android.content.Context context, String msg) {
        info(context.getClass().getSimpleName(), msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
