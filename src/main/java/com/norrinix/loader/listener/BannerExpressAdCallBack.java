/*
 * Adds to the native express callback a public slot for the rendered banner view, which
 * setExpressAdView fills.
 */
package com.norrinix.loader.listener;

import android.view.View;

/**
 * banner 模版广告封装类
 */
public abstract class BannerExpressAdCallBack extends NativeExpressAdCallBack {

    public View expressAdView;

    /**
     * 设置广告view
     * @param expressAdView 广告view
     */
    public void setExpressAdView(View expressAdView) {
        this.expressAdView = expressAdView;
    }

}
