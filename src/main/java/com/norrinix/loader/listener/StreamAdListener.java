package com.norrinix.loader.listener;

import java.util.List;

/**
 * 信息流（贴片）广告回调
 */
public interface StreamAdListener extends AdListener {

    void onStreamAdLoaded(List<StreamAdCallBack> list);

    void onAdShow(StreamAdCallBack adCallBack);

    void onAdClicked(StreamAdCallBack adCallBack);

    void onRenderSuccess(StreamAdCallBack adCallBack);

    void onRenderFail(StreamAdCallBack adCallBack, String msg, int code);
}
