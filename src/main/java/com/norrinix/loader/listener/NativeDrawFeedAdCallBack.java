package com.norrinix.loader.listener;

import android.graphics.Bitmap;

/**
 * 原生竖版 Draw 信息流广告（视频）
 */
public abstract class NativeDrawFeedAdCallBack extends NativeAdCallBack {

    /**
     * 是否允许点击暂停视频
     */
    public abstract void setCanInterruptVideoPlay(boolean canInterrupt);

    /**
     * 视频暂停时显示的图标及其尺寸（dp）
     */
    public abstract void setPauseIcon(Bitmap icon, int size);
}
