package com.norrinix.loader.listener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.immo.Logger;
import com.fenlero.immo.Preconditions;
import com.norrinix.loader.NativeViewBinder;

/**
 * 原生广告返回封装
 */
public abstract class NativeAdCallBack extends AdCallBack {

    public static final String TAG = "NativeAdCallBack";
    //dislike回调
    public OnDislikeListener dislikeListener;

    /**
     * 广告view
     */
    public View adView;

    /**
     * 是否已经销毁
     */
    public boolean destroyed;

    /**
     * 广告是否已经显示
     */
    public boolean adShown;

    /**
     * 广告销毁（回收广告资源）
     */
    public void destroyNativeAd() {
        Logger.warn(TAG, "destroyNativeAd");
        destroyed = true;
        adView = null;
        releaseNativeAd();
    }

    /**
     * 获取广告View
     *
     * @return View
     */
    public View getAdView() {
        return adView;
    }

    /**
     * 是否销毁
     *
     * @return boolean
     */
    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * 广告是否已经加载
     *
     * @return boolean
     */
    public abstract boolean isNativeAdLoaded();

    /**
     * 模拟点击
     *
     * @param view 被点击的view
     * @return 执行结果, true 执行成功, false 执行失败
     */
    public boolean mockClicked(View view, int downX, int UpX, int downY, int UpY) {
        Logger.info(TAG, "mockClicked. not support mock click.");
        return false;
    }

    /**
     * 设置dislike点击回调
     *
     * @param listener listener
     */
    public void setOnDislikeListener(OnDislikeListener listener) {
        dislikeListener = listener;
    }

    /**
     * 渲染广告View
     *
     * @param context  applicationContext
     * @param viewBinder   视图渲染视图
     * @param renderListener 渲染监听
     * @return View
     */
    public abstract View renderAdView(Context context,
                                      NativeViewBinder viewBinder, NativeAdRenderListener renderListener);

    /**
     * 播放原生视频
     */
    public abstract void resumeVideo();

    /**
     * 释放原生广告对象资源
     */
    public abstract void releaseNativeAd();

    /**
     * 处理原生非模板广告的展示
     *
     * @param context         展示ativity
     * @param containerView   广告内容容器
     * @param viewBinder viewBinder
     * @return 显示的view
     */
    public View showNativeAd(Context context, ViewGroup containerView, NativeViewBinder viewBinder) {
        Logger.info(TAG, "showNativeAd");
        Preconditions.checkNotNull(containerView, "containerView不能为null");
        View adView = renderAdView(context, viewBinder, null);
        if (adView != null) {
            adShown = true;
            containerView.addView(adView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            Logger.warn(TAG, "showNativeAd view is null");
        }

        return adView;
    }

}
