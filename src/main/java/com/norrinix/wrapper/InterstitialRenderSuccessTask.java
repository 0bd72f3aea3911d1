/*
 * Main-thread task posted by InterstitialAdCallback.renderView when the ad is already ready and no
 * polling is needed. It reports render success to the app listener with the callback it was given,
 * which renderView passes as itself.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;
import com.norrinix.loader.listener.InteractionExpressAdCallBack;

public class InterstitialRenderSuccessTask implements ThreadHelper.MainThreadTask {
    public final InteractionExpressAdCallBack callback;
    public final InterstitialAdCallback interstitialCallback;

    public InterstitialRenderSuccessTask(InterstitialAdCallback interstitialCallback, InteractionExpressAdCallBack callback) {
        this.interstitialCallback = interstitialCallback;
        this.callback = callback;
    }

    public void run() {
        this.interstitialCallback.interstitialListener.listener.onRenderSuccess(this.callback);
        Logger.debug(BaiduSDKWrapper.getLogTag(), "reaper_callback onRenderSuccess. uuid: " + this.interstitialCallback.interstitialListener.adInfo.getUuid());
    }
}
