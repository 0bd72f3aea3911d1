package com.norrinix.loader.listener;

import android.view.View;

/**
 * 信息流模板广告：渲染后给出广告视图，销毁时释放广告
 */
public abstract class FeedExpressAdCallBack extends ExpressAdCallBack {

    public abstract View getExpressAdView();

    public abstract void releaseAd();

    @Override
    public void releaseResources() {
        releaseAd();
    }
}
