package com.norrinix.loader.policy;

/**
 * 广告请求策略的构建器
 */
public interface AdRequestPolicyBuilder {

    AdRequestPolicy build();
}
