// Stand-in for Alibaba cloudcode ads (com.alibaba.sdk.android.cloudcode, not served), an ad network:
// a banner ad view; loading reports no ad.
package com.alibaba.sdk.android.cloudcode;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
    private AdLoadListener loadListener;

    public interface AdInteractListener {
        void onShowed();

        void onClicked();

        void onAction(int actionType, int errorCode);

        void close();
    }

    public BannerAdView(Context context) {
        super(context);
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
}
