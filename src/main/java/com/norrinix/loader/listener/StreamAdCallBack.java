/*
 * Stream feed template ad whose subclasses must supply resume playback and the video duration in
 * milliseconds.
 */
package com.norrinix.loader.listener;

/**
 * 流信息广告
 */
public abstract class StreamAdCallBack extends FeedExpressAdCallBack {

    public static final String TAG = "StreamAdCallBack";

    /**
     * 恢复播放
     */
    public abstract void resumeVideo();

    /**
     * 获取广告时长
     *
     * @return 时长（毫秒）
     */
    public abstract int getVideoDuration();
}
