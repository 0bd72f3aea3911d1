/*
 * Main-thread task that reports render success for a full-screen ad with a callback given to it
 * directly, reaching the app listener through interactionCallback.fullScreenListener. Unlike
 * FullScreenRenderReadyTask, it needs no check task: the uuid is read from the listener's adInfo.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;
import com.norrinix.loader.listener.InteractionExpressAdCallBack;

public class FullScreenRenderSuccessTask implements ThreadHelper.MainThreadTask {
    public final InteractionExpressAdCallBack callback;
  public final BaiduInteractionCallback interactionCallback;

    public FullScreenRenderSuccessTask(BaiduInteractionCallback interactionCallback, InteractionExpressAdCallBack callback) {
        this.interactionCallback = interactionCallback;
        this.callback = callback;
    }

    public void run() {
        this.interactionCallback.fullScreenListener.listener.onRenderSuccess(this.callback);
        Logger.debug(BaiduSDKWrapper.getLogTag(), "reaper_callback onRenderSuccess. uuid: " + this.interactionCallback.fullScreenListener.adInfo.getUuid());
    }
}
