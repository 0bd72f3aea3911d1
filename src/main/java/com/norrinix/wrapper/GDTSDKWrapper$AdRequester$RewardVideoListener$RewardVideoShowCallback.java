/*
 * Exposes the requester's reward video ad through the loader's rewarded-video callback API,
 * looking up the ad the requester currently holds on each call. Showing goes through three
 * outcomes in order: no ad held, ad already shown, or a first show that also records an
 * impression. The two error outcomes reach the caller through main-thread tasks carrying the same
 * text that is logged.
 */
package com.norrinix.wrapper;

import android.app.Activity;

import com.fenlero.immo.AdImpressionEvent;
import com.fenlero.immo.EventDispatcher;
import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;
import com.norrinix.loader.listener.RewardeVideoCallBack;

public class GDTSDKWrapper$AdRequester$RewardVideoListener$RewardVideoShowCallback extends RewardeVideoCallBack {
        public final GDTSDKWrapper$AdRequester$RewardVideoListener rewardVideoListener;

        public GDTSDKWrapper$AdRequester$RewardVideoListener$RewardVideoShowCallback(GDTSDKWrapper$AdRequester$RewardVideoListener rewardVideoListener) {
            this.rewardVideoListener = rewardVideoListener;
        }

        /**
         * 返回激励视频广告是否已加载
         */
        @Override
        public boolean isRewardedVideoAdLoaded() {
            // Loaded means only that the requester currently holds an ad object; it does not check
            // whether that ad has already been shown.
            return GDTSDKWrapper.AdRequester.getRewardVideoAd(rewardVideoListener.requester) != null;
        }

        @Override
        public void showRewardedVideoAd(Activity activity) {
            Logger.debug(GDTSDKWrapper.getTag(), "requestRewardVideoAd showRewardedVideoAd. uuid: " + rewardVideoListener.adInfo.getUuid());
            // 同一条广告只展示一次
            if (GDTSDKWrapper.AdRequester.getRewardVideoAd(rewardVideoListener.requester) != null) {
                // The ad is looked up again for each use, so every check reads the requester's
                // current ad; hasShown limits each loaded ad to a single show.
                if (!GDTSDKWrapper.AdRequester.getRewardVideoAd(rewardVideoListener.requester).hasShown()) {
                    // The impression event is dispatched right after showAD on the calling thread,
                    // and only for a first show.
                    GDTSDKWrapper.AdRequester.getRewardVideoAd(rewardVideoListener.requester).showAD();
                    // Reaper
                    EventDispatcher.getInstance().dispatch(rewardVideoListener.requester.wrapper.context, new AdImpressionEvent(rewardVideoListener.adInfo));
                } else {
                    Logger.warn(GDTSDKWrapper.getTag(), "此条广告已经展示过，请再次请求广告后进行广告展示！");
                    // A second show attempt does not call showAD again; the caller gets
                    // onAdShowError on the main thread with the same warning text that was logged.
                    ThreadHelper.runOnMainThread(new GDTSDKWrapper$AdRequester$RewardVideoListener$RewardVideoShowCallback$AlreadyShownErrorTask(this, "此条广告已经展示过，请再次请求广告后进行广告展示！"));
                }
            } else {
                Logger.warn(GDTSDKWrapper.getTag(), "请成功加载广告后再进行广告展示！");
                // When no ad is held, the caller likewise gets onAdShowError on the main thread
                // with the logged message.
                ThreadHelper.runOnMainThread(new GDTSDKWrapper$AdRequester$RewardVideoListener$RewardVideoShowCallback$NotLoadedErrorTask(this, "请成功加载广告后再进行广告展示！"));
            }
        }

        /**
         * 是否支持服务端验证
         *
         * @return true
         */
        @Override
        public boolean isSupportServerSideVerification() {
            return true;
        }
    }
