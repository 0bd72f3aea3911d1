// Stand-in for lib_screen (com.yanbo.lib_screen, a local DLNA casting module over Cling, not served), a TV casting device service:
// a position as h:mm:ss text.
package com.yanbo.lib_screen.utils;

import java.util.Locale;

public class VMDate {
    public static String toTimeString(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }
}
