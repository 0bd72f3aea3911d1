package com.norrinix.common;

import android.content.Context;

import com.fenlero.immo.Logger;
import com.fenlero.immo.SpHelper;

/**
 * Magic参数的全局开关，保存在SDK的 SharedPreferences 里
 */
public class MagicManager {
    public static final String TAG = "MagicManager";
    public static final String KEY_MAGIC_ENABLED = "reaper_magic_enabled";

    public static boolean enabled = true;

    /**
     * 全局禁用
     */
    public static void a(Context context) {
        enabled = false;
        SpHelper.putString(context, KEY_MAGIC_ENABLED, "false");
    }

    /**
     * 全局启用
     */
    public static void b(Context context) {
        enabled = true;
        SpHelper.putString(context, KEY_MAGIC_ENABLED, "true");
    }

    /**
     * 初始化时读取保存的开关，默认启用
     */
    public static void c(Context context) {
        enabled = !"false".equals(SpHelper.getString(context, KEY_MAGIC_ENABLED, "true"));
        Logger.debug(TAG, "init. enabled: " + enabled);
    }
}
