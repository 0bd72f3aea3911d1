/*
 * Logging helpers whose log methods have empty bodies, so every message is dropped. getCallerInfo
 * reads the current thread's stack to build a file name and a " @(File:line)" tag.
 */
package cn.alsafen.liveplus.live;

public class LiveLog {

    public static final boolean DEBUG = false;

    public static String[] getCallerInfo() {
        StackTraceElement[] stackTraces = Thread.currentThread().getStackTrace();
        // Fewer than five frames yields the fixed pair ("LLog", ""); otherwise the fifth frame
        // supplies the file name and line number.
        if (stackTraces == null || stackTraces.length < 5)
            return new String[]{"LLog", ""};
        StackTraceElement element = stackTraces[4];
        String filename = element.getFileName();
        StringBuilder builder = new StringBuilder();
        builder.append(" @(").append(filename);
        builder.append(":").append(element.getLineNumber()).append(")");
        return new String[]{filename, builder.toString()};
    }

    public static void logInfo(String message) {
    }

    public static void logDebug(String message) {
    }

    public static void logError(String message) {
    }

    public static void logObject(Object object) {
    }
}
