// Stand-in for the iQIYI ad SDK (com.mcto.sspsdk, not served), an ad network:
// a splash ad (never delivered here).
package com.mcto.sspsdk;

import android.view.View;

public interface IQySplash {
    interface IAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdTimeOver();

        void onAdSkip();
    }

    View getSplashView();

    void setSplashInteractionListener(IAdInteractionListener listener);
}
