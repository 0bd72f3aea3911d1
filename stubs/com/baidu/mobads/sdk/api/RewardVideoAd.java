// Stand-in for Baidu mobads (com.baidu.mobads.sdk.api, not served), an ad network: a reward video ad; loading reports a failure.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd {
    private final RewardVideoAdListener listener;

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdLoaded();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean rewardVerify);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void load() {
        if (listener != null) {
            NoAd.post(() -> listener.onAdFailed(NoAd.MESSAGE));
        }
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }
}
