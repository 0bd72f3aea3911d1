package com.norrinix.loader.listener;

import java.util.List;

/**
 * 原生模板广告回调
 */
public interface NativeExpressAdListener extends AdListener {

    void onNativeExpressAdLoaded(List<NativeExpressAdCallBack> ads);

    void onAdShow(NativeExpressAdCallBack adCallBack);

    void onAdClicked(NativeExpressAdCallBack adCallBack);

    void onDislike(NativeExpressAdCallBack adCallBack, String value);

    void onRenderSuccess(NativeExpressAdCallBack adCallBack);

    void onRenderFail(NativeExpressAdCallBack adCallBack, String msg, int code);
}
