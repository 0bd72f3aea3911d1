/*
 * Main-thread task that forwards a click on the reward video to the caller's onAdVideoBarClick and
 * then logs the ad's uuid. run calls listener without checking it for null.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.ThreadHelper;
import com.fenlero.immo.Logger;

public class GDTSDKWrapper$AdRequester$RewardVideoListener$VideoBarClickTask implements ThreadHelper.MainThreadTask {
            public final GDTSDKWrapper$AdRequester$RewardVideoListener rewardVideoListener;

            public GDTSDKWrapper$AdRequester$RewardVideoListener$VideoBarClickTask(GDTSDKWrapper$AdRequester$RewardVideoListener rewardVideoListener) {
                this.rewardVideoListener = rewardVideoListener;
            }

            @Override
            public void run() {
                rewardVideoListener.listener.onAdVideoBarClick();
                Logger.debug(GDTSDKWrapper.getTag(), "reaper_callback onAdVideoBarClick. uuid: " + rewardVideoListener.adInfo.getUuid());
            }
        }
