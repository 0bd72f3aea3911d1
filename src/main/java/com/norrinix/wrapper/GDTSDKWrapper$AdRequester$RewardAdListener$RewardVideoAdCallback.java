/*
 * Adapts a reward ad loaded as a full-screen interstitial to the loader's rewarded-video callback
 * API; RewardAdListener builds it once the SDK reports a timely successful load.
 */
package com.norrinix.wrapper;

import android.app.Activity;

import com.fenlero.immo.AdImpressionEvent;
import com.fenlero.immo.EventDispatcher;
import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;
import com.norrinix.loader.listener.RewardeVideoCallBack;

/**
         * 以全屏插屏广告展示的激励视频回调
         */
        public class GDTSDKWrapper$AdRequester$RewardAdListener$RewardVideoAdCallback extends RewardeVideoCallBack {
            public final GDTSDKWrapper$AdRequester$RewardAdListener rewardAdListener;

            public GDTSDKWrapper$AdRequester$RewardAdListener$RewardVideoAdCallback(GDTSDKWrapper$AdRequester$RewardAdListener rewardAdListener) {
                this.rewardAdListener = rewardAdListener;
            }

            /**
             * The impression event is dispatched first, on the calling thread, and only then is
             * the actual show posted to the main thread, so the impression is recorded before the
             * show task runs.
             */
            @Override
            public void showRewardedVideoAd(Activity activity) {
                Logger.debug(GDTSDKWrapper.getTag(), "requestRewardInteractionExpressAd showRewardedVideoAd");
                // 广告展示埋点
                EventDispatcher.getInstance().dispatch(rewardAdListener.requester.wrapper.context, new AdImpressionEvent(rewardAdListener.adInfo));
                ThreadHelper.runOnMainThread(new GDTSDKWrapper$AdRequester$RewardAdListener$RewardVideoAdCallback$ShowRewardVideoTask(this, activity));
            }

            /**
             * 是否有广告可以展示
             */
            @Override
            public boolean isRewardedVideoAdLoaded() {
                // Reports the ad as loaded unconditionally, because this callback is only built
                // after a timely onADReceive; it does not look at ads[0].
                return true;
            }
        }
