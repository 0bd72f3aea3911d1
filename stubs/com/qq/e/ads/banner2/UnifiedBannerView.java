// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served), an ad network: a banner ad view; the network
// is not reachable, so every load reports no ad and the view stays empty.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        if (listener != null) {
            post(() -> listener.onNoAD(AdError.noAd()));
        }
    }

    public void destroy() {
        removeAllViews();
    }
}
