package com.fenlero.immo;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * 广告SDK自己的 SharedPreferences 存取
 */
public class SpHelper {

    public static final String SP_NAME = "reaper_sp";

    public static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return sp(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * 一次写入多项，值按字符串保存
     */
    public static void putAll(Context context, Map<String, Object> values) {
        SharedPreferences.Editor editor = sp(context).edit();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        editor.apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return sp(context).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
