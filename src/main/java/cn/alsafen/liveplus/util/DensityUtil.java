/*
 * Converts between dp, sp and px using display metrics read once, when the class loads, from
 * LiveSDK.application's window manager. That application must therefore be set before any member
 * here is first touched. getWidthInPx and getHeightInPx instead read the given context's current
 * metrics on each call.
 */
package cn.alsafen.liveplus.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import cn.alsafen.liveplus.LiveSDK;

/**
 * 设备密度转换工具类 可获得设备密度方向的相关尺寸信息或进行像素密度转换
 */
public class DensityUtil {

	public static final String TAG = "DensityUtil";
	/**
	 * 当前设备密度
	 */
	public static final float density;
	/**
	 * Includes the user's font scale, so sp conversions follow the system text size.
	 */
	public static final float scaledDensity;
	public static float screenWidth;
	public static float screenHeight;
	static {
		DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) LiveSDK.application.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
		LogUtil.infoTag("0409", "-----------DensityUtil init----------");
		density = dm.density;
		scaledDensity = dm.scaledDensity;
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

    /**
     * 获取屏幕宽度的px值
     * @param context
     * @return
     */
    public static final float getWidthInPx(Context context) {
        // A null context yields 0.
        float width = 0;
        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            width = dm.widthPixels;
        }
        return width;
    }

    /**
     * 获取屏幕高度的px值
     * @param context
     * @return
     */
    public static final float getHeightInPx(Context context) {
        float height = 0;
        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            height = dm.heightPixels;
        }
        return height;
    }

	/**
	 * 根据手机的分辨率从 sp 的单位 转成为 px
	 */
	public static int sp2px(float spValue) {
		// Zero returns 0 directly, which is what the formula would also give.
		if (spValue == 0)
			return (int) spValue;
		// Adding 0.5 before the int cast rounds positive values to the nearest integer: 14 sp at
		// scaledDensity 2.75 is 38.5, plus 0.5 is 39.0, cast to 39.
		return (int) (spValue * scaledDensity + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int px2dip(float pxValue) {
		// 300 px at density 3 gives 100 + 0.5, cast to 100.
		return (int) (pxValue / density + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(float dpValue) {
		if (dpValue == 0)
			return (int) dpValue;
		return (int) (dpValue * density + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
	 */
	public static int px2sp(float pxValue) {
		if (pxValue == 0)
			return (int) pxValue;
		return (int) (pxValue / scaledDensity + 0.5f);
	}

	/**
	 * 显示当前设备的DENSITY
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(" DENSITY:").append(density);
		return builder.toString();
	}
}
