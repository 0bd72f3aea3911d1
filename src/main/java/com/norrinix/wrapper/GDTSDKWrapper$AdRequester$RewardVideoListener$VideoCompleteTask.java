/*
 * Main-thread task that forwards video completion to the caller's onVideoComplete and then logs
 * the ad's uuid. It keeps only a reference to the reward video listener and reads listener and
 * adInfo when it runs.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.ThreadHelper;
import com.fenlero.immo.Logger;

public class GDTSDKWrapper$AdRequester$RewardVideoListener$VideoCompleteTask implements ThreadHelper.MainThreadTask {
            public final GDTSDKWrapper$AdRequester$RewardVideoListener rewardVideoListener;

            public GDTSDKWrapper$AdRequester$RewardVideoListener$VideoCompleteTask(GDTSDKWrapper$AdRequester$RewardVideoListener rewardVideoListener) {
                this.rewardVideoListener = rewardVideoListener;
            }

            @Override
            public void run() {
                rewardVideoListener.listener.onVideoComplete();
                Logger.debug(GDTSDKWrapper.getTag(), "reaper_callback onVideoComplete. uuid: " + rewardVideoListener.adInfo.getUuid());
            }
        }
