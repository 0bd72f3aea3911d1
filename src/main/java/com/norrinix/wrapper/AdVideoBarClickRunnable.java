/*
 * Forwards a click on a reward video's bar to the wrapped listener's onAdVideoBarClick as a
 * main-thread task, then logs the ad's uuid for tracing.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;

public class AdVideoBarClickRunnable implements ThreadHelper.MainThreadTask {

    public final RewardVideoListener videoListener;

    public AdVideoBarClickRunnable(RewardVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public void run() {
        videoListener.listener.onAdVideoBarClick();
        Logger.debug(BaiduSDKWrapper.getLogTag(), "reaper_callback onAdVideoBarClick. uuid: " + videoListener.adInfo.getUuid());
    }
}
