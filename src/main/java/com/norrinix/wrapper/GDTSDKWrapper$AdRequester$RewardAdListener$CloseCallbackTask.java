/*
 * Main-thread task posted from the reward listener's onADClosed; it calls the caller's onAdClose
 * and then logs the ad's uuid. The posting code checks listener for null, since run calls it
 * directly.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.ThreadHelper;
import com.fenlero.immo.Logger;

public class GDTSDKWrapper$AdRequester$RewardAdListener$CloseCallbackTask implements ThreadHelper.MainThreadTask {
            public final GDTSDKWrapper$AdRequester$RewardAdListener rewardAdListener;

            public GDTSDKWrapper$AdRequester$RewardAdListener$CloseCallbackTask(GDTSDKWrapper$AdRequester$RewardAdListener rewardAdListener) {
                this.rewardAdListener = rewardAdListener;
            }

            @Override
            public void run() {
                rewardAdListener.listener.onAdClose();
                Logger.debug(GDTSDKWrapper.getTag(), "reaper_callback onAdClosed. uuid: " + rewardAdListener.adInfo.getUuid());
            }
        }
