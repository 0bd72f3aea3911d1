/*
 * Main-thread task posted from the reward listener's onADExposure; it calls the caller's onAdShow
 * and then logs the ad's uuid. The poster checks that listener is not null first.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.ThreadHelper;
import com.fenlero.immo.Logger;

public class GDTSDKWrapper$AdRequester$RewardAdListener$ShowCallbackTask implements ThreadHelper.MainThreadTask {
            public final GDTSDKWrapper$AdRequester$RewardAdListener rewardAdListener;

            public GDTSDKWrapper$AdRequester$RewardAdListener$ShowCallbackTask(GDTSDKWrapper$AdRequester$RewardAdListener rewardAdListener) {
                this.rewardAdListener = rewardAdListener;
            }

            @Override
            public void run() {
                rewardAdListener.listener.onAdShow();
                Logger.debug(GDTSDKWrapper.getTag(), "reaper_callback onAdShow. uuid: " + rewardAdListener.adInfo.getUuid());
            }
        }
