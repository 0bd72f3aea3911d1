/*
 * Runs one scheduled poll step in InterstitialAdCallback's render loop. If the Baidu ad is not
 * ready and the listener's videoCached flag is still false, it re-enters checkAdCached through
 * retryCheckAdCached, which applies the download-failure and try-limit checks before scheduling
 * the next step. Otherwise it posts InterstitialRenderReadyTask, which reads this task's callback
 * and adInfo.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.ThreadHelper;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.norrinix.ad.AdInfo2;
import com.norrinix.loader.listener.InteractionExpressAdCallBack;

public class InterstitialCachedAdCheckTask implements Runnable {
  public final AdInfo2 adInfo;
  public final ExpressInterstitialAd interstitialAd;
  public final InterstitialAdCallback interstitialCallback;
  public final InteractionExpressAdCallBack callback;

    public InterstitialCachedAdCheckTask(InterstitialAdCallback interstitialCallback, ExpressInterstitialAd interstitialAd, InteractionExpressAdCallBack callback, AdInfo2 adInfo) {
        this.interstitialCallback = interstitialCallback;
        this.interstitialAd = interstitialAd;
        this.callback = callback;
        this.adInfo = adInfo;
    }

    public void run() {
        if (!this.interstitialAd.isReady() && !(this.interstitialCallback.interstitialListener.videoCached)) {
            InterstitialAdCallback.retryCheckAdCached(this.interstitialCallback, this.interstitialAd, this.adInfo, this.callback);
        } else {
            ThreadHelper.runOnMainThread(new InterstitialRenderReadyTask(this));
        }
    }
}
