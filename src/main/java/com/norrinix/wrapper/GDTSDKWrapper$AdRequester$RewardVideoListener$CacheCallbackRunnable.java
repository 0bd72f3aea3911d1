/*
 * Runnable that does no work itself except hop to the main thread, posting a RewardCachedTask so
 * that the cache callback reaches the caller's listener there.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.ThreadHelper;

public class GDTSDKWrapper$AdRequester$RewardVideoListener$CacheCallbackRunnable implements Runnable {
        public final GDTSDKWrapper$AdRequester$RewardVideoListener rewardVideoListener;

        public GDTSDKWrapper$AdRequester$RewardVideoListener$CacheCallbackRunnable(GDTSDKWrapper$AdRequester$RewardVideoListener rewardVideoListener) {
            this.rewardVideoListener = rewardVideoListener;
        }

        @Override
        public void run() {
            ThreadHelper.runOnMainThread(new GDTSDKWrapper$AdRequester$RewardVideoListener$CacheCallbackRunnable$RewardCachedTask(this));
        }
    }
