/*
 * Main-thread task that shows the reward interstitial full screen in the given activity. It reads
 * the ad from the listener's shared ads[0] slot when it runs, not when it is posted, so it uses
 * whatever that slot holds at that moment.
 */
package com.norrinix.wrapper;

import android.app.Activity;

import com.fenlero.immo.ThreadHelper;

public class GDTSDKWrapper$AdRequester$RewardAdListener$RewardVideoAdCallback$ShowRewardVideoTask implements ThreadHelper.MainThreadTask {
                public final GDTSDKWrapper$AdRequester$RewardAdListener$RewardVideoAdCallback callback;
                public final Activity activity;

                public GDTSDKWrapper$AdRequester$RewardAdListener$RewardVideoAdCallback$ShowRewardVideoTask(GDTSDKWrapper$AdRequester$RewardAdListener$RewardVideoAdCallback callback, Activity activity) {
                    this.callback = callback;
                    this.activity = activity;
                }

                @Override
                public void run() {
                    callback.rewardAdListener.ads[0].showFullScreenAD(activity);
                }
            }
