package com.norrinix.loader.listener;

import android.app.Activity;

/**
 * 原生模板广告
 */
public abstract class NativeExpressAdCallBack extends FeedExpressAdCallBack {

    public abstract void setDislikeContext(Activity activity);

    public abstract void setDislikeContext(Activity activity, OnDislikeListener listener);
}
