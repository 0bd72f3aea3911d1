package com.norrinix.cache;

import com.norrinix.loader.listener.NativeAdCallBack;
import com.norrinix.loader.listener.RewardedVideoAdListener;

/**
 * 组合视频模板页的交接：启动模板页前放入广告和监听，模板页取出后清空
 */
public class RewardVideoTemplateCache {

    public static NativeAdCallBack nativeAdCallBack;
    public static RewardedVideoAdListener listener;

    public static synchronized void put(NativeAdCallBack adCallBack) {
        nativeAdCallBack = adCallBack;
    }

    public static synchronized void put(RewardedVideoAdListener videoAdListener) {
        listener = videoAdListener;
    }

    public static synchronized NativeAdCallBack takeAd() {
        NativeAdCallBack adCallBack = nativeAdCallBack;
        nativeAdCallBack = null;
        return adCallBack;
    }

    public static synchronized RewardedVideoAdListener takeListener() {
        RewardedVideoAdListener videoAdListener = listener;
        listener = null;
        return videoAdListener;
    }
}
