package com.norrinix.loader.listener;

/**
 * 激励视频与全屏视频广告回调
 */
public interface RewardedVideoAdListener extends AdListener {

    void onRewardVideoAdLoad(RewardeVideoCallBack callBack);

    void onRewardVideoCached();

    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

    /**
     * 展示失败（未加载成功或已展示过），默认不处理
     */
    default void onAdShowError(String errMsg) {
    }
}
