package com.norrinix.wrapper;

/**
 * 按广告信息预加载、展示时的回调；联盟包装类都不支持这种加载
 */
public interface AdLoadCallback {
}
