package com.norrinix.loader.listener;

import android.view.View;

import java.util.List;

/**
 * 横幅模板广告回调
 */
public interface BannerAdListener extends AdListener {

    void onBannerExpressAdLoaded(List<BannerExpressAdCallBack> ads);

    void onBannerAdShow(BannerExpressAdCallBack adCallBack);

    void onBannerAdClick(BannerExpressAdCallBack adCallBack);

    void onDislike(BannerExpressAdCallBack adCallBack, String value);

    void onRenderSuccess(BannerExpressAdCallBack adCallBack, View adView);

    void onRenderFail(BannerExpressAdCallBack adCallBack, String msg, int code);
}
