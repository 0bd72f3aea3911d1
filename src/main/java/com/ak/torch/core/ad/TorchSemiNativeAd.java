/*
 * Internal ad object that views bind to. It holds the app's OnNativeAdListener and produces
 * TorchMediaAdapter instances.
 */
package com.ak.torch.core.ad;

import android.content.Context;

import com.ak.torch.base.adapter.INativeAdapter;
import com.ak.torch.base.listener.OnNativeAdListener;

/**
 * explain：原生广告半对象（中间对象，不给用户）
 */
public class TorchSemiNativeAd extends BaseNativeAd {

    public OnNativeAdListener nativeAdListener;

    public TorchSemiNativeAd(INativeAdapter iNativeAdapter) {
        super(iNativeAdapter);
    }


    public INativeAdapter getINativeAdapter() {
        return adapter;
    }

    public void setNativeAdListener(OnNativeAdListener nativeAdListener) {
        this.nativeAdListener = nativeAdListener;
    }

    /**
     * 此方法为内部调用，请勿调用
     */
    public OnNativeAdListener getNativeAdListener() {
        return nativeAdListener;
    }

    /**
     * 此方法为内部调用，请勿调用
     */
    public com.ak.torch.base.MediaAdapter createMediaAdapter(Context context) {
        // Each call builds a new adapter and new video view.
        return new TorchMediaAdapter(context, this);
    }

    /**
     * 释放监听资源
     */
    public void destroy() {
        // Only clears the listener. After this, events reach the adapter alone.
        if (nativeAdListener != null) {
            nativeAdListener = null;
        }
    }

}
