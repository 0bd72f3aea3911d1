package com.fenlero.immo;

import android.util.Log;

/**
 * 广告SDK日志：所有日志统一带上 "Reaper" 前缀输出到 logcat
 */
public class Logger {
    public static final String PREFIX = "Reaper.";

    /**
     * 调试开关：打开时联盟SDK也输出调试日志
     */
    public static boolean debugEnabled = false;

    public static void debug(String tag, String msg) {
        Log.d(PREFIX + tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }

    public static void b(String tag, String msg) {
        info(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void a(String msg) {
        info("Reaper", msg);
    }

    public static void a(String tag, String msg) {
        info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(PREFIX + tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        error("Reaper", msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }
}
