package com.norrinix.loader.listener;

import java.util.List;

/**
 * Draw 信息流模板广告回调
 */
public interface DrawFeedExpressAdListener extends AdListener {

    void onDrawFeedExpressAdLoaded(List<DrawFeedExpressAdCallBack> ads);

    void onAdShow(DrawFeedExpressAdCallBack adCallBack);

    void onAdClicked(DrawFeedExpressAdCallBack adCallBack);

    void onRenderSuccess(DrawFeedExpressAdCallBack adCallBack);

    void onRenderFail(DrawFeedExpressAdCallBack adCallBack, String msg, int code);
}
