/*
 * Handle built by the listener once a Baidu reward video has downloaded. It reports readiness from
 * the requester's RewardVideoAd and shows the ad, dispatching an impression event on success or
 * posting an error callback otherwise.
 */
package com.norrinix.wrapper;

import android.app.Activity;

import com.fenlero.immo.AdImpressionEvent;
import com.fenlero.immo.EventDispatcher;
import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;
import com.norrinix.loader.AdInfoBase;
import com.norrinix.loader.listener.RewardeVideoCallBack;

public class RewardVideoCallback extends RewardeVideoCallBack {
    public final RewardVideoListener videoListener;

    public RewardVideoCallback(RewardVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public String getUUID() {
        // UUID and ad info are not supplied by these overrides; the listener calls
        // registerAdInfo(adInfo) right after constructing this object.
        return null;
    }

    @Override
    public AdInfoBase getAdInfo() {
        return null;
    }

    @Override
    public boolean isRewardedVideoAdLoaded() {
        // Both checks are needed: the null check avoids a NullPointerException when there is no ad
        // object, and isReady() keeps show() from running on an ad that is not ready.
        return this.videoListener.requester.rewardVideoAd != null
                && this.videoListener.requester.rewardVideoAd.isReady();
    }

    @Override
    public void showRewardedVideoAd(Activity activity) {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "requestRewardVideoAd showRewardedVideoAd. uuid: "
                + videoListener.adInfo.getUuid());
        if (isRewardedVideoAdLoaded()) {
            // The impression event is dispatched right after show(), using the wrapper's context.
            // It is separate from the exposure event sent in the listener's onAdShow.
            videoListener.requester.rewardVideoAd.show();
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            AdImpressionEvent event = new AdImpressionEvent(videoListener.adInfo);
            dispatcher.dispatch(videoListener.requester.wrapper.context, event);
        } else {
            final String message = "请成功加载广告后再进行广告展示！";
            Logger.error(BaiduSDKWrapper.getLogTag(), message);
            // When the ad is not loaded, nothing is shown; the message is logged and also passed
            // to AdShowErrorRunnable through ThreadHelper.runOnMainThread.
            ThreadHelper.runOnMainThread(new AdShowErrorRunnable(this, message));
        }
    }
}
