package com.fenlero.immo;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 宿主应用的信息
 */
public class AppInfoUtils {

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info.loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }
}
