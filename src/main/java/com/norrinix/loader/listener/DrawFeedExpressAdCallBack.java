package com.norrinix.loader.listener;

import android.view.View;

/**
 * Draw 信息流模板广告：渲染后给出广告视图，销毁时由 a() 释放广告
 */
public abstract class DrawFeedExpressAdCallBack extends ExpressAdCallBack {

    public abstract View getExpressAdView();

    /**
     * 释放广告
     */
    public abstract void a();

    public abstract void resumeVideo();

    @Override
    public void releaseResources() {
        a();
    }
}
