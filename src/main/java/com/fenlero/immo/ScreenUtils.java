package com.fenlero.immo;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与 dp/px 换算
 */
public class ScreenUtils {

    /**
     * 设计稿宽度（dp），窄于它的屏幕按比例缩小尺寸
     */
    public static final float DESIGN_WIDTH_DP = 360f;

    public static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * metrics(context).density);
    }

    public static int pxToDp(Context context, int px) {
        return Math.round(px / metrics(context).density);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenWidthDp(Context context) {
        return pxToDp(context, getScreenWidth(context));
    }

    public static int getScreenHeightDp(Context context) {
        return pxToDp(context, getScreenHeight(context));
    }

    public static int getStatusBarHeight(Context context) {
        return dimenByName(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimenByName(context, "navigation_bar_height");
    }

    /**
     * 按屏幕宽度缩放像素尺寸：宽于设计稿时不变
     */
    public static int adjustPixelSize(Context context, int px) {
        float rate = getScreenWidthDp(context) / DESIGN_WIDTH_DP;
        return rate >= 1f ? px : Math.round(px * rate);
    }

    private static int dimenByName(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
