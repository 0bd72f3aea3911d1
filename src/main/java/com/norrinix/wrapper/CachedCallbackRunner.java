/*
 * Runnable posted by the listener after the video downloads; when it fires, it hands a
 * CachedCallbackTask to ThreadHelper so the cached notification is delivered through
 * ThreadHelper's main-thread path.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.ThreadHelper;

public class CachedCallbackRunner implements Runnable {
    public final RewardVideoListener videoListener;

    public CachedCallbackRunner(RewardVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public void run() {
        // Deliver the cached callback on the main thread
        ThreadHelper.runOnMainThread(new CachedCallbackTask(this));
    }
}
