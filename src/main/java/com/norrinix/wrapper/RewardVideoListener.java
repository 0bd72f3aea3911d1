/*
 * Receives Baidu reward-video callbacks for one request and routes them onward: load results go to
 * the requester, playback events reach the app's RewardedVideoAdListener through runnables posted
 * with ThreadHelper, and clicks and exposures become EventDispatcher events. The outcome is
 * reported from onAdFailed or onVideoDownloadSuccess; both mark the requester responded and then
 * either defer to it or report immediately. Readiness is signalled on video download, not in
 * onAdLoaded. When listener is null, app callbacks are skipped with a debug log, but the tracking
 * events are still dispatched.
 */
package com.norrinix.wrapper;

import android.app.Activity;

import com.fenlero.immo.AdClickEvent;
import com.fenlero.immo.AdExposureEvent;
import com.fenlero.immo.EventDispatcher;
import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.norrinix.ad.AdInfo2;
import com.norrinix.common.DelayedTaskScheduler;
import com.norrinix.loader.listener.RewardedVideoAdListener;

public class RewardVideoListener implements RewardVideoAd.RewardVideoAdListener {
    public final BaiduSDKWrapper.BaiduAdRequester requester;
    public final RewardedVideoAdListener listener;
    public final AdInfo2 adInfo;
    public final Activity activity;
    /**
     * Collects ready ads; the value from its build() is what requestListener receives on success.
     */
    public final AdPolicyHolder.AdPolicyListener policyListener;

    public RewardVideoListener(BaiduSDKWrapper.BaiduAdRequester requester, RewardedVideoAdListener listener,
                               AdInfo2 adInfo, Activity activity, AdPolicyHolder.AdPolicyListener policyListener) {
        this.requester = requester;
        this.listener = listener;
        this.adInfo = adInfo;
        this.activity = activity;
        this.policyListener = policyListener;
    }

    @Override
    public void onAdClick() {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "requestRewardVideoAd onAdClick");
        if (listener != null) {
            // App callbacks are posted through ThreadHelper.runOnMainThread rather than called
            // inline on the SDK's callback.
            ThreadHelper.runOnMainThread(new AdVideoBarClickRunnable(this));
        } else {
            Logger.debug(BaiduSDKWrapper.getLogTag(), "listener is null, not reaper_callback onAdVideoBarClick. uuid: " +
                    adInfo.getUuid());
        }
        // The click event is dispatched even when listener is null, with status set to 1.
        AdClickEvent adClickEvent = new AdClickEvent();
        adClickEvent.adInfo = adInfo;
        adClickEvent.status = 1;
        EventDispatcher.getInstance().dispatch(requester.wrapper.context, adClickEvent);
    }

    @Override
    public void onAdClose(float closeAtSecond) {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "requestRewardVideoAd onAdClose : " + closeAtSecond);
        if (listener != null) {
            ThreadHelper.runOnMainThread(new AdCloseRunnable(this));
        } else {
            Logger.debug(BaiduSDKWrapper.getLogTag(), "listener is null, not reaper_callback onAdClose. uuid: " +
                    adInfo.getUuid());
        }
    }

    @Override
    public void onAdFailed(String errorCode) {
        Logger.error(BaiduSDKWrapper.getLogTag(), "requestRewardVideoAd onError, code : "
                + " ,message : " + errorCode);

        // responded is set before the branch, so both the deferred path and the immediate path see
        // the request as answered.
        RequestSDKWrapper.AsyncAdRequester request = requester;
        request.responded = true;
        if (request.shouldDeferResult()) {
            requester.onDeferredFailure();
        } else {
            // Failures reach the requester with code -1 and the SDK's error string as the message.
            requester.onRequestFailed(activity, -1, errorCode);
        }
    }

    @Override
    public void onAdLoaded() {
        // Only logged; success is reported from onVideoDownloadSuccess instead.
        Logger.debug(BaiduSDKWrapper.getLogTag(), "requestRewardVideoAd onAdLoaded");
    }

    @Override
    public void onAdShow() {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "requestRewardVideoAd onAdShow");
        if (listener != null) {
            ThreadHelper.runOnMainThread(new AdShowRunnable(this));
        } else {
            Logger.debug(BaiduSDKWrapper.getLogTag(), "listener is null, not reaper_callback onAdShow. uuid: " +
                    adInfo.getUuid());
        }
        AdExposureEvent event = new AdExposureEvent();
        event.adInfo = adInfo;
        event.status = 1;
        // prepare() runs before the exposure event is dispatched, a step the click event does not
        // have.
        event.prepare();
        EventDispatcher.getInstance().dispatch(requester.wrapper.context, event);
    }

    @Override
    public void onAdSkip(float v) {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "requestRewardVideoAd onAdSkip " + v);
    }

    @Override
    public void onRewardVerify(boolean rewardVerify) {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "requestRewardVideoAd onRewardVerify. rewardVerify: "
                + rewardVerify);
        if (listener != null) {
            ThreadHelper.runOnMainThread(new RewardVerifyRunnable(this, rewardVerify));
        } else {
            Logger.debug(BaiduSDKWrapper.getLogTag(), "listener is null, not reaper_callback playCompletion. uuid: " +
                    adInfo.getUuid());
        }
    }

    @Override
    public void onVideoDownloadFailed() {
        // Only logged; among these callbacks, only onAdFailed reports a failure to the requester.
        Logger.debug(BaiduSDKWrapper.getLogTag(), "requestRewardVideoAd onVideoDownloadFailed");
    }

    @Override
    public void onVideoDownloadSuccess() {
        RequestSDKWrapper.AsyncAdRequester request = requester;
        request.responded = true;
        if (request.shouldDeferResult()) {
            requester.onDeferredSuccess();
        } else {
            // Immediate path: wrap this listener in a RewardVideoCallback, register adInfo on it,
            // mark the ad ready in the policy listener, and hand the built policy to
            // requestListener.
            RewardVideoCallback videoCallback = new RewardVideoCallback(this);
            videoCallback.registerAdInfo(adInfo);

            policyListener.addAdInfo(adInfo).setReady(true);

            requester.requestListener.onResponse(activity, policyListener.build());

            if (listener != null) {
                // onRewardVideoCached fires 1000L after the response is sent, through
                // CachedCallbackRunner and then CachedCallbackTask. It is scheduled only when
                // listener is non-null, which CachedCallbackTask depends on because it does no
                // null check.
                DelayedTaskScheduler.postDelayed(new CachedCallbackRunner(this), 1000L);
            } else {
                Logger.debug(BaiduSDKWrapper.getLogTag(), "listener is null, not reaper_callback onRewardVideoCached.");
            }
        }
    }

    @Override
    public void playCompletion() {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "requestRewardVideoAd playCompletion");
        if (listener != null) {
            // VideoCompleteTask calls listener without a null check, so it is created only on this
            // non-null branch.
            ThreadHelper.runOnMainThread(new VideoCompleteTask(this));
        } else {
            Logger.debug(BaiduSDKWrapper.getLogTag(), "listener is null, not reaper_callback playCompletion. uuid: " +
                    adInfo.getUuid());
        }
    }
}
