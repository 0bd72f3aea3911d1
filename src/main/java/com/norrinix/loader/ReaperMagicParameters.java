/*
 * enable and disable pass the context to MagicManager.b and MagicManager.a; neither changes the
 * enabled field.
 */
package com.norrinix.loader;

import android.content.Context;

import com.norrinix.common.MagicManager;

/**
 * Magic参数的开关设置类
 */
public class ReaperMagicParameters {
    public static boolean enabled = true;

    /**
     * 传递全局禁用的标志
     *
     * @param context context
     */
    public static void disable(Context context) {
        MagicManager.a(context);
    }

    /**
     * 传递全局启用的标志
     *
     * @param context context
     */
    public static void enable(Context context) {
        MagicManager.b(context);
    }
}
