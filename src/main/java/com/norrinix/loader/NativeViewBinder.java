/*
 * Mutable holder that maps parts of a self-rendered view to int ids, plus one
 * FrameLayout.LayoutParams. Callers fill it through setters that return this, so the calls can be
 * chained, and read it back through plain getters. No value is checked. Int fields start at 0,
 * except closeViewResId, which starts at -1. The deprecated fields still store and return values
 * like the others. setGdtAdLogoParams returns void, so it cannot sit inside a chain.
 */
package com.norrinix.loader;

import android.widget.FrameLayout;

/**
 * 自渲染view的绑定关系
 */
public class NativeViewBinder {

    /**
     * Each int field holds exactly the value passed to its setter, including 0 or negative
     * numbers.
     */
    public int titleTextView;
    public int descTextView;
    public int creativeButton;
    public int iconImageView;
    public int mainImageView;
    public int appNameTextView;
    /**
     * Deprecation only marks this field; its setter and getter still work as they did.
     */
    @Deprecated
    public int adFlagTextView;
    @Deprecated
    public int adFlagImageView;
    @Deprecated
    public int adSourceTextView;
    @Deprecated
    public int adSourceLogoView;
    /**
     * adSourceView is a separate field from the deprecated adSourceTextView and adSourceLogoView;
     * setting one does not set the others.
     */
    public int adSourceView;
    public int videoView;
    /**
     * The three group image fields are independent slots; nothing requires all three to be set
     * together.
     */
    public int groupImageView1;
    public int groupImageView2;
    public int groupImageView3;
    public int layoutId;
    public int adCloseView;
    /**
     * Stays null until setGdtAdLogoParams runs. The field keeps the caller's object reference, so
     * later changes the caller makes to that object show through getGdtAdLogoParams.
     */
    public FrameLayout.LayoutParams gdtAdLogoParams;
    /**
     * Starts at -1 while every other int field starts at 0. It is kept apart from adCloseView, and
     * each has its own setter and getter.
     */
    public int closeViewResId = -1;

    public int getAdCloseView() {
        return adCloseView;
    }

    public int getAdFlagImageView() {
        return adFlagImageView;
    }

    public int getAdFlagTextView() {
        return adFlagTextView;
    }

    public int getAdSourceLogoView() {
        return adSourceLogoView;
    }

    public int getAdSourceTextView() {
        return adSourceTextView;
    }

    public int getAdSourceView() {
        return adSourceView;
    }

    public int getAppNameTextView() {
        return appNameTextView;
    }

    /**
     * Returns -1 when setCloseViewResID was never called.
     */
    public int getCloseViewResID() {
        return closeViewResId;
    }

    public int getCreativeButton() {
        return creativeButton;
    }

    public int getDescTextView() {
        return descTextView;
    }

    public FrameLayout.LayoutParams getGdtAdLogoParams() {
        return gdtAdLogoParams;
    }

    public int getGroupImageView1() {
        return groupImageView1;
    }

    public int getGroupImageView2() {
        return groupImageView2;
    }

    public int getGroupImageView3() {
        return groupImageView3;
    }

    public int getIconImageView() {
        return iconImageView;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getMainImageView() {
        return mainImageView;
    }

    public int getTitleTextView() {
        return titleTextView;
    }

    public int getVideoView() {
        return videoView;
    }

    /**
     * Returning this allows chains such as new
     * NativeViewBinder().setLayoutId(a).setTitleTextView(b).setAdCloseView(c).
     */
    public NativeViewBinder setAdCloseView(int adCloseView) {
        this.adCloseView = adCloseView;
        return this;
    }

    /**
     * @param adFlagImageView 图片的资源IDimageView
     * @return NativeViewBinder
     * @deprecated 禁用
     */
    @Deprecated
    public NativeViewBinder setAdFlagImageView(int adFlagImageView) {
        this.adFlagImageView = adFlagImageView;
        return this;
    }

    /**
     * @param adFlagTextView 文本
     * @return NativeViewBinder
     * @deprecated 禁用
     */
    @Deprecated
    public NativeViewBinder setAdFlagTextView(int adFlagTextView) {
        this.adFlagTextView = adFlagTextView;
        return this;
    }

    /**
     * @param adSourceLogoView 来源的资源图片ImageView
     * @return NativeViewBinder
     * @deprecated 禁用
     */
    @Deprecated
    public NativeViewBinder setAdSourceLogoView(int adSourceLogoView) {
        this.adSourceLogoView = adSourceLogoView;
        return this;
    }

    /**
     * @param adSourceTextView 资源文本
     * @return NativeViewBinder
     * @deprecated 禁用
     */
    @Deprecated
    public NativeViewBinder setAdSourceTextView(int adSourceTextView) {
        this.adSourceTextView = adSourceTextView;
        return this;
    }

    public NativeViewBinder setAdSourceView(int adSourceView) {
        this.adSourceView = adSourceView;
        return this;
    }

    public NativeViewBinder setAppNameTextView(int appNameTextView) {
        this.appNameTextView = appNameTextView;
        return this;
    }

    /**
     * Any int is accepted, including -1, which is the same as the untouched default.
     */
    public NativeViewBinder setCloseViewResID(int closeViewResId) {
        this.closeViewResId = closeViewResId;
        return this;
    }

    public NativeViewBinder setCreativeButton(int creativeButton) {
        this.creativeButton = creativeButton;
        return this;
    }

    public NativeViewBinder setDescTextView(int descTextView) {
        this.descTextView = descTextView;
        return this;
    }

    /**
     * Unlike the other setters this returns void, so it must be called as its own statement after
     * a chain.
     */
    public void setGdtAdLogoParams(FrameLayout.LayoutParams gdtAdLogoParams) {
        this.gdtAdLogoParams = gdtAdLogoParams;
    }

    public NativeViewBinder setGroupImageView1(int groupImageView1) {
        this.groupImageView1 = groupImageView1;
        return this;
    }

    public NativeViewBinder setGroupImageView2(int groupImageView2) {
        this.groupImageView2 = groupImageView2;
        return this;
    }

    public NativeViewBinder setGroupImageView3(int groupImageView3) {
        this.groupImageView3 = groupImageView3;
        return this;
    }

    /**
     * 布局id
     *
     * @param layoutId 布局ID
     * @return NativeViewBinder
     */
    public NativeViewBinder setLayoutId(int layoutId) {
        // layoutId has no default other than 0, and nothing here checks that it was set before
        // use.
        this.layoutId = layoutId;
        return this;
    }

    public NativeViewBinder setIconImageView(int iconImageView) {
        this.iconImageView = iconImageView;
        return this;
    }

    public NativeViewBinder setMainImageView(int mainImageView) {
        this.mainImageView = mainImageView;
        return this;
    }

    public NativeViewBinder setTitleTextView(int titleTextView) {
        this.titleTextView = titleTextView;
        return this;
    }

    /**
     * The last setter in the chain family; like the rest, it overwrites any earlier value.
     */
    public NativeViewBinder setVideoView(int videoView) {
        this.videoView = videoView;
        return this;
    }
}
