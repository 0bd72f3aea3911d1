/*
 * Runs on the main thread after the reward listener sees a click, forwarding it to the caller's
 * listener as onAdVideoBarClick and then logging the ad's uuid. The poster checks listener for
 * null; this task does not.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.ThreadHelper;
import com.fenlero.immo.Logger;

public class GDTSDKWrapper$AdRequester$RewardAdListener$ClickCallbackTask implements ThreadHelper.MainThreadTask {
            public final GDTSDKWrapper$AdRequester$RewardAdListener rewardAdListener;

            public GDTSDKWrapper$AdRequester$RewardAdListener$ClickCallbackTask(GDTSDKWrapper$AdRequester$RewardAdListener rewardAdListener) {
                this.rewardAdListener = rewardAdListener;
            }

            @Override
            public void run() {
                rewardAdListener.listener.onAdVideoBarClick();
                Logger.debug(GDTSDKWrapper.getTag(), "reaper_callback onAdClicked. uuid: " + rewardAdListener.adInfo.getUuid());
            }
        }
