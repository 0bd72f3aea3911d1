/*
 * Forwards a reward video's show event to the wrapped listener's onAdShow when run as a
 * main-thread task, then logs the ad's uuid for tracing.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;

public class AdShowRunnable implements ThreadHelper.MainThreadTask {

    public final RewardVideoListener videoListener;

    public AdShowRunnable(RewardVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public void run() {
        videoListener.listener.onAdShow();
        Logger.debug(BaiduSDKWrapper.getLogTag(), "reaper_callback onAdShow. uuid: " + videoListener.adInfo.getUuid());
    }
}
