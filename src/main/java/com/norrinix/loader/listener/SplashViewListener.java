package com.norrinix.loader.listener;

import org.json.JSONObject;

/**
 * 开屏广告视图回调：SplashView 把广告请求和展示的结果交给使用它的页面
 */
public interface SplashViewListener {

    /**
     * 内部开屏成功，带上广告数据信息
     */
    void onAdInfo(JSONObject adInfo);

    /**
     * 开屏广告请求失败或超时
     */
    void onSplashAdFailed(String errMsg);

    void onSplashAdPresent();

    void onSplashAdShow();

    void onSplashAdClick();

    /**
     * 开屏广告结束（倒计时结束或关闭）
     */
    void onSplashAdDismiss();

    /**
     * 点击了跳过
     */
    void onJumpClicked();
}
