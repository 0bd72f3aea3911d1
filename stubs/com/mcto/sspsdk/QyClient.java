// Stand-in for the iQIYI ad SDK (com.mcto.sspsdk, not served), an ad network:
// creates ad loaders whose loads report no ad.
package com.mcto.sspsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QyClient {
    static final int NO_AD = -1;

    public IQYNative createAdNative(Context context) {
        final Handler main = new Handler(Looper.getMainLooper());
        return new IQYNative() {
            @Override
            public void loadBannerAd(QyAdSlot slot, BannerAdListener listener) {
                main.post(() -> listener.onError(NO_AD));
            }

            @Override
            public void loadSplashAd(QyAdSlot slot, SplashAdListener listener) {
                main.post(() -> listener.onError(NO_AD));
            }

            @Override
            public void loadRewardVideoAd(QyAdSlot slot, RewardVideoAdListener listener) {
                main.post(() -> listener.onError(NO_AD));
            }
        };
    }
}
