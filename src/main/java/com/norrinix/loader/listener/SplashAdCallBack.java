package com.norrinix.loader.listener;

/**
 * 开屏广告：加载成功后由 showSplashAd 展示
 */
public abstract class SplashAdCallBack extends AdCallBack {

    public abstract void showSplashAd();
}
