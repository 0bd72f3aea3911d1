package com.norrinix.loader.listener;

import java.util.List;

/**
 * 原生竖版 Draw 信息流广告回调
 */
public interface NativeDrawFeedAdListener extends AdListener {

    void onDrawFeedExpressAdLoaded(List<NativeDrawFeedAdCallBack> list);

    void onAdShow(NativeDrawFeedAdCallBack adCallBack);

    void onAdClicked(NativeDrawFeedAdCallBack adCallBack);

    void onAdCreativeClick(NativeDrawFeedAdCallBack adCallBack);
}
