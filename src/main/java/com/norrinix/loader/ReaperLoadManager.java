package com.norrinix.loader;

import android.app.Activity;

import com.norrinix.loader.adspace.ReaperAdSpace;
import com.norrinix.loader.adspace.ReaperExpressAdSpace;
import com.norrinix.loader.listener.InteractionExpressAdListener;
import com.norrinix.loader.listener.NativeAdListener;
import com.norrinix.loader.listener.StreamAdListener;

/**
 * 广告加载管理器：按广告位加载各类广告
 */
public interface ReaperLoadManager {

    /**
     * 手动上报广告位的访问（PV）
     */
    void reportPV(String adSpaceId);

    void loadInteractionAd(ReaperAdSpace adSpace, Activity activity, InteractionExpressAdListener listener);

    void loadStreamAd(ReaperExpressAdSpace adSpace, Activity activity, StreamAdListener listener);

    void loadNativeAd(ReaperAdSpace adSpace, NativeAdListener listener);
}
