package net.renleria.util;

import android.content.Context;
import android.util.DisplayMetrics;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Unit conversions, screen sizes and the per-game / percentage figures shown in the stat lists.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int getWidthInPx(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return getWidthInPx(context);
    }

    public static int getScreenHeight(Context context) {
        return getHeightInPx(context);
    }

    public static int getHeightInPx(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * total / count with one decimal ("12.5"); "0" when there is no game.
     */
    public static String average(int total, int count) {
        if (count == 0) {
            return "0";
        }
        return new BigDecimal(total).divide(new BigDecimal(count), 1, RoundingMode.HALF_UP).toString();
    }

    /**
     * part / whole as a percentage with the given number of decimals ("66.7%"); "0%" when whole
     * is 0.
     */
    public static String accuracy(double part, double whole, int scale) {
        if (whole == 0) {
            return "0%";
        }
        return new BigDecimal(part * 100 / whole).setScale(scale, RoundingMode.HALF_UP).toString() + "%";
    }
}
