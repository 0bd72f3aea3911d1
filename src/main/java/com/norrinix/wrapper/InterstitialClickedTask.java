/*
 * Main-thread task that passes an interstitial click to the app's listener with the listener's
 * current adCallback, then logs the ad's uuid.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;

public class InterstitialClickedTask implements ThreadHelper.MainThreadTask {
    public final InterstitialAdListener interstitialListener;

    public InterstitialClickedTask(InterstitialAdListener interstitialListener) {
        this.interstitialListener = interstitialListener;
    }

    public void run() {
        this.interstitialListener.listener.onAdClicked(this.interstitialListener.adCallback);
        Logger.debug(BaiduSDKWrapper.getLogTag(), "reaper_callback onAdClicked. uuid: " + this.interstitialListener.adInfo.getUuid());
    }
}
