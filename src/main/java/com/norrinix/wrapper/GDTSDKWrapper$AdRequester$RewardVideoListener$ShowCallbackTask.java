/*
 * Main-thread task that calls the caller's onAdShow for the reward video listener and then logs
 * the ad's uuid. listener is used without a null check.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.ThreadHelper;
import com.fenlero.immo.Logger;

public class GDTSDKWrapper$AdRequester$RewardVideoListener$ShowCallbackTask implements ThreadHelper.MainThreadTask {
            public final GDTSDKWrapper$AdRequester$RewardVideoListener rewardVideoListener;

            public GDTSDKWrapper$AdRequester$RewardVideoListener$ShowCallbackTask(GDTSDKWrapper$AdRequester$RewardVideoListener rewardVideoListener) {
                this.rewardVideoListener = rewardVideoListener;
            }

            @Override
            public void run() {
                rewardVideoListener.listener.onAdShow();
                Logger.debug(GDTSDKWrapper.getTag(), "reaper_callback onAdShow. uuid: " + rewardVideoListener.adInfo.getUuid());
            }
        }
