// Stand-in for the iQIYI ad SDK (com.mcto.sspsdk, not served), an ad network:
// a reward video ad (never delivered here).
package com.mcto.sspsdk;

import android.app.Activity;

import java.util.HashMap;

public interface IQyRewardVideoAd {
    interface IAdInteractionListener {
        void onAdShow();

        void onAdNextShow();

        void onAdClick();

        void onVideoComplete();

        void onVideoError(int errorCode);

        void onRewardVerify(HashMap<String, Object> map);

        void onAdClose();
    }

    void setRewardVideoAdInteractionListener(IAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);
}
