// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served), an ad network: an interstitial ad; the
// network is not reachable, so every load reports no ad and there is nothing to show.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        noAd();
    }

    public void loadFullScreenAD() {
        noAd();
    }

    private void noAd() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(AdError.noAd()));
        }
    }

    public boolean isValid() {
        return false;
    }

    public void show() {
    }

    public void show(Activity activity) {
    }

    public void showFullScreenAD(Activity activity) {
    }

    public void close() {
    }

    public void destroy() {
    }
}
