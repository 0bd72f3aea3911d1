/*
 * Switches status bar icons between dark and light on Flyme and MIUI through reflection on
 * vendor-only fields and methods. Each method returns whether its vendor step worked, and returns
 * false where those members do not exist.
 */
package cn.alsafen.liveplus.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 手机状态栏工具类
 * 实现了MIUI和Flyme设置状态栏字体颜色
 */
public class StatusBarLight {

    /**
     * 设置Flyme状态栏图标颜色
     * @param activity 需要设置的activity
     * @param dark     true为深色图标，false为浅色图标
     * @return 设置是否成功
     */
    public static boolean setFlymeStatusBarLightMode(Activity activity, boolean dark) {
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is static, so it is read with a null receiver. The bit is then
                // set or cleared in meizuFlags, and the changed params are applied back with
                // setAttributes so the window uses them.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit; // 移除效果
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 设置MIUI状态栏字体图标颜色
     * @param activity 需要设置的activity
     * @param dartText true为黑色字体和图标，false为白色字体图标
     * @return 设置是否成功
     */
    public static boolean setMiuiStatusBarLightMode(Activity activity, boolean dartText) {
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                // setExtraFlags takes a value and a mask. Passing the flag as both sets it, and
                // passing 0 with the flag as the mask clears it.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dartText) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {
                // Returning here skips the API 23 step, so devices without the MIUI members get no
                // light-status-bar flag from this method.
                return false;
            }
            try {
                // On API 23 and up the standard light status bar flag is also applied. The else
                // branch sets visibility to 0, which clears every system UI flag, not only the
                // light one. Failures here do not change result.
                if (Build.VERSION.SDK_INT >= 23) {
                    // 浅色状态栏，状态栏将显示深色内容
                    if (dartText) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(0);
                    }

                }
            } catch (Exception e) {

            }
        }
        return result;
    }

}
