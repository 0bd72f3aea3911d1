package com.norrinix.loader.listener;

import android.view.View;

import com.norrinix.loader.NativeViewBinder;

/**
 * 原生视频广告按模板视频的样式给出广告视图
 */
public interface NativeVideo2TemplateVideoAdCallBack {

    View getAdView(NativeViewBinder binder);
}
