/*
 * Receives Baidu express interstitial events for one request and turns them into load results, app
 * callbacks and tracking events. onADLoaded, onAdFailed and onNoAd first mark the requester as
 * responded, and pass to its after-timeout handlers if the request has already timed out.
 * Otherwise a load builds the InterstitialAdCallback and returns the policy listener's result, and
 * a failure is reported with the Baidu code and message. Exposure, click and close reach the app
 * listener on the main thread through task classes. The video download callbacks set flags that
 * the callback's render polling reads.
 */
package com.norrinix.wrapper;

import android.app.Activity;

import com.norrinix.wrapper.AdPolicyHolder.AdPolicyListener;

import com.fenlero.immo.AdClickEvent;
import com.fenlero.immo.AdExposureEvent;
import com.fenlero.immo.EventDispatcher;
import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.norrinix.ad.AdInfo2;
import com.norrinix.loader.listener.InteractionExpressAdCallBack;
import com.norrinix.loader.listener.InteractionExpressAdListener;

public class InterstitialAdListener implements ExpressInterstitialListener {
  public final BaiduSDKWrapper.BaiduAdRequester adRequester;

  public final AdInfo2 adInfo;

  public final InteractionExpressAdListener listener;

  public final AdPolicyListener policyListener;

  public final Activity activity;

  public final ExpressInterstitialAd interstitialAd;

  /**
   * Set by onVideoDownloadFailed; the next checkAdCached then stops polling and reports a render failure.
   */
  public boolean downloadFailed;

  /**
   * Set by onVideoDownloadSuccess; renderView and each poll step treat it as ready, just like
   * interstitialAd.isReady().
   */
  public boolean videoCached;

  /**
   * Number of poll steps scheduled so far; only InterstitialAdCallback.checkAdCached increments
   * it, and nothing in these files resets it.
   */
  public int checkCount;

  /**
   * Assigned in onADLoaded only when the load arrives before the timeout; the shown, clicked and
   * closed tasks pass whatever this field holds when they run to the app listener.
   */
  public InteractionExpressAdCallBack adCallback;

  public final int maxCheckCount;

  public InterstitialAdListener(BaiduSDKWrapper.BaiduAdRequester adRequester, InteractionExpressAdListener listener, ExpressInterstitialAd interstitialAd, AdInfo2 adInfo, AdPolicyListener policyListener, Activity activity) {
    this.maxCheckCount = 30;
    this.adRequester = adRequester;
    this.listener = listener;
    this.interstitialAd = interstitialAd;
    this.adInfo = adInfo;
    this.policyListener = policyListener;
    this.activity = activity;
    this.downloadFailed = false;
    this.videoCached = false;
    this.checkCount = 0;
  }

  public void onADExposed() {
    // Only acts when adInfo is set; within that, the exposure event is reported and dispatched
    // even when the app listener is null.
    if (this.adInfo != null) {
      Logger.debug(BaiduSDKWrapper.getLogTag(), "onADExposed Title: " + this.adInfo.getTitle());
      if (this.listener != null) {
        ThreadHelper.runOnMainThread(new InterstitialShownTask(this));
      } else {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "listener is null, not reaper_callback onAdShow. uuid: " + this.adInfo.getUuid());
      }
      AdExposureEvent adExposureEvent = new AdExposureEvent();
      adExposureEvent.adInfo = this.adInfo;
      adExposureEvent.eventType = 1;
      adExposureEvent.report();
      EventDispatcher.getInstance().dispatch(this.adRequester.wrapper.context, adExposureEvent);
    }
  }

  public void onADExposureFailed() {
    Logger.debug(BaiduSDKWrapper.getLogTag(), "onADExposureFailed Title: " + this.adInfo.getTitle());
  }

  public void onADLoaded() {
    Logger.debug(BaiduSDKWrapper.getLogTag(), "requestInteractionExpressAd onInterstitialAdLoad.");
    RequestSDKWrapper.AsyncAdRequester asyncAdRequester = this.adRequester;
    // Set before the timeout check, so it records that Baidu answered whether or not the result is
    // still used.
    asyncAdRequester.responded = true;
    if (asyncAdRequester.isTimeout()) {
      this.adRequester.handleLoadedAfterTimeout();
      return;
    }
    // The callback is created and given adInfo before the policy listener is marked successful and
    // its result is passed to onResponse.
    this.adCallback = new InterstitialAdCallback(this);
    this.adCallback.registerAdInfo(this.adInfo);
    this.policyListener.setAdInfo(this.adInfo);
    this.policyListener.setLoadSuccess(true);
    this.adRequester.requestListener.onResponse(this.activity, this.policyListener.getResult());
  }

  public void onAdClick() {
    if (this.adInfo != null) {
      Logger.debug(BaiduSDKWrapper.getLogTag(), "onAdClicked Title: " + this.adInfo.getTitle());
      if (this.listener != null) {
        ThreadHelper.runOnMainThread(new InterstitialClickedTask(this));
      } else {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "listener is null, not reaper_callback onAdClicked. uuid: " + this.adInfo.getUuid());
      }
      // As with exposure, the click event is dispatched whether or not an app listener exists.
      AdClickEvent adClickEvent = new AdClickEvent();
      adClickEvent.adInfo = this.adInfo;
      adClickEvent.eventType = 1;
      EventDispatcher.getInstance().dispatch(this.adRequester.wrapper.context, adClickEvent);
    }
  }

  public void onAdClose() {
    Logger.debug(BaiduSDKWrapper.getLogTag(), "onAdClose Title: " + this.adInfo.getTitle());
    if (this.adInfo != null) {
      if (this.listener != null) {
        ThreadHelper.runOnMainThread(new InterstitialClosedTask(this));
      } else {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "listener is null, not reaper_callback onAdClosed. uuid: " + this.adInfo.getUuid());
      }
    }
  }

  public void onAdFailed(int code, String msg) {
    Logger.debug(BaiduSDKWrapper.getLogTag(), "requestInteractionExpressAd onAdFailed. code: " + code + ", msg: " + msg);
    RequestSDKWrapper.AsyncAdRequester asyncAdRequester = this.adRequester;
    // Same timeout handling as onNoAd; within time, the numeric Baidu code is turned into a string
    // and reported under the AD_LOAD_FAILED_ON_TIME key.
    asyncAdRequester.responded = true;
    if (asyncAdRequester.isTimeout()) {
      this.adRequester.handleFailedAfterTimeout();
      return;
    }
    this.adRequester.reportLoadFailure(this.activity, "AD_LOAD_FAILED_ON_TIME", String.valueOf(code), msg);
  }

  public void onLpClosed() {
    Logger.debug(BaiduSDKWrapper.getLogTag(), "onLpClosed Title: " + this.adInfo.getTitle());
  }

  public void onNoAd(int code, String msg) {
    Logger.debug(BaiduSDKWrapper.getLogTag(), "requestInteractionExpressAd onNoAd. code: " + code + ", msg: " + msg);
    RequestSDKWrapper.AsyncAdRequester asyncAdRequester = this.adRequester;
    asyncAdRequester.responded = true;
    if (asyncAdRequester.isTimeout()) {
      this.adRequester.handleFailedAfterTimeout();
      return;
    }
    this.adRequester.reportLoadFailure(this.activity, "AD_LOAD_FAILED_ON_TIME", String.valueOf(code), msg);
  }

  public void onVideoDownloadFailed() {
    Logger.debug(BaiduSDKWrapper.getLogTag(), "onVideoDownloadFailed Title: " + this.adInfo.getTitle());
    // No app callback is made here; the flag is seen only the next time checkAdCached runs, so a
    // render already reported as successful is not affected.
    this.downloadFailed = true;
  }

  public void onVideoDownloadSuccess() {
    Logger.debug(BaiduSDKWrapper.getLogTag(), "onVideoDownloadSuccess Title: " + this.adInfo.getTitle());
    // Lets renderView or the next poll step report render success without waiting for isReady().
    this.videoCached = true;
  }
}
