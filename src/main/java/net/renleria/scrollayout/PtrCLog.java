/*
 * Level-filtered wrapper over android.util.Log. Each method compares the shared static logLevel
 * with its own level and returns early when logLevel is higher; otherwise it forwards to the
 * matching Log call. Every level has three overloads: a plain message, a printf-style message with
 * arguments, and a message with a Throwable. Because logLevel is a mutable static, a change
 * applies at once to all callers in the process.
 */
package net.renleria.scrollayout;

import android.util.Log;

public class PtrCLog {
    /**
     * Levels are ordered integers, and a call at level L is emitted only when logLevel is at most
     * L.
     */
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARN = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_WTF = 5;

    // messages below this level are dropped
    public static int logLevel = LEVEL_VERBOSE;

    /**
     * There is no range check: a value above LEVEL_WTF, such as 6, silences every method,
     * including f.
     */
    public static void setLogLevel(int logLevel) {
        PtrCLog.logLevel = logLevel;
    }

    public static void v(String tag, String msg) {
        if (logLevel > LEVEL_VERBOSE) {
            return;
        }
        Log.v(tag, msg);
    }

    public static void v(String tag, String msg, Object... args) {
        // The level check runs before formatting, so a filtered call never pays for String.format.
        if (logLevel > LEVEL_VERBOSE) {
            return;
        }
        // Formatting happens only when arguments were passed, so a message with a literal percent
        // sign and no arguments is logged as is. With arguments, a pattern that does not match
        // them makes String.format throw.
        if (args.length > 0) {
            msg = String.format(msg, args);
        }
        Log.v(tag, msg);
    }

    public static void v(String tag, String msg, Throwable thr) {
        if (logLevel > LEVEL_VERBOSE) {
            return;
        }
        Log.v(tag, msg, thr);
    }

    /**
     * Example: with logLevel set to LEVEL_INFO (2), d returns early because 2 > 1, while i, w, e
     * and f still log.
     */
    public static void d(String tag, String msg) {
        if (logLevel > LEVEL_DEBUG) {
            return;
        }
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Object... args) {
        if (logLevel > LEVEL_DEBUG) {
            return;
        }
        if (args.length > 0) {
            msg = String.format(msg, args);
        }
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable thr) {
        if (logLevel > LEVEL_DEBUG) {
            return;
        }
        Log.d(tag, msg, thr);
    }

    public static void i(String tag, String msg) {
        if (logLevel > LEVEL_INFO) {
            return;
        }
        Log.i(tag, msg);
    }

    public static void i(String tag, String msg, Object... args) {
        if (logLevel > LEVEL_INFO) {
            return;
        }
        if (args.length > 0) {
            msg = String.format(msg, args);
        }
        Log.i(tag, msg);
    }

    public static void i(String tag, String msg, Throwable thr) {
        if (logLevel > LEVEL_INFO) {
            return;
        }
        Log.i(tag, msg, thr);
    }

    public static void w(String tag, String msg) {
        if (logLevel > LEVEL_WARN) {
            return;
        }
        Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Object... args) {
        if (logLevel > LEVEL_WARN) {
            return;
        }
        if (args.length > 0) {
            msg = String.format(msg, args);
        }
        Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable thr) {
        if (logLevel > LEVEL_WARN) {
            return;
        }
        Log.w(tag, msg, thr);
    }

    public static void e(String tag, String msg) {
        if (logLevel > LEVEL_ERROR) {
            return;
        }
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Object... args) {
        if (logLevel > LEVEL_ERROR) {
            return;
        }
        if (args.length > 0) {
            msg = String.format(msg, args);
        }
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable thr) {
        if (logLevel > LEVEL_ERROR) {
            return;
        }
        Log.e(tag, msg, thr);
    }

    /**
     * f logs through Log.wtf and is filtered only when logLevel exceeds LEVEL_WTF.
     */
    public static void f(String tag, String msg) {
        if (logLevel > LEVEL_WTF) {
            return;
        }
        Log.wtf(tag, msg);
    }

    public static void f(String tag, String msg, Object... args) {
        if (logLevel > LEVEL_WTF) {
            return;
        }
        if (args.length > 0) {
            msg = String.format(msg, args);
        }
        Log.wtf(tag, msg);
    }

    public static void f(String tag, String msg, Throwable thr) {
        if (logLevel > LEVEL_WTF) {
            return;
        }
        Log.wtf(tag, msg, thr);
    }
}
