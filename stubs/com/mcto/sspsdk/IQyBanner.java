// Stand-in for the iQIYI ad SDK (com.mcto.sspsdk, not served), an ad network:
// a banner ad (never delivered here).
package com.mcto.sspsdk;

import android.view.View;

import java.util.Map;

public interface IQyBanner {
    interface IAdInteractionListener {
        void onAdShow();

        void onAdStart();

        void onAdStop();

        void onAdComplete();

        void onAdClick();

        void onAdPlayError();

        void onAdClose();

        void onRenderSuccess();
    }

    View getBannerView();

    Map<String, String> getAdExtra();

    String getRenderType();

    void setBannerInteractionListener(IAdInteractionListener listener);

    void destroy();
}
