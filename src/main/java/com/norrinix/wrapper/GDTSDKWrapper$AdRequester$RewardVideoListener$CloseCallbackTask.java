/*
 * Main-thread task that tells the reward video listener's caller the ad has closed through
 * onAdClose, then logs the ad's uuid. run calls listener without a null check.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.ThreadHelper;
import com.fenlero.immo.Logger;

public class GDTSDKWrapper$AdRequester$RewardVideoListener$CloseCallbackTask implements ThreadHelper.MainThreadTask {
            public final GDTSDKWrapper$AdRequester$RewardVideoListener rewardVideoListener;

            public GDTSDKWrapper$AdRequester$RewardVideoListener$CloseCallbackTask(GDTSDKWrapper$AdRequester$RewardVideoListener rewardVideoListener) {
                this.rewardVideoListener = rewardVideoListener;
            }

            @Override
            public void run() {
                rewardVideoListener.listener.onAdClose();
                Logger.debug(GDTSDKWrapper.getTag(), "reaper_callback onAdClose. uuid: " + rewardVideoListener.adInfo.getUuid());
            }
        }
