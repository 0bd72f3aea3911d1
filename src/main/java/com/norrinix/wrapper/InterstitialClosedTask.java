/*
 * Main-thread task that passes an interstitial close to the app's listener with the listener's
 * current adCallback, then logs the ad's uuid.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;

public class InterstitialClosedTask implements ThreadHelper.MainThreadTask {
  public final InterstitialAdListener interstitialListener;

  public InterstitialClosedTask(InterstitialAdListener interstitialListener) {
    this.interstitialListener = interstitialListener;
  }

  public void run() {
    this.interstitialListener.listener.onAdClosed(this.interstitialListener.adCallback);
    Logger.debug(BaiduSDKWrapper.getLogTag(), "reaper_callback onAdClosed. uuid: " + this.interstitialListener.adInfo.getUuid());
  }
}
