package com.norrinix.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.immo.Logger;
import com.norrinix.cache.RewardVideoTemplateCache;
import com.norrinix.loader.listener.NativeAdCallBack;
import com.norrinix.loader.listener.RewardedVideoAdListener;

/**
 * 组合视频的模板页：全屏展示已渲染的原生广告，页面关闭时回调 onAdClose
 */
public class ReaperRewardVideoTemplateActivity extends Activity {
    public static final String TAG = "ReaperRewardVideoTemplateActivity";

    public NativeAdCallBack nativeAdCallBack;
    public RewardedVideoAdListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nativeAdCallBack = RewardVideoTemplateCache.takeAd();
        listener = RewardVideoTemplateCache.takeListener();
        View adView = nativeAdCallBack == null ? null : nativeAdCallBack.getAdView();
        if (adView == null) {
            Logger.error(TAG, "onCreate. no rendered ad to show");
            finish();
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        setContentView(adView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener.onAdClose();
        }
        if (nativeAdCallBack != null) {
            nativeAdCallBack.destroyNativeAd();
        }
    }
}
