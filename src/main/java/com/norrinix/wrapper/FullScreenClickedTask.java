/*
 * Main-thread task that passes a full-screen ad click to the app's listener, using the listener's
 * interactionCallback as the ad handle, then logs the ad's uuid.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;

public class FullScreenClickedTask implements ThreadHelper.MainThreadTask {
  public final BaiduFullScreenListener fullScreenListener;

  public FullScreenClickedTask(BaiduFullScreenListener fullScreenListener) {
    this.fullScreenListener = fullScreenListener;
  }

  public void run() {
    this.fullScreenListener.listener.onAdClicked(this.fullScreenListener.interactionCallback);
    Logger.debug(BaiduSDKWrapper.getLogTag(), "reaper_callback onAdClicked. uuid: " + this.fullScreenListener.adInfo.getUuid());
  }
}
