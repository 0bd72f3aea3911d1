package com.norrinix.common;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 设备信息：系统属性（调试开关）和屏幕尺寸
 */
public class Device {

    /**
     * 广告视图的指定宽高（px），0 表示未指定，由调用方用自己的默认值
     */
    public static int adViewWidth;
    public static int adViewHeight;

    /**
     * 读取 android 系统属性，取不到时返回默认值
     */
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            String value = (String) get.invoke(null, key, defaultValue);
            return TextUtils.isEmpty(value) ? defaultValue : value;
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * 广告视图可用宽高：整屏
     */
    public static int getAdViewWidth() {
        return getScreenWidth();
    }

    public static int getAdViewHeight() {
        return getScreenHeight();
    }

    /**
     * 指定的广告视图高度
     */
    public static int n() {
        return adViewHeight;
    }

    /**
     * 指定的广告视图宽度
     */
    public static int o() {
        return adViewWidth;
    }

    /**
     * 测试设备：系统属性 debug.reaper.test.&lt;sdkName&gt; 为 true
     */
    public static boolean isTestDevice(String sdkName) {
        return "true".equalsIgnoreCase(getSystemProperty("debug.reaper.test." + sdkName, "false"));
    }
}
