/*
 * Main-thread step of the cache notice: it calls the reward video listener's onRewardVideoCached
 * through the runnable that posted it. Unlike the sibling tasks, its log line carries no uuid.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.ThreadHelper;
import com.fenlero.immo.Logger;

public class GDTSDKWrapper$AdRequester$RewardVideoListener$CacheCallbackRunnable$RewardCachedTask implements ThreadHelper.MainThreadTask {
            public final GDTSDKWrapper$AdRequester$RewardVideoListener$CacheCallbackRunnable cacheRunnable;

            public GDTSDKWrapper$AdRequester$RewardVideoListener$CacheCallbackRunnable$RewardCachedTask(GDTSDKWrapper$AdRequester$RewardVideoListener$CacheCallbackRunnable cacheRunnable) {
                this.cacheRunnable = cacheRunnable;
            }

            @Override
            public void run() {
                cacheRunnable.rewardVideoListener.listener.onRewardVideoCached();
                Logger.debug(GDTSDKWrapper.getTag(), "reaper_callback onRewardVideoCached.");
            }
        }
