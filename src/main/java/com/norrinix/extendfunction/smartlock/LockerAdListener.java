package com.norrinix.extendfunction.smartlock;

import com.norrinix.loader.listener.NativeAdCallBack;

/**
 * 锁屏广告的加载结果与点击
 */
public interface LockerAdListener {

    void onAdLoaded(NativeAdCallBack callBack);

    void onAdFailed();

    void onAdClick();
}
