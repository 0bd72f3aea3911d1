/*
 * Outer layout that the app fills with its own views. Click views are registered first.
 * setNativeAd then adds a full-size NativeAdContainer2 that searches this layout for an
 * AdMediaView and wires up click handling.
 */
package com.ak.torch.core.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * explain：多媒体交互布局容器
 */
public class TorchNativeContentAdView extends FrameLayout {

    public TorchSemiNativeAd nativeAd;//原生广告对象
    public NativeAdContainer2 adContainer;//原生视图容器
    public List<View> clickViews;//点击View集合，如：自定义按钮
    public View clickView;//创意View，如：图标、点击区域

    public TorchNativeContentAdView(@NonNull Context context) {
        super(context);
    }

    public TorchNativeContentAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TorchNativeContentAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 关系绑定view之后执行
     */
    public void setNativeAd(TorchSemiNativeAd semiNativeAd) {
        // A null ad is ignored, and so is the ad already bound.
        if (semiNativeAd == null)
            return;
        if (nativeAd != null && nativeAd == semiNativeAd)
            return;

        nativeAd = semiNativeAd;
        // A new container is created for each new ad, with this view as the monitored view.
        adContainer = new NativeAdContainer2(getContext(), this);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        adContainer.setLayoutParams(layoutParams);
        com.ak.base.utils.ViewUtils.addChildView(this, adContainer);

        // Click views must reach the container before bindNativeAd, which registers them with the
        // media adapter.
        adContainer.registerClickViews(clickViews, clickView);
        adContainer.bindNativeAd(semiNativeAd, this);
    }

    /**
     * 关系绑定view之前执行
     *
     * @param clickViews 点击View集合，如：自定义按钮
     * @param clickView  创意View，如：图标、点击区域
     */
    public void registerViewForInteraction(List<View> clickViews, View clickView) {
        // Only takes effect on the next setNativeAd, since the current container already holds the
        // earlier lists.
        this.clickViews = clickViews;
        this.clickView = clickView;
    }

    /**
     * 关系绑定view之前执行
     *
     * @param clickViews 点击View集合，如：自定义按钮
     */
    public void registerViewForInteraction(List<View> clickViews) {
        // Leaves clickView as it was.
        this.clickViews = clickViews;
    }
}
