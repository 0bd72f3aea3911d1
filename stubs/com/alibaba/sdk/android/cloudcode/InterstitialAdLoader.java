// Stand-in for Alibaba cloudcode ads (com.alibaba.sdk.android.cloudcode, not served), an ad network:
// an interstitial ad; loading reports no ad.
package com.alibaba.sdk.android.cloudcode;

import android.content.Context;

public class InterstitialAdLoader {
    private AdLoadListener loadListener;

    public interface AdInteractListener {
        void onShowed();

        void onClicked();

        void onAction(int actionType, int errorCode);

        void onClosed();
    }

    public InterstitialAdLoader(Context context) {
    }

    public void setAdSlot(AdSlot slot) {
    }

    public void setAdLoadListener(AdLoadListener listener) {
        loadListener = listener;
    }

    public void setAdInteractListener(AdInteractListener listener) {
    }

    public void loadAd() {
        NoAd.report(loadListener);
    }

    public boolean isReadyToShow() {
        return false;
    }

    public void show() {
    }

    public void release() {
    }
}
