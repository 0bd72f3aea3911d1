/*
 * Handle given to the app for a loaded Baidu express interstitial ad; it is built by
 * InterstitialAdListener.onADLoaded and reads that listener's fields. renderView reports render
 * success on the main thread when the ad is ready or its video is cached. Otherwise it starts a
 * loop in which checkAdCached schedules an InterstitialCachedAdCheckTask after 500 ms. That task
 * either re-enters checkAdCached through retryCheckAdCached or posts render success. showAd
 * dispatches an impression event before showing the ad, and releaseResources destroys the Baidu ad
 * object.
 */
package com.norrinix.wrapper;

import android.app.Activity;

import com.fenlero.immo.AdImpressionEvent;
import com.fenlero.immo.EventDispatcher;
import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.norrinix.ad.AdInfo2;
import com.norrinix.common.DelayedTaskScheduler;
import com.norrinix.loader.listener.InteractionExpressAdCallBack;

public class InterstitialAdCallback extends InteractionExpressAdCallBack {
  public final InterstitialAdListener interstitialListener;

  public InterstitialAdCallback(InterstitialAdListener interstitialListener) {
    this.interstitialListener = interstitialListener;
  }

  /**
   * Static entry point so InterstitialCachedAdCheckTask can re-enter the private checkAdCached for
   * the next poll step.
   */
  public static void retryCheckAdCached(InterstitialAdCallback interstitialCallback, ExpressInterstitialAd interstitialAd, AdInfo2 adInfo, InteractionExpressAdCallBack callback) {
    interstitialCallback.checkAdCached(interstitialAd, adInfo, callback);
  }

  @Override
  public void releaseResources() {
    // Logs and destroys the Baidu ad object.
    Logger.debug(BaiduSDKWrapper.getLogTag(), "requestInteractionExpressAd onInterstitialAdLoad#releaseAd");
    if (this.interstitialListener.interstitialAd != null) {
      this.interstitialListener.interstitialAd.destroy();
    }
  }

  // Polls every 500 ms until the ad is ready, failing the render on a failed download or after maxCheckCount tries.
  private void checkAdCached(ExpressInterstitialAd interstitialAd, AdInfo2 adInfo, InteractionExpressAdCallBack callback) {
    Logger.debug(BaiduSDKWrapper.getLogTag(), "checkAdCached. uuid: " + adInfo.getUuid());
    // Checked before the try limit, so a failed download fails the render on the next step even
    // when tries remain.
    if (this.interstitialListener.downloadFailed) {
      Logger.debug(BaiduSDKWrapper.getLogTag(), "checkAdCached.isDownloadFail is true uuid: " + adInfo.getUuid());
      ThreadHelper.runOnMainThread(() -> this.interstitialListener.listener.onRenderFail(callback, "ad download failed", 0));
      return;
    }
    // maxCheckCount is 30, so with the 500 ms delay polling stops after about 15 s. checkCount is
    // never reset, so repeated renderView calls share this budget. Giving up reports a render failure.
    if (this.interstitialListener.checkCount >= this.interstitialListener.maxCheckCount) {
      Logger.debug(BaiduSDKWrapper.getLogTag(), "checkAdCached.checkTimes has reached " + this.interstitialListener.maxCheckCount + ", uuid:" + adInfo.getUuid());
      ThreadHelper.runOnMainThread(() -> this.interstitialListener.listener.onRenderFail(callback, "ad not ready", 0));
      return;
    }
    InterstitialAdListener interstitialAdListener = this.interstitialListener;
    // Incremented before scheduling. Starting from 0, thirty steps are scheduled, leaving
    // checkCount at 30; the entry after the thirtieth sees 30 >= 30 and reports failure.
    interstitialAdListener.checkCount = interstitialAdListener.checkCount + 1;
    DelayedTaskScheduler.schedule(new InterstitialCachedAdCheckTask(this, interstitialAd, callback, adInfo), 500L);
  }

  @Override
  public void renderView() {
    Logger.debug(BaiduSDKWrapper.getLogTag(), "requestInteractionExpressAd onInterstitialAdLoad#renderView");
    // With no app listener, renderView neither polls nor posts, because every outcome is delivered
    // to that listener.
    if (this.interstitialListener.listener != null) {
      // Polling starts only when both the Baidu ready check and the videoCached flag set by
      // onVideoDownloadSuccess are false; this object is passed as the callback to report on.
      if (!this.interstitialListener.interstitialAd.isReady() && !this.interstitialListener.videoCached) {
        checkAdCached(this.interstitialListener.interstitialAd, this.interstitialListener.adInfo, this);
        return;
      }
      // This object is passed as both arguments, so the success report names this same callback.
      ThreadHelper.runOnMainThread(new InterstitialRenderSuccessTask(this, this));
    }
  }

  @Override
  public boolean showAd(Activity activity) {
    Logger.debug(BaiduSDKWrapper.getLogTag(), "requestInteractionExpressAd onInterstitialAdLoad#showInteractionAd");
    // isDestroyed comes from the base class; when it is true nothing is dispatched or shown, and
    // false tells the caller the ad was not shown.
    if (isDestroyed()) {
      Logger.debug(BaiduSDKWrapper.getLogTag(), "requestInteractionExpressAd onInterstitialAdLoad#showInteractionAd isDestroyed ignore");
      return false;
    }
    // The impression event is dispatched with the wrapper's context before show is called on the
    // Baidu ad.
    EventDispatcher.getInstance().dispatch(this.interstitialListener.adRequester.wrapper.context, new AdImpressionEvent(this.interstitialListener.adInfo));
    this.interstitialListener.interstitialAd.show(activity);
    return true;
  }
}
