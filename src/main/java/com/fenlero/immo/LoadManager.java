package com.fenlero.immo;

import android.app.Activity;

import com.norrinix.loader.AdRequester;
import com.norrinix.loader.ReaperApi;
import com.norrinix.loader.ReaperInnerLoadManager;
import com.norrinix.loader.ReaperLoadManager;
import com.norrinix.loader.adspace.ReaperAdSpace;
import com.norrinix.loader.adspace.ReaperExpressAdSpace;
import com.norrinix.loader.listener.AdListener;
import com.norrinix.loader.listener.InteractionExpressAdListener;
import com.norrinix.loader.listener.NativeAdListener;
import com.norrinix.loader.listener.StreamAdListener;
import com.norrinix.loader.policy.AdRequestPolicy;
import com.norrinix.loader.policy.InteractionExpressPolicy;
import com.norrinix.loader.policy.NativePolicy;
import com.norrinix.loader.policy.StreamPolicy;

/**
 * 按广告位和广告类型组好请求策略，交给 ReaperApi 请求。没有 ReaperApi（SDK未初始化）时
 * 直接回调失败。
 */
public class LoadManager implements ReaperLoadManager, ReaperInnerLoadManager {
    public static final String TAG = "LoadManager";
    public static final String NOT_INIT = "ReaperAdSDK未初始化";

    public ReaperApi reaperApi;

    public LoadManager(ReaperApi reaperApi) {
        this.reaperApi = reaperApi;
    }

    @Override
    public void reportPV(String adSpaceId) {
        if (reaperApi != null) {
            reaperApi.reportPV(adSpaceId);
        }
    }

    @Override
    public void loadInteractionAd(ReaperAdSpace adSpace, Activity activity, InteractionExpressAdListener listener) {
        request(adSpace, activity, new InteractionExpressPolicy.Builder().setListener(listener).build(), listener);
    }

    @Override
    public void loadStreamAd(ReaperExpressAdSpace adSpace, Activity activity, StreamAdListener listener) {
        request(adSpace, activity, new StreamPolicy.Builder(activity).setListener(listener).build(), listener);
    }

    @Override
    public void loadNativeAd(ReaperAdSpace adSpace, NativeAdListener listener) {
        request(adSpace, null, new NativePolicy.Builder().setListener(listener).build(), listener);
    }

    private void request(ReaperAdSpace adSpace, Activity activity, AdRequestPolicy policy, final AdListener listener) {
        Logger.debug(TAG, "request. adSpace: " + adSpace + ", policy: " + policy.getTypeName());
        if (reaperApi == null) {
            ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                @Override
                public void run() {
                    listener.onFailed(null, NOT_INIT);
                }
            });
            return;
        }
        AdRequester adRequester = reaperApi.getAdRequester(adSpace.getPosId());
        adRequester.setAdRequestPolicy(policy);
        adRequester.requestAd(activity);
    }
}
