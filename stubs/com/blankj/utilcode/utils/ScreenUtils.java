// Working replacement for the old utilcode 1.x (com.blankj.utilcode.utils, not served): screen size.
package com.blankj.utilcode.utils;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
