package com.norrinix.common;

import android.content.Context;

/**
 * 开屏广告的尺寸：开屏策略给了视图宽高时用它，没给（0 或负数）的一边用屏幕的宽或高
 */
public class SplashAdSize {

    public final int width;
    public final int height;

    public SplashAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static SplashAdSize getOptimalSplashAdSize(Context context, int viewWidth, int viewHeight) {
        int width = viewWidth > 0 ? viewWidth : Device.getScreenWidth(context);
        int height = viewHeight > 0 ? viewHeight : Device.getScreenHeight(context);
        return new SplashAdSize(width, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
