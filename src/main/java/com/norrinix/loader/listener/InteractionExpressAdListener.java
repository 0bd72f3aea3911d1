package com.norrinix.loader.listener;

import java.util.List;

/**
 * 插屏模板广告回调
 */
public interface InteractionExpressAdListener extends AdListener {

    void onInteractionExpressAdLoaded(List<InteractionExpressAdCallBack> list);

    void onAdShow(InteractionExpressAdCallBack adCallBack);

    void onAdClicked(InteractionExpressAdCallBack adCallBack);

    void onAdClosed(InteractionExpressAdCallBack adCallBack);

    void onRenderSuccess(InteractionExpressAdCallBack adCallBack);

    void onRenderFail(InteractionExpressAdCallBack adCallBack, String msg, int code);
}
