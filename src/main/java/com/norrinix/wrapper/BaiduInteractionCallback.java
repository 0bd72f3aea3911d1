/*
 * Exposes a loaded full-screen video as an interstitial the caller can render and show. renderView
 * posts a render-success task when the video is ready. Otherwise it starts checkAdCached, which
 * schedules a delayed check task 500 ms later unless the download has failed or 30 checks have
 * already run. showAd dispatches an impression event and then shows ads[0], and refuses once the
 * callback is destroyed.
 */
package com.norrinix.wrapper;

import android.app.Activity;

import com.fenlero.immo.AdImpressionEvent;
import com.fenlero.immo.EventDispatcher;
import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.norrinix.ad.AdInfo2;
import com.norrinix.common.DelayedTaskScheduler;
import com.norrinix.loader.listener.InteractionExpressAdCallBack;

public class BaiduInteractionCallback extends InteractionExpressAdCallBack {

    public final BaiduFullScreenListener fullScreenListener;

    public BaiduInteractionCallback(BaiduFullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }

    // Lets the delayed cache check task run the private check again.
    public static void invokeCheckAdCached(BaiduInteractionCallback callback, FullScreenVideoAd ad, AdInfo2 adInfo,
            InteractionExpressAdCallBack callBack) {
        callback.checkAdCached(ad, adInfo, callBack);
    }

    @Override
    public void renderView() {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "requestInteractionExpressAd onInterstitialAdLoad#renderView");
        // With no listener, nothing is rendered and no check is started.
        if (fullScreenListener.listener != null) {
            FullScreenVideoAd fullScreenAd = fullScreenListener.ads[0];
            // Either the SDK's own ready flag or the listener's videoReady flag is enough to
            // report render success.
            if (fullScreenAd.isReady() || fullScreenListener.videoReady) {
                ThreadHelper.runOnMainThread(new FullScreenRenderSuccessTask(this, this));
            } else {
                checkAdCached(fullScreenListener.ads[0], fullScreenListener.adInfo, this);
            }
        }
    }

    @Override
    public void releaseResources() {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "requestInteractionExpressAd onInterstitialAdLoad#releaseAd");
    }

    @Override
    public boolean showAd(Activity activity) {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "requestInteractionExpressAd onInterstitialAdLoad#showInteractionAd");
        if (isDestroyed()) {
            Logger.debug(BaiduSDKWrapper.getLogTag(), "requestInteractionExpressAd onInterstitialAdLoad#showInteractionAd isDestroyed ignore");
            return false;
        }
        // The impression event is dispatched before show() is called.
        EventDispatcher.getInstance().dispatch(fullScreenListener.requester.wrapper.context, new AdImpressionEvent(fullScreenListener.adInfo));

        FullScreenVideoAd fullScreenAd = fullScreenListener.ads[0];
        fullScreenAd.show();
        return true;
    }

    private void checkAdCached(FullScreenVideoAd ad, AdInfo2 adInfo, InteractionExpressAdCallBack callBack) {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "checkAdCached. uuid: " + adInfo.getUuid());
        if (fullScreenListener.downloadFailed) {
            Logger.debug(BaiduSDKWrapper.getLogTag(), "checkAdCached.isDownloadFail is true uuid: " + adInfo.getUuid());
        } else if (fullScreenListener.checkTimes >= fullScreenListener.maxCheckTimes) {
            Logger.debug(BaiduSDKWrapper.getLogTag(), "checkAdCached.checkTimes has reached 30, uuid:" + adInfo.getUuid());
        } else {
            // Incremented before posting, so the counter reflects checks scheduled rather than
            // checks run.
            fullScreenListener.checkTimes++;
            DelayedTaskScheduler.postDelayed(new FullScreenCachedAdCheckTask(this, ad, callBack, adInfo), 500L);
        }
    }
}
