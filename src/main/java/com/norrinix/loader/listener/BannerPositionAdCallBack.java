package com.norrinix.loader.listener;

import android.app.Activity;

import com.fenlero.immo.Logger;

/**
 * Banner 模版广告返回封装类
 */
public abstract class BannerPositionAdCallBack extends FeedExpressAdCallBack {

    public static final String TAG = "BannerPositionAdCallBack";

    /**
     * 设置dislike
     * @param activity 用于显示回调
     */
    public abstract void setDislikeContext(Activity activity);

    /**
     * 设置dislike
     * @param activity 用于显示回调
     * @param dislikeListener 点击回调
     */
    public abstract void setDislikeContext(Activity activity, OnDislikeListener dislikeListener);

    /**
     * 恢复播放（不执行任何操作）
     */
    public void resumeVideo() {
        Logger.info(TAG, "resumeVideo. do nothing!");
    }
}
