/*
 * Delivers a reward verification result to the reward video listener as a main-thread task. Only
 * the verified flag varies between calls; the other two arguments passed to onRewardVerify are
 * fixed.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;

public class RewardVerifyRunnable implements ThreadHelper.MainThreadTask {

    public final RewardVideoListener videoListener;
    public final boolean verified;

    public RewardVerifyRunnable(RewardVideoListener videoListener, boolean verified) {
        this.videoListener = videoListener;
        this.verified = verified;
    }

    @Override
    public void run() {
        videoListener.listener.onRewardVerify(verified, 0, "");
        Logger.debug(BaiduSDKWrapper.getLogTag(), "reaper_callback onRewardVerify. uuid: " + videoListener.adInfo.getUuid());
    }
}
