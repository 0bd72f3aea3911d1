/*
 * Main-thread task that reports an interstitial click to the outer listener with the callback in
 * backs[0], then logs the ad's uuid.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;

public class ClickTask implements ThreadHelper.MainThreadTask {
    public final GDTSDKWrapper$AdRequester$InterstitialAdListener outer;

    public ClickTask(GDTSDKWrapper$AdRequester$InterstitialAdListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.listener.onAdClicked(this.outer.backs[0]);
        Logger.debug(GDTSDKWrapper.getTag(), "reaper_callback onAdClicked. uuid: " + this.outer.adInfo.getUuid());
    }
}
