// Stand-in for Alibaba cloudcode ads (com.alibaba.sdk.android.cloudcode, not served), an ad network:
// a splash ad view; loading reports no ad.
package com.alibaba.sdk.android.cloudcode;

import android.content.Context;
import android.widget.FrameLayout;

public class SplashAdView extends FrameLayout {
    private AdLoadListener loadListener;

    public interface SplashAdInteractListener {
        void onShowed();

        void onClicked();

        void onAction(int actionType, int errorCode);

        void jump();

        void onTimeOver();
    }

    public SplashAdView(Context context) {
        super(context);
    }

    public void setAdSlot(AdSlot slot) {
    }

    public void setAdLoadListener(AdLoadListener listener) {
        loadListener = listener;
    }

    public void setAdInteractListener(SplashAdInteractListener listener) {
    }

    public void loadAd() {
        NoAd.report(loadListener);
    }
}
