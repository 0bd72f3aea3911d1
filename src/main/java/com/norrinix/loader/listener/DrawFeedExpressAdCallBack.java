package com.norrinix.loader.listener;

/**
 * Draw 信息流模板广告
 */
public abstract class DrawFeedExpressAdCallBack extends NativeExpressAdCallBack {

    public abstract void resumeVideo();
}
