package com.norrinix.loader.listener;

import org.json.JSONObject;

/**
 * 开屏广告回调
 */
public interface SplashAdListener extends AdListener {

    void onAdInfo(JSONObject adInfo);

    void onSplashAdPresent();

    void onSplashAdShow();

    void onSplashAdClick();

    void onSplashAdDismiss();

    void onJumpClicked();
}
