/*
 * Main-thread half of the delayed cached notification: it tells the app's reward listener the
 * video is cached, then logs.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.ThreadHelper;
import com.fenlero.immo.Logger;

public class CachedCallbackTask implements ThreadHelper.MainThreadTask {
    public final CachedCallbackRunner runner;

    public CachedCallbackTask(CachedCallbackRunner runner) {
        this.runner = runner;
    }

    @Override
    public void run() {
        // There is no null check on listener here; this task is only built from the
        // download-success path when listener is non-null.
        runner.videoListener.listener.onRewardVideoCached();

        Logger.debug(BaiduSDKWrapper.getLogTag(), "reaper_callback onRewardVideoCached.");
    }
}
