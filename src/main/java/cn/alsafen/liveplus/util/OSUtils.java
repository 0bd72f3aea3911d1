package cn.alsafen.liveplus.util;

import android.os.Build;

/**
 * Which vendor system the phone runs, for the vendors' own ways of setting dark status bar
 * icons.
 */
public class OSUtils {

    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    public static boolean isMIUI() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
