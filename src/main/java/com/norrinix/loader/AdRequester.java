/*
 * Sends ad requests for one ad position through a ReaperApi. Every requestAd overload funnels into
 * requestAd(activity, flags), filling in a null activity or DEFAULT_FLAGS where needed. Each call
 * passes the shared AdResponser and whatever request policy is set at that moment.
 */
package com.norrinix.loader;

import android.app.Activity;

import com.norrinix.loader.policy.AdRequestPolicy;

import java.util.List;

public class AdRequester {

    public static final int DEFAULT_FLAGS = 0;

    public ReaperApi reaperApi;
    public String posId;
    public AdResponser adResponser;
    public AdRequestPolicy adRequestPolicy;

    public AdRequester(ReaperApi reaperApi, String posId) {
        this.reaperApi = reaperApi;
        this.posId = posId;
        // One responder is created per requester and reused for every request.
        adResponser = new AdResponser(reaperApi);
    }

    /**
     * 请求广告
     *
     * @param flags 请求标志
     * @return 请求广告任务的id
     */
    public String requestAd(int flags) {
        return requestAd(null, flags);
    }

    /**
     * 请求广告
     *
     * @param activity 发起请求的 activity
     * @return 请求广告任务的id
     */
    public String requestAd(Activity activity) {
        return requestAd(activity, DEFAULT_FLAGS);
    }

    /**
     * 设置请求策略规则，和 {@link #requestAd} 方法一起使用。
     *
     * @param adRequestPolicy 请求策略相关信息
     */
    public void setAdRequestPolicy(AdRequestPolicy adRequestPolicy) {
        // Only requests made after this call use the policy. Before any call, null is passed.
        this.adRequestPolicy = adRequestPolicy;
    }

    /**
     * 请求广告
     *
     * @return 请求广告任务的id
     */
    public String requestAd() {
        return requestAd(null);
    }

    /**
     * Returns whatever request id reaperApi produces for this position.
     */
    public String requestAd(Activity activity, int flags) {
        return reaperApi.requestAdWithActivity(activity, flags, posId, adResponser, adRequestPolicy);
    }

    /**
     * 请求广告结果回调
     */
    public interface AdRequestCallback {
        void onSuccess(String posId, List<AdInfo> adInfoList);
        void onFailed(String posId, String msg);
    }

}
