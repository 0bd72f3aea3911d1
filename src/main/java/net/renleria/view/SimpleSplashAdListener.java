/*
 * Implements the AdListener callbacks by logging each event at error level under the tag "zzz",
 * adding the error code or the remaining milliseconds where the callback supplies them, and takes
 * no other action.
 */
package net.renleria.view;

import com.beizi.fusion.AdListener;

import net.renleria.framework.utils.KLog;

public class SimpleSplashAdListener implements AdListener {
    @Override
    public void onAdLoaded() {
        KLog.e("zzz","beizi, onAdLoaded");
    }

    @Override
    public void onAdShown() {
        KLog.e("zzz","beizi, onAdShown");
    }

    @Override
    public void onAdClicked() {
        KLog.e("zzz","beizi, onAdClicked");
    }

    @Override
    public void onAdClosed() {
        KLog.e("zzz","beizi, onAdClosed");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        KLog.e("zzz","beizi, onAdFailedToLoad=" + errorCode);
    }

    @Override
    public void onAdTick(long millisUntilFinished) {
        KLog.e("zzz","beizi, onAdTick="+millisUntilFinished);
    }
}
