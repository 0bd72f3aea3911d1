/*
 * Listens to one Baidu full-screen video ad and bridges its load and playback events to the
 * interstitial flow. Load results go to the requester: a failure becomes a timeout or failure
 * notice, and a success builds a BaiduInteractionCallback, registers the ad info and sends the
 * policy listener's response. Show, click and close events post tasks to the main thread when a
 * listener is set, and show and click also dispatch exposure and click events. The videoReady,
 * downloadFailed and checkTimes fields are shared state that BaiduInteractionCallback reads when
 * it decides whether the video can be rendered.
 */
package com.norrinix.wrapper;

import android.app.Activity;

import com.fenlero.immo.AdClickEvent;
import com.fenlero.immo.AdExposureEvent;
import com.fenlero.immo.EventDispatcher;
import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.norrinix.ad.AdInfo2;
import com.norrinix.loader.listener.InteractionExpressAdCallBack;
import com.norrinix.loader.listener.InteractionExpressAdListener;

public class BaiduFullScreenListener implements FullScreenVideoAd.FullScreenVideoAdListener {

    public final AdInfo2 adInfo;

    public final Activity activity;
    /**
     * Array whose first element is the ad; the interaction callback reads ads[0] when rendering
     * and when showing.
     */
    public final FullScreenVideoAd[] ads;
    public final InteractionExpressAdListener listener;
    public final AdPolicyHolder.AdPolicyListener policyListener;
    public final BaiduSDKWrapper.BaiduAdRequester requester;
    public InteractionExpressAdCallBack interactionCallback;
    public boolean videoReady;
    public boolean downloadFailed;

    /**
     * Counts delayed cache checks; with maxCheckTimes at 30 and a 500 ms delay per check, polling
     * stops after about 15 seconds.
     */
    public int checkTimes;
    public final int maxCheckTimes;

    public BaiduFullScreenListener(BaiduSDKWrapper.BaiduAdRequester requester, AdInfo2 adInfo, InteractionExpressAdListener listener, Activity activity, FullScreenVideoAd[] ads, AdPolicyHolder.AdPolicyListener policyListener) {
        this.requester = requester;
        this.adInfo = adInfo;
        this.listener = listener;
        this.activity = activity;
        this.ads = ads;
        this.policyListener = policyListener;
        downloadFailed = false;
        videoReady = true;
        checkTimes = 0;
        maxCheckTimes = 30;
    }

    @Override
    public void onAdShow() {
        // Without ad info, neither the listener task nor the exposure event is sent.
        if (adInfo != null) {
            Logger.debug(BaiduSDKWrapper.getLogTag(), "onAdShow Title: " + adInfo.getTitle());
            if (listener != null) {
                ThreadHelper.runOnMainThread(new FullScreenShownTask(this));
            } else {
                Logger.debug(BaiduSDKWrapper.getLogTag(), "listener is null, not reaper_callback onAdShow. uuid: " + adInfo.getUuid());
            }

            // The exposure event is dispatched whether or not a listener is set.
            AdExposureEvent v = new AdExposureEvent();
            v.adInfo = adInfo;
            v.type = 1;
            v.prepare();
            EventDispatcher.getInstance().dispatch(requester.wrapper.context, v);
        }
    }

    @Override
    public void onAdClick() {
        if (adInfo != null) {
            Logger.debug(BaiduSDKWrapper.getLogTag(), "onAdClicked Title: " + adInfo.getTitle());
            if (listener != null) {
                ThreadHelper.runOnMainThread(new FullScreenClickedTask(this));
            } else {
                Logger.debug(BaiduSDKWrapper.getLogTag(), "listener is null, not reaper_callback onAdClicked. uuid: " + adInfo.getUuid());
            }

            AdClickEvent v = new AdClickEvent();
            v.adInfo = adInfo;
            v.type = 1;
            EventDispatcher.getInstance().dispatch(requester.wrapper.context, v);
        }
    }

    @Override
    public void onAdClose(float playScale) {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "onAdClose playScale: " + playScale + ", Title: " + adInfo.getTitle());
        if (adInfo != null) {
            if (listener != null) {
                ThreadHelper.runOnMainThread(new FullScreenClosedTask(this));
            } else {
                Logger.debug(BaiduSDKWrapper.getLogTag(), "listener is null, not reaper_callback onAdClosed. uuid: " + adInfo.getUuid());
            }
        }
    }

    @Override
    public void onVideoDownloadSuccess() {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "onVideoDownloadSuccess Title: " + adInfo.getTitle());
        videoReady = true;
    }

    @Override
    public void onVideoDownloadFailed() {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "onVideoDownloadFailed Title: " + adInfo.getTitle());
        // Read by the cache check, which stops scheduling further checks once this is set.
        downloadFailed = true;
    }

    @Override
    public void playCompletion() {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "playCompletion Title: " + adInfo.getTitle());
    }

    @Override
    public void onAdFailed(String reason) {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "requestInteractionExpressAd onAdFailed. code: 0, msg: " + reason);
        // Marked before the timeout check, so a late answer is still recorded as a response.
        requester.responded = true;

        if (requester.isTimeout()) {
            requester.onTimeoutFailed();
        } else {
            // The SDK gives no error code here, so 0 is reported along with the reason.
            requester.notifyAdFailed(activity, "AD_LOAD_FAILED_ON_TIME", String.valueOf(0), reason);
        }
    }

    @Override
    public void onAdLoaded() {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "requestInteractionExpressAd onInterstitialAdLoad.");
        requester.responded = true;
        if (requester.isTimeout()) {
            requester.onTimeoutSucceeded();
        } else {
            // The callback is kept in a field and registered on the ad info before the info is
            // added to the policy listener and the response is sent.
            interactionCallback = new BaiduInteractionCallback(this);
            interactionCallback.registerAdInfo(adInfo);
            policyListener.addAdInfo(adInfo);
            policyListener.setSuccess(true);
            requester.requestListener.onResponse(activity, policyListener.getResponse());
        }
    }

    @Override
    public void onAdSkip(float playScale) {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "onAdSkip playScale: " + playScale + ", Title: " + adInfo.getTitle());
    }
}
