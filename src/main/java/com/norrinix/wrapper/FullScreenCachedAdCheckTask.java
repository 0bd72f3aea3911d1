/*
 * Runs one poll step for a full-screen video ad on behalf of BaiduInteractionCallback. If neither
 * the Baidu ad's isReady() nor the full-screen listener's videoReady flag is true, it calls back
 * into BaiduInteractionCallback.invokeCheckAdCached to continue the loop. Otherwise it posts
 * FullScreenRenderReadyTask to the main thread, which reads this task's callback and adInfo.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.ThreadHelper;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.norrinix.ad.AdInfo2;
import com.norrinix.loader.listener.InteractionExpressAdCallBack;

public class FullScreenCachedAdCheckTask implements Runnable {
    public final AdInfo2 adInfo;
  public final FullScreenVideoAd fullScreenVideoAd;
  public final InteractionExpressAdCallBack callback;
  public final BaiduInteractionCallback interactionCallback;

    public FullScreenCachedAdCheckTask(BaiduInteractionCallback interactionCallback, FullScreenVideoAd fullScreenVideoAd, InteractionExpressAdCallBack callback, AdInfo2 adInfo) {
        this.interactionCallback = interactionCallback;
        this.fullScreenVideoAd = fullScreenVideoAd;
        this.callback = callback;
        this.adInfo = adInfo;
    }

    public void run() {
        // Either isReady or videoReady ends polling; otherwise invokeCheckAdCached decides whether
        // another step is scheduled.
        if (!this.fullScreenVideoAd.isReady() && !(this.interactionCallback.fullScreenListener.videoReady)) {
            BaiduInteractionCallback.invokeCheckAdCached(this.interactionCallback, this.fullScreenVideoAd, this.adInfo, this.callback);
        } else {
            ThreadHelper.runOnMainThread(new FullScreenRenderReadyTask(this));
        }
    }
}
