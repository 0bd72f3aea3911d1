/*
 * Main-thread task posted by FullScreenCachedAdCheckTask once polling sees the video ready; it
 * reports render success through the full-screen listener, using the callback stored in that check
 * task.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;

public class FullScreenRenderReadyTask implements ThreadHelper.MainThreadTask {
  public final FullScreenCachedAdCheckTask cachedAdCheck;

    public FullScreenRenderReadyTask(FullScreenCachedAdCheckTask cachedAdCheck) {
        this.cachedAdCheck = cachedAdCheck;
    }

    public void run() {
        this.cachedAdCheck.interactionCallback.fullScreenListener.listener.onRenderSuccess(this.cachedAdCheck.callback);
        Logger.debug(BaiduSDKWrapper.getLogTag(), "reaper_callback onRenderSuccess. uuid: " + this.cachedAdCheck.adInfo.getUuid());
    }
}
