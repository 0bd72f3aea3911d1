/*
 * Main-thread task with the same shape as the already-shown error task. The show callback posts it
 * when the requester holds no reward video ad, and it passes its stored message to onAdShowError.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.ThreadHelper;

public class GDTSDKWrapper$AdRequester$RewardVideoListener$RewardVideoShowCallback$NotLoadedErrorTask implements ThreadHelper.MainThreadTask {
                public final GDTSDKWrapper$AdRequester$RewardVideoListener$RewardVideoShowCallback showCallback;
                public final String message;

                public GDTSDKWrapper$AdRequester$RewardVideoListener$RewardVideoShowCallback$NotLoadedErrorTask(GDTSDKWrapper$AdRequester$RewardVideoListener$RewardVideoShowCallback showCallback, String message) {
                    this.showCallback = showCallback;
                    this.message = message;
                }

                @Override
                public void run() {
                    showCallback.rewardVideoListener.listener.onAdShowError(message);
                }
            }
