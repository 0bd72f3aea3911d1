// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served), an ad network: a reward video ad; the
// network is not reachable, so every load reports no ad and there is nothing to show.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(AdError.noAd()));
        }
    }

    public boolean hasShown() {
        return false;
    }

    public void showAD() {
    }
}
