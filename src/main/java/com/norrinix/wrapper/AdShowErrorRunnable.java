/*
 * Delivers a show-error message to the listener reached through a reward video callback, as a
 * main-thread task; the message is passed on unchanged.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.ThreadHelper;

public class AdShowErrorRunnable implements ThreadHelper.MainThreadTask {

    public final RewardVideoCallback rewardCallback;
    public final String message;

    public AdShowErrorRunnable(RewardVideoCallback rewardCallback, String message) {
        this.rewardCallback = rewardCallback;
        this.message = message;
    }

    @Override
    public void run() {
        rewardCallback.videoListener.listener.onAdShowError(message);
    }
}
