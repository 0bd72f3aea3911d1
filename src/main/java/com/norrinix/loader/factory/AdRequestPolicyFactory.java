package com.norrinix.loader.factory;

import com.norrinix.loader.policy.SplashPolicy;

/**
 * 创建广告请求策略的构建器
 */
public class AdRequestPolicyFactory {

    public static SplashPolicy.Builder createSplashPolicyBuilder() {
        return new SplashPolicy.Builder();
    }
}
