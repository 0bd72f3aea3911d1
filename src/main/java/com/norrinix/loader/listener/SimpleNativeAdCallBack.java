/*
 * Exposes the inherited dislike listener and lets callers set adView directly; destroyNativeAd
 * later clears that view.
 */
package com.norrinix.loader.listener;

import android.view.View;

/**
 * 简单原生广告返回封装
 */
public abstract class SimpleNativeAdCallBack extends NativeAdCallBack {

    public SimpleNativeAdCallBack() {
    }

    public OnDislikeListener getOnDislikeListener() {
        return dislikeListener;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }
}
