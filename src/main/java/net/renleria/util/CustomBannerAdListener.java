package net.renleria.util;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

/**
 * No-op base for banner ad callbacks, like CustomNativeExpressADListener: a subclass overrides only
 * the events it needs.
 */
public class CustomBannerAdListener implements UnifiedBannerADListener {
    @Override
    public void onNoAD(AdError error) {
    }

    @Override
    public void onADReceive() {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClosed() {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADLeftApplication() {
    }
}
