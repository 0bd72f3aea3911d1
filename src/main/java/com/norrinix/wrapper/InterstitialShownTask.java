/*
 * Main-thread task that passes an interstitial show to the app's listener with the listener's
 * current adCallback, then logs the ad's uuid.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;

public class InterstitialShownTask implements ThreadHelper.MainThreadTask {
  public final InterstitialAdListener interstitialListener;

  public InterstitialShownTask(InterstitialAdListener interstitialListener) {
    this.interstitialListener = interstitialListener;
  }

  public void run() {
    this.interstitialListener.listener.onAdShow(this.interstitialListener.adCallback);
    Logger.debug(BaiduSDKWrapper.getLogTag(), "reaper_callback onAdShow. uuid: " + this.interstitialListener.adInfo.getUuid());
  }
}
