/*
 * Main-thread task that tells the app's reward listener the video finished playing, then logs the
 * ad's uuid.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.ThreadHelper;
import com.fenlero.immo.Logger;

public class VideoCompleteTask implements ThreadHelper.MainThreadTask {
    public final RewardVideoListener videoListener;

    public VideoCompleteTask(RewardVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public void run() {
        // listener is not null-checked here; playCompletion only creates this task when listener
        // is non-null.
        videoListener.listener.onVideoComplete();
        Logger.debug(BaiduSDKWrapper.getLogTag(), "reaper_callback playCompletion. uuid: "
                + videoListener.adInfo.getUuid());
    }
}
