/*
 * Main-thread task posted from the reward listener's onVideoCached that forwards the cache notice
 * to the caller's onRewardVideoCached and logs the uuid. It is only posted when listener is
 * non-null, because run calls it without a check.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.ThreadHelper;
import com.fenlero.immo.Logger;

public class GDTSDKWrapper$AdRequester$RewardAdListener$VideoCachedCallbackTask implements ThreadHelper.MainThreadTask {
            public final GDTSDKWrapper$AdRequester$RewardAdListener rewardAdListener;

            public GDTSDKWrapper$AdRequester$RewardAdListener$VideoCachedCallbackTask(GDTSDKWrapper$AdRequester$RewardAdListener rewardAdListener) {
                this.rewardAdListener = rewardAdListener;
            }

            @Override
            public void run() {
                rewardAdListener.listener.onRewardVideoCached();
                Logger.debug(GDTSDKWrapper.getTag(), "reaper_callback onRewardVideoCached. uuid: "
                        + rewardAdListener.adInfo.getUuid());
            }
        }
