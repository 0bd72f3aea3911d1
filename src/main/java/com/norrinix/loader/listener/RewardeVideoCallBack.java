package com.norrinix.loader.listener;

import android.app.Activity;

/**
 * 激励视频广告：加载成功后由 showRewardedVideoAd 展示
 */
public abstract class RewardeVideoCallBack extends AdCallBack {

    public abstract void showRewardedVideoAd(Activity activity);

    public abstract boolean isRewardedVideoAdLoaded();

    /**
     * 是否支持服务端校验奖励，默认不支持
     */
    public boolean isSupportServerSideVerification() {
        return false;
    }
}
