package com.norrinix.loader.listener;

/**
 * 广告请求回调的基础接口：请求失败或没有广告时回调 onFailed
 */
public interface AdListener {

    void onFailed(String requestId, String errMsg);
}
