package com.norrinix.wrapper;

import android.app.Activity;

import com.fenlero.immo.AdClickEvent;
import com.fenlero.immo.AdExposureEvent;
import com.fenlero.immo.EventDispatcher;
import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;
import com.norrinix.ad.AdInfo2;
import com.norrinix.common.DelayedTaskScheduler;
import com.norrinix.loader.listener.RewardedVideoAdListener;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * GDT 激励视频的回调：视频缓存好后交出结果，展示、点击、奖励、播完、关闭在主线程转给调用方的监听
 */
public class GDTSDKWrapper$AdRequester$RewardVideoListener implements RewardVideoADListener {
    public final GDTSDKWrapper.AdRequester requester;
    public final RewardedVideoAdListener listener;
    public final AdInfo2 adInfo;
    public final Activity activity;
    public final AdPolicyHolder.AdPolicyListener policyListener;

    public GDTSDKWrapper$AdRequester$RewardVideoListener(GDTSDKWrapper.AdRequester requester, RewardedVideoAdListener listener,
                                                        AdInfo2 adInfo, Activity activity, AdPolicyHolder.AdPolicyListener policyListener) {
        this.requester = requester;
        this.listener = listener;
        this.adInfo = adInfo;
        this.activity = activity;
        this.policyListener = policyListener;
    }

    @Override
    public void onADLoad() {
        Logger.debug(GDTSDKWrapper.getTag(), "requestRewardVideoAd onADLoad");
    }

    @Override
    public void onVideoCached() {
        requester.responded = true;
        if (requester.isExpired()) {
            requester.onLateSuccess();
            return;
        }
        GDTSDKWrapper$AdRequester$RewardVideoListener$RewardVideoShowCallback callback =
                new GDTSDKWrapper$AdRequester$RewardVideoListener$RewardVideoShowCallback(this);
        callback.registerAdInfo(adInfo);
        policyListener.addAdInfo(adInfo).setReady(true);
        requester.requestListener.onResponse(activity, policyListener.getResult());
        if (listener != null) {
            DelayedTaskScheduler.postDelayed(new GDTSDKWrapper$AdRequester$RewardVideoListener$CacheCallbackRunnable(this), 1000L);
        }
    }

    @Override
    public void onADShow() {
        Logger.debug(GDTSDKWrapper.getTag(), "requestRewardVideoAd onADShow");
        if (listener != null) {
            ThreadHelper.runOnMainThread(new GDTSDKWrapper$AdRequester$RewardVideoListener$ShowCallbackTask(this));
        }
    }

    @Override
    public void onADExpose() {
        AdExposureEvent event = new AdExposureEvent();
        event.adInfo = adInfo;
        event.type = 1;
        EventDispatcher.getInstance().dispatch(requester.wrapper.context, event);
    }

    @Override
    public void onReward(Map<String, Object> map) {
        if (listener != null) {
            ThreadHelper.runOnMainThread(new GDTSDKWrapper$AdRequester$RewardVideoListener$RewardVerifyTask(this));
        }
    }

    @Override
    public void onADClick() {
        if (listener != null) {
            ThreadHelper.runOnMainThread(new GDTSDKWrapper$AdRequester$RewardVideoListener$VideoBarClickTask(this));
        }
        AdClickEvent event = new AdClickEvent();
        event.adInfo = adInfo;
        event.type = 1;
        EventDispatcher.getInstance().dispatch(requester.wrapper.context, event);
    }

    @Override
    public void onVideoComplete() {
        if (listener != null) {
            ThreadHelper.runOnMainThread(new GDTSDKWrapper$AdRequester$RewardVideoListener$VideoCompleteTask(this));
        }
    }

    @Override
    public void onADClose() {
        if (listener != null) {
            ThreadHelper.runOnMainThread(new GDTSDKWrapper$AdRequester$RewardVideoListener$CloseCallbackTask(this));
        }
    }

    @Override
    public void onError(AdError adError) {
        Logger.debug(GDTSDKWrapper.getTag(), "requestRewardVideoAd onError, code: " + adError.getErrorCode()
                + ", message: " + adError.getErrorMsg());
        requester.responded = true;
        if (requester.isExpired()) {
            requester.onLateFailure();
            return;
        }
        requester.onFailure(activity, "AD_LOAD_FAILED_ON_TIME", String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
    }
}
