package com.norrinix.wrapper;

import com.norrinix.ad.AdInfo2;
import com.norrinix.loader.policy.AdRequestPolicy;

import java.util.HashMap;
import java.util.Map;

/**
 * 一次联盟请求的配置：广告源的广告类型与代码位、请求策略、超时和广告源的配置项
 */
public class AdRequestConfig {
    public AdInfo2 adInfo;
    public AdRequestPolicy policy;
    public AdPolicyHolder.AdPolicyListener policyListener;
    public String adsAdvType;
    public String posId;
    public long timeout;
    public boolean cacheRequest;
    public Map<String, Object> adConfig = new HashMap<>();

    public AdRequestConfig(AdInfo2 adInfo, AdRequestPolicy policy, String adsAdvType, String posId, long timeout) {
        this.adInfo = adInfo;
        this.policy = policy;
        this.policyListener = new AdPolicyHolder.AdPolicyListener(policy);
        this.adsAdvType = adsAdvType;
        this.posId = posId;
        this.timeout = timeout;
    }

    public AdInfo2 getAdInfo() {
        return adInfo;
    }

    /**
     * 每个加载到的广告一个新的 AdInfo2，带着请求时广告源的参数
     */
    public AdInfo2 createAdInfo() {
        AdInfo2 info = new AdInfo2();
        if (adInfo != null) {
            info.params.putAll(adInfo.params);
        }
        return info;
    }

    public AdRequestPolicy getPolicy() {
        return policy;
    }

    /**
     * 组合策略拆出的子策略替换请求策略，结果按子策略交出
     */
    public void setPolicy(AdRequestPolicy policy) {
        this.policy = policy;
        policyListener.policy = policy;
    }

    public AdRequestPolicy getRequestPolicy() {
        return getPolicy();
    }

    public void setRequestPolicy(AdRequestPolicy policy) {
        setPolicy(policy);
    }

    public AdRequestPolicy getAdRequestPolicy() {
        return getPolicy();
    }

    public void setAdRequestPolicy(AdRequestPolicy policy) {
        setPolicy(policy);
    }

    public AdPolicyHolder.AdPolicyListener getPolicyListener() {
        return policyListener;
    }

    public String getAdsAdvType() {
        return adsAdvType;
    }

    public String getPosId() {
        return posId;
    }

    public String getCodeId() {
        return posId;
    }

    public String getLocalPositionId() {
        return posId;
    }

    public long getTimeout() {
        return timeout;
    }

    public boolean isCacheRequest() {
        return cacheRequest;
    }

    public Map<String, Object> getAdConfig() {
        return adConfig;
    }
}
