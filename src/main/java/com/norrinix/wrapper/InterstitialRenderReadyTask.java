/*
 * Main-thread task posted by InterstitialCachedAdCheckTask when polling finds the ad ready; it
 * reports render success with the callback carried by that check task.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;

public class InterstitialRenderReadyTask implements ThreadHelper.MainThreadTask {
  public final InterstitialCachedAdCheckTask cachedAdCheck;

    public InterstitialRenderReadyTask(InterstitialCachedAdCheckTask cachedAdCheck) {
        this.cachedAdCheck = cachedAdCheck;
    }

    public void run() {
        this.cachedAdCheck.interstitialCallback.interstitialListener.listener.onRenderSuccess(this.cachedAdCheck.callback);
        Logger.debug(BaiduSDKWrapper.getLogTag(), "reaper_callback onRenderSuccess. uuid: " + this.cachedAdCheck.adInfo.getUuid());
    }
}
