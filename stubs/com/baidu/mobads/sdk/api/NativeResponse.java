// Stand-in for Baidu mobads (com.baidu.mobads.sdk.api, not served), an ad network: a native ad (never delivered here).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.List;

public interface NativeResponse {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    int getMainPicWidth();

    int getMainPicHeight();

    String getAdLogoUrl();

    String getBaiduLogoUrl();

    String getBrandName();

    String getPublisher();

    String getAppPackage();

    String getAppVersion();

    long getAppSize();

    String getAppPrivacyLink();

    String getAppPermissionLink();

    int getDownloadStatus();

    boolean isAdAvailable(Context context);

    void handleClick(View view, boolean clickable);

    void registerViewForInteraction(View view, AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdUnionClick();

        void onADExposed();

        void onADExposureFailed(int reason);

        void onAdClick();

        void onADStatusChanged();
    }
}
