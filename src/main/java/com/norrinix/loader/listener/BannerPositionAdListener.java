package com.norrinix.loader.listener;

import java.util.List;

/**
 * Banner 位广告回调
 */
public interface BannerPositionAdListener extends AdListener {

    void onBannerPositionAdLoaded(List<BannerPositionAdCallBack> ads);

    void onAdShow(BannerPositionAdCallBack adCallBack);

    void onAdClicked(BannerPositionAdCallBack adCallBack);

    void onDislike(BannerPositionAdCallBack adCallBack, String value);

    void onRenderSuccess(BannerPositionAdCallBack adCallBack);

    void onRenderFail(BannerPositionAdCallBack adCallBack, String msg, int code);
}
