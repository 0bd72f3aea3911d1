/*
 * Main-thread task that passes a full-screen ad close to the app's listener, using the listener's
 * interactionCallback as the ad handle, then logs the uuid.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;

public class FullScreenClosedTask implements ThreadHelper.MainThreadTask {
  public final BaiduFullScreenListener fullScreenListener;

 public FullScreenClosedTask(BaiduFullScreenListener fullScreenListener) {
    this.fullScreenListener = fullScreenListener;
  }

  public void run() {
    this.fullScreenListener.listener.onAdClosed(this.fullScreenListener.interactionCallback);
    Logger.debug(BaiduSDKWrapper.getLogTag(), "reaper_callback onAdClosed. uuid: " + this.fullScreenListener.adInfo.getUuid());
  }
}
