package com.norrinix.loader.listener;

/**
 * 原生广告视图渲染结果回调
 */
public interface NativeAdRenderListener {

    void onRenderSuccess(NativeAdCallBack adCallBack);

    void onRenderFail(NativeAdCallBack adCallBack, String msg);
}
