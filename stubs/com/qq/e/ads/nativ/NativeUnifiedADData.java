// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served), an ad network: a native ad's data (never
// delivered here, since no ad loads).
package com.qq.e.ads.nativ;

import com.qq.e.ads.cfg.VideoOption;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public interface NativeUnifiedADData extends AdData {
    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews);

    void setNativeAdEventListener(NativeADEventListener listener);

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    void bindMediaView(MediaView mediaView, VideoOption videoOption);

    boolean isAppAd();

    int getAppStatus();

    int getProgress();

    void resume();

    void destroy();
}
