/*
 * Handles the ad SDK's interstitial callbacks for a reward ad shown as a full-screen interstitial,
 * turning them into calls on a RewardedVideoAdListener and into reporting events. A received ad
 * marks the requester as responded and goes down the late-success path if the request has expired.
 * Otherwise it gets a RewardVideoAdCallback, and a ready result is passed to the requester's
 * listener. Cache, exposure, click and close events post small tasks that hold this object to the
 * main thread when a listener exists, and exposure and click also dispatch events. The one-element
 * ads array is shared state that onADClosed destroys and clears.
 */
package com.norrinix.wrapper;

import android.app.Activity;

import com.fenlero.immo.AdClickEvent;
import com.fenlero.immo.AdExposureEvent;
import com.fenlero.immo.EventDispatcher;
import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;
import com.norrinix.ad.AdInfo2;
import com.norrinix.loader.listener.RewardedVideoAdListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class GDTSDKWrapper$AdRequester$RewardAdListener implements UnifiedInterstitialADListener {
        public final GDTSDKWrapper.AdRequester requester;
        public final AdInfo2 adInfo;
        /**
         * Shared one-element holder: the show task reads ads[0], and onADClosed destroys and nulls
         * it.
         */
        public final UnifiedInterstitialAD[] ads;
        public final AdPolicyHolder.AdPolicyListener policyListener;
        /**
         * May be null. Each forwarding callback checks it before posting a task, and the tasks
         * themselves call it without a check.
         */
        public final RewardedVideoAdListener listener;
        public final Activity activity;

        public GDTSDKWrapper$AdRequester$RewardAdListener(GDTSDKWrapper.AdRequester requester, RewardedVideoAdListener listener, AdInfo2 adInfo, UnifiedInterstitialAD[] ads, AdPolicyHolder.AdPolicyListener policyListener, Activity activity) {
            this.requester = requester;
            this.listener = listener;
            this.adInfo = adInfo;
            this.ads = ads;
            this.policyListener = policyListener;
            this.activity = activity;
        }


        @Override
        public void onADReceive() {
            //表示广告请求成功
            requester.responded = true;
            // responded is set before this check, so even an expired request records that the SDK
            // answered; a late success then goes to onLateSuccess and produces no callback or
            // response.
            if (requester.isExpired()) {
                requester.onLateSuccess();
                return;
            }
            Logger.debug(GDTSDKWrapper.getTag(), "requestRewardInteractionExpressAd onADReceive");
            // The callback reaches the ad through this listener's ads slot and reports itself
            // loaded without checking, so it is only built on a timely success.
            GDTSDKWrapper$AdRequester$RewardAdListener$RewardVideoAdCallback callback = new GDTSDKWrapper$AdRequester$RewardAdListener$RewardVideoAdCallback(this);
            callback.registerAdInfo(adInfo);

            // The ad info and ready flag are set before getResult is read, so the response carries
            // this ad.
            policyListener.setAdInfo(adInfo);
            policyListener.setReady(true);
            requester.requestListener.onResponse(activity, policyListener.getResult());
        }

        @Override
        public void onVideoCached() {
            Logger.debug(GDTSDKWrapper.getTag(), "requestRewardInteractionExpressAd onVideoCached");
            // Cache completion is forwarded to the caller here, while render success and failure
            // below are only logged.
            if (listener != null) {
                ThreadHelper.runOnMainThread(new GDTSDKWrapper$AdRequester$RewardAdListener$VideoCachedCallbackTask(this));
            }
        }

        @Override
        public void onRenderSuccess() {
            Logger.debug(GDTSDKWrapper.getTag(), "requestRewardInteractionExpressAd onRenderSuccess");
        }

        @Override
        public void onRenderFail() {
            Logger.debug(GDTSDKWrapper.getTag(), "requestRewardInteractionExpressAd onRenderFail");
        }

        @Override
        public void onADExposure() {
            Logger.debug(GDTSDKWrapper.getTag(), "requestRewardInteractionExpressAd onADExposure");
            if (listener != null) {
                ThreadHelper.runOnMainThread(new GDTSDKWrapper$AdRequester$RewardAdListener$ShowCallbackTask(this));
            } else {
                Logger.debug(GDTSDKWrapper.getTag(), "listener is null, not reaper_callback onAdShow. uuid: " + adInfo.getUuid());
            }
            // Reaper
            AdExposureEvent event = new AdExposureEvent();
            event.adInfo = adInfo;
            // The exposure event is sent directly and also dispatched; the click event below is
            // only dispatched.
            event.type = 1;
            event.send();
            EventDispatcher.getInstance().dispatch(requester.wrapper.context, event);
        }

        @Override
        public void onADClicked() {
            Logger.debug(GDTSDKWrapper.getTag(), "requestRewardInteractionExpressAd onAdClicked");
            if (listener != null) {
                ThreadHelper.runOnMainThread(new GDTSDKWrapper$AdRequester$RewardAdListener$ClickCallbackTask(this));
            } else {
                Logger.debug(GDTSDKWrapper.getTag(), "listener is null, not reaper_callback onAdClicked. uuid: " + adInfo.getUuid());
            }
            // Reaper
            AdClickEvent event = new AdClickEvent();
            event.adInfo = adInfo;
            event.type = 1;
            EventDispatcher.getInstance().dispatch(requester.wrapper.context, event);
        }

        @Override
        public void onADOpened() {
            Logger.debug(GDTSDKWrapper.getTag(), "requestRewardInteractionExpressAd onADOpened adInfo: " + adInfo);
        }

        @Override
        public void onADLeftApplication() {
            Logger.debug(GDTSDKWrapper.getTag(), "requestRewardInteractionExpressAd onADLeftApplication adInfo: " + adInfo);
        }

        @Override
        public void onADClosed() {
            Logger.debug(GDTSDKWrapper.getTag(), "requestRewardInteractionExpressAd onADClosed");
            if (listener != null) {
                // The close task is posted before ads[0] is destroyed and nulled below; it reads
                // only listener and adInfo, so clearing the slot does not affect it.
                ThreadHelper.runOnMainThread(new GDTSDKWrapper$AdRequester$RewardAdListener$CloseCallbackTask(this));
            } else {
                Logger.debug(GDTSDKWrapper.getTag(), "listener is null, not reaper_callback onAdClosed. uuid: " + adInfo.getUuid());
            }
            // Destroy the ad and clear the shared slot so that no later show task can reach this
            // ad.
            ads[0].destroy();
            ads[0] = null;
        }

        @Override
        public void onNoAD(AdError adError) {
            Logger.debug(GDTSDKWrapper.getTag(), "requestRewardInteractionExpressAd onError : "
                    + "code : " + adError.getErrorCode()
                    + " ,message : " + adError.getErrorMsg());

            // The order matches onADReceive: mark the request responded, then send an expired
            // request to onLateFailure instead of reporting a timely failure.
            requester.responded = true;
            if (requester.isExpired()) {
                requester.onLateFailure();
                return;
            }

            // Reports the SDK error code as a decimal string, for example code 42 becomes "42",
            // under the fixed on-time failure reason.
            requester.onFailure(
                    activity,
                    "AD_LOAD_FAILED_ON_TIME",
                    String.valueOf(adError.getErrorCode()),
                    adError.getErrorMsg());
        }
    }
