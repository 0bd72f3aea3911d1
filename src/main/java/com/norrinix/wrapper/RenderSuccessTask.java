/*
 * Main-thread task that reports a successful interstitial render to the outer listener for
 * backs[0], then logs the ad's uuid.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;

public class RenderSuccessTask implements ThreadHelper.MainThreadTask {
    public final GDTSDKWrapper$AdRequester$InterstitialAdListener outer;

    public RenderSuccessTask(GDTSDKWrapper$AdRequester$InterstitialAdListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.listener.onRenderSuccess(this.outer.backs[0]);
        Logger.debug(GDTSDKWrapper.getTag(), "reaper_callback onRenderSuccess. uuid: " + this.outer.adInfo.getUuid());
    }
}
