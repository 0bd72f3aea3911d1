/*
 * Forwards a reward video's close event to the wrapped listener's onAdClose when run as a
 * main-thread task, then logs the ad's uuid for tracing.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;

public class AdCloseRunnable implements ThreadHelper.MainThreadTask {

    public final RewardVideoListener videoListener;

    public AdCloseRunnable(RewardVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public void run() {
        videoListener.listener.onAdClose();
        Logger.debug(BaiduSDKWrapper.getLogTag(), "reaper_callback onAdClose. uuid: " + videoListener.adInfo.getUuid());
    }
}
