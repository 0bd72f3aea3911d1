package com.norrinix.loader.listener;

import java.util.List;

/**
 * 原生广告回调
 */
public interface NativeAdListener extends AdListener {

    void onAdLoadedNative(List<NativeAdCallBack> list);

    void onNativeAdShow(NativeAdCallBack nativeAdCallBack);

    void onNativeAdClick(NativeAdCallBack nativeAdCallBack);

    void onNativeAdDismiss(NativeAdCallBack nativeAdCallBack);
}
