/*
 * Main-thread task that reports reward verification to the caller with the fixed arguments true, 0
 * and an empty string, then logs the ad's uuid. run does not check listener for null.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.ThreadHelper;
import com.fenlero.immo.Logger;

public class GDTSDKWrapper$AdRequester$RewardVideoListener$RewardVerifyTask implements ThreadHelper.MainThreadTask {
            public final GDTSDKWrapper$AdRequester$RewardVideoListener rewardVideoListener;

            public GDTSDKWrapper$AdRequester$RewardVideoListener$RewardVerifyTask(GDTSDKWrapper$AdRequester$RewardVideoListener rewardVideoListener) {
                this.rewardVideoListener = rewardVideoListener;
            }

            @Override
            public void run() {
                rewardVideoListener.listener.onRewardVerify(true, 0, "");
                Logger.debug(GDTSDKWrapper.getTag(), "reaper_callback onRewardVerify. uuid: " + rewardVideoListener.adInfo.getUuid());
            }
        }
