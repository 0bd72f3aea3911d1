/*
 * Main-thread task that reports an interstitial render failure to the outer listener for backs[0],
 * with a fixed message and code, then logs the uuid.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;

public class RenderFailTask implements ThreadHelper.MainThreadTask {
    public final GDTSDKWrapper$AdRequester$InterstitialAdListener outer;

    public RenderFailTask(GDTSDKWrapper$AdRequester$InterstitialAdListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.listener.onRenderFail(this.outer.backs[0], "", 0);
        Logger.debug(GDTSDKWrapper.getTag(), "reaper_callback onRenderFail. uuid: " + this.outer.adInfo.getUuid());
    }
}
