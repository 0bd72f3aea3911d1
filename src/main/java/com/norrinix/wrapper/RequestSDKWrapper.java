package com.norrinix.wrapper;

import android.app.Activity;
import android.content.Context;

import com.fenlero.immo.Logger;
import com.norrinix.ad.AdInfo2;
import com.norrinix.cache.AdResponse;
import com.norrinix.common.DelayedTaskScheduler;
import com.norrinix.loader.policy.AdRequestPolicy;

import java.util.Map;

/**
 * 广告联盟SDK的包装基类：初始化联盟SDK，并为每次请求建一个请求器（AsyncAdRequester）。
 * 各联盟的包装类只覆盖自己用到的方法，其余保持这里的默认做法（不支持、不做事）。
 */
public abstract class RequestSDKWrapper {
    public static final String TAG = "RequestSDKWrapper";

    public Context context;

    public RequestSDKWrapper(Context context) {
        this.context = context;
    }

    public String getName() {
        return getSdkName();
    }

    public String getSdkName() {
        return getClass().getSimpleName();
    }

    public abstract String getSdkVersion();

    public void init(Map<String, Object> params) {
    }

    public void initialize(Map<String, Object> params) {
        init(params);
    }

    public void setDownloadCallback(DownloadCallback downloadCallback) {
    }

    public boolean isBiddingSupported() {
        return false;
    }

    public boolean isCacheSupported() {
        return false;
    }

    public boolean isPreloadSupported() {
        return isCacheSupported();
    }

    /**
     * 同步请求：联盟包装类都走 createAdRequester 的异步请求，这里没有结果
     */
    public AdResponse requestAdSync(int count, AdInfo2 adInfo) throws Exception {
        return null;
    }

    public void onAdShown(AdInfo2 adInfo, ReportInfo reportInfo) throws Exception {
    }

    public void onAdClicked(AdInfo2 adInfo, ReportInfo reportInfo) throws Exception {
    }

    public AdLoadResult createAdInfo(int adType, AdInfo2 adInfo) throws Exception {
        return null;
    }

    public AdLoadResult createAdLoader(int adType, AdInfo2 adInfo) throws Exception {
        return createAdInfo(adType, adInfo);
    }

    public void loadAd(AdInfo2 adInfo, AdLoadCallback callback) throws Exception {
    }

    public void prepareAd(AdInfo2 adInfo, AdLoadCallback callback) throws Exception {
        loadAd(adInfo, callback);
    }

    public void showAd(AdInfo2 adInfo, AdLoadCallback callback) throws Exception {
    }

    public abstract AsyncAdRequester createAdRequester(AdRequestConfig requestConfig, AdRequestListener requestListener);

    /**
     * 联盟SDK建广告视图用的 context：有页面时用页面，否则用应用的 context
     */
    public Context getAdContext(Activity activity) {
        return activity != null ? activity : context;
    }

    /**
     * 一次广告请求。联盟SDK的回调先把 responded 置为 true，再看请求是否已超时：
     * 超时后的结果只记日志；按时的结果或失败交给 AdRequestListener，只交一次。
     */
    public abstract class AsyncAdRequester {
        public final AdRequestConfig requestConfig;
        public final AdRequestConfig adRequestConfig;
        public final AdRequestListener requestListener;
        public final AdRequestListener adRequestListener;
        public final AdRequestListener adLoadCallback;
        public final long splashTimeout;
        public volatile boolean responded;
        public volatile boolean timedOut;

        public AsyncAdRequester(AdRequestConfig config, AdRequestListener listener) {
            requestConfig = config;
            adRequestConfig = config;
            requestListener = listener;
            adRequestListener = listener;
            adLoadCallback = listener;
            splashTimeout = config.getTimeout();
        }

        /**
         * 开始请求；配置了超时时，到时还没有回答就以超时失败结束
         */
        public void start(final Activity activity) {
            long timeout = requestConfig.getTimeout();
            if (timeout > 0) {
                DelayedTaskScheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        if (!responded) {
                            timedOut = true;
                            onRequestError(activity, "AD_LOAD_TIMEOUT", "-1", "timeout " + requestConfig.getTimeout() + "ms");
                        }
                    }
                }, timeout);
            }
            requestAd(activity);
        }

        public void requestAd(Activity activity) {
            loadAd(activity);
        }

        public void loadAd(Activity activity) {
        }

        public boolean isTimeout() {
            return timedOut;
        }

        public boolean isTimedOut() {
            return isTimeout();
        }

        public boolean isExpired() {
            return isTimeout();
        }

        public boolean shouldDeferResult() {
            return isTimeout();
        }

        public boolean isCacheRequest() {
            return requestConfig.isCacheRequest();
        }

        /**
         * 超时后才到的广告：请求已按超时结束，结果不再交出
         */
        public void onTimeoutSucceeded() {
            Logger.debug(TAG, "ad loaded after timeout. posId: " + requestConfig.getPosId());
        }

        public void onTimeoutLoaded() {
            onTimeoutSucceeded();
        }

        public void handleLoadedAfterTimeout() {
            onTimeoutSucceeded();
        }

        public void handleLateSuccess() {
            onTimeoutSucceeded();
        }

        public void onLateSuccess() {
            onTimeoutSucceeded();
        }

        public void onDeferredSuccess() {
            onTimeoutSucceeded();
        }

        public void handleCacheSuccess() {
            Logger.debug(TAG, "cache request loaded. posId: " + requestConfig.getPosId());
        }

        /**
         * 超时后才到的失败：请求已按超时结束
         */
        public void onTimeoutFailed() {
            Logger.debug(TAG, "ad failed after timeout. posId: " + requestConfig.getPosId());
        }

        public void handleFailedAfterTimeout() {
            onTimeoutFailed();
        }

        public void handleLateFailure() {
            onTimeoutFailed();
        }

        public void onLateFailure() {
            onTimeoutFailed();
        }

        public void onDeferredFailure() {
            onTimeoutFailed();
        }

        public void handleCacheFailure() {
            Logger.debug(TAG, "cache request failed. posId: " + requestConfig.getPosId());
        }

        /**
         * 请求失败：stage 为失败的阶段，code 与 msg 为联盟SDK给的错误
         */
        public void onRequestError(Activity activity, String stage, String code, String msg) {
            Logger.debug(TAG, "request failed. posId: " + requestConfig.getPosId() + ", stage: " + stage
                    + ", code: " + code + ", msg: " + msg);
            requestListener.onResponse(activity, AdLoadResult.failure(requestConfig.getPolicy(), stage, code, msg));
        }

        public void reportLoadFailure(Activity activity, String stage, String code, String msg) {
            onRequestError(activity, stage, code, msg);
        }

        public void notifyAdFailed(Activity activity, String stage, String code, String msg) {
            onRequestError(activity, stage, code, msg);
        }

        public void onFailure(Activity activity, String stage, String code, String msg) {
            onRequestError(activity, stage, code, msg);
        }

        public void failLoadWithCode(Activity activity, String stage, String code, String msg) {
            onRequestError(activity, stage, code, msg);
        }

        public void failLoadWithError(Activity activity, String code, String msg) {
            onRequestError(activity, "AD_LOAD_FAILED_ON_TIME", code, msg);
        }

        public void failRequest(Activity activity, int code, String msg) {
            onRequestError(activity, "AD_LOAD_FAILED_ON_TIME", String.valueOf(code), msg);
        }

        public void onRequestFailed(Activity activity, int code, String msg) {
            failRequest(activity, code, msg);
        }

        public void failLoad(Activity activity, int code, String msg) {
            failRequest(activity, code, msg);
        }

        public void notifyAdError(Activity activity, int code, String msg) {
            failRequest(activity, code, msg);
        }

        public void handleError(Activity activity, int code, String msg) {
            failRequest(activity, code, msg);
        }

        public void notifyNoAd(Activity activity) {
            onRequestError(activity, "AD_LOAD_FAILED_ON_TIME", "-1", "no ad");
        }

        public void handleNoAd(Activity activity) {
            notifyNoAd(activity);
        }

        /**
         * 组合策略（SupperPolicy）里没有这种广告要的策略
         */
        public void failRequest(Activity activity, String policyName) {
            onRequestError(activity, "POLICY_NOT_FOUND", "-1", "no " + policyName + " in the request policy");
        }

        public void failPolicy(Activity activity, String policyName) {
            failRequest(activity, policyName);
        }

        public void onAdVideoRequestError(Activity activity, String policyName) {
            failRequest(activity, policyName);
        }

        /**
         * 请求策略的类型与广告位的广告类型不符
         */
        public void requestByPolicy(Activity activity, AdRequestPolicy policy) {
            onRequestError(activity, "POLICY_NOT_SUPPORTED", "-1", policy.getTypeName() + " does not fit "
                    + requestConfig.getAdsAdvType());
        }

        public void requestDefault(Activity activity, AdRequestPolicy policy) {
            requestByPolicy(activity, policy);
        }

        public void onAdVideoRequestError(Activity activity, AdRequestPolicy policy) {
            requestByPolicy(activity, policy);
        }

        /**
         * 这个联盟不支持广告位的广告类型
         */
        public void requestDefaultAd(Activity activity) {
            onRequestError(activity, "ADS_ADV_TYPE_NOT_SUPPORTED", "-1", "unsupported ad type "
                    + requestConfig.getAdsAdvType());
        }

        public void requestFallback(Activity activity) {
            requestDefaultAd(activity);
        }

        public void onUnsupportedAdType(Activity activity) {
            requestDefaultAd(activity);
        }

        public void failRequest(Activity activity) {
            requestDefaultAd(activity);
        }

        public void onActivityReleased(Activity activity) {
            onRequestError(activity, "ACTIVITY_RELEASED", "-1", "activity has released");
        }
    }
}
