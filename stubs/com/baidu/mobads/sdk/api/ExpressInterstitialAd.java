// Stand-in for Baidu mobads (com.baidu.mobads.sdk.api, not served), an ad network: an interstitial ad; loading reports no ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class ExpressInterstitialAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setDialogFrame(boolean dialogFrame) {
    }

    public void load() {
        if (listener != null) {
            ExpressInterstitialListener l = listener;
            NoAd.post(() -> l.onNoAd(NoAd.CODE, NoAd.MESSAGE));
        }
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }

    public void show(android.app.Activity activity) {
    }

    public void destroy() {
    }
}
