package com.norrinix.wrapper;

import com.norrinix.ad.AdInfo2;
import com.norrinix.loader.policy.AdRequestPolicy;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求策略与它的结果
 */
public class AdPolicyHolder {

    /**
     * 联盟回调把加载到的广告和成功、展示状态记在这里，再由 getResult 生成交出的结果
     */
    public static class AdPolicyListener {
        public AdRequestPolicy policy;
        public final List<AdInfo2> adInfos = new ArrayList<>();
        public boolean success;
        public boolean shown;

        public AdPolicyListener(AdRequestPolicy policy) {
            this.policy = policy;
        }

        public AdRequestPolicy getPolicy() {
            return policy;
        }

        public AdPolicyListener setAdInfo(AdInfo2 adInfo) {
            adInfos.clear();
            adInfos.add(adInfo);
            return this;
        }

        public AdPolicyListener addAdInfo(AdInfo2 adInfo) {
            adInfos.add(adInfo);
            return this;
        }

        public List<AdInfo2> getAdInfos() {
            return adInfos;
        }

        public AdPolicyListener setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        public AdPolicyListener setSucceed(boolean success) {
            return setSuccess(success);
        }

        public AdPolicyListener setReady(boolean success) {
            return setSuccess(success);
        }

        public AdPolicyListener setLoadSuccess(boolean success) {
            return setSuccess(success);
        }

        public AdPolicyListener setLoadCompleted(boolean success) {
            return setSuccess(success);
        }

        public void setShown(boolean shown) {
            this.shown = shown;
        }

        public AdLoadResult getResult() {
            AdLoadResult result = new AdLoadResult();
            result.policy = policy;
            result.adInfos.addAll(adInfos);
            result.success = success;
            result.shown = shown;
            return result;
        }

        public AdLoadResult getResponse() {
            return getResult();
        }

        public AdLoadResult getLoadResult() {
            return getResult();
        }

        public AdLoadResult build() {
            return getResult();
        }
    }
}
