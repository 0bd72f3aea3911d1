// Stand-in for the Beizi ad SDK (com.beizi.fusion, not served), an ad network: splash ad events.
package com.beizi.fusion;

public interface AdListener {
    void onAdLoaded();

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad(int errorCode);

    void onAdTick(long millisUntilFinished);
}
