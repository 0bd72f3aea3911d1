/*
 * MediaAdapter that wraps a VideoAdView. It shows the view only when the ad has video, and it
 * loads the ad's video URL with itself as the play listener. Player callbacks become BaseNativeAd
 * video event codes sent to the ad's adapter. Click registration puts a NativeAdClickListener on
 * each given view.
 */
package com.ak.torch.core.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ak.base.log.Log2;
import com.ak.torch.base.listener.OnNativeAdListener;
import com.ak.torch.base.listener.TorchVideoLifecycleListener;
import com.ak.torch.video.VideoPlayListener;

import java.util.List;

/**
 * explain：原生视频播放器适配对象
 */
public final class TorchMediaAdapter implements VideoPlayListener, com.ak.torch.base.MediaAdapter {

    public TorchSemiNativeAd nativeAd;
    public VideoAdView videoContainer;

    public TorchMediaAdapter(Context context, TorchSemiNativeAd semiNativeAd) {
        this.nativeAd = semiNativeAd;

        int displayType = semiNativeAd.getINativeAdapter().getDisplayType();
        videoContainer = new VideoAdView(context, semiNativeAd);
        // Display type 10 fills both directions, and 11 fills the width and wraps the height. Any
        // other type gets no layout params here.
        if (displayType == 10)
            videoContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        else if (displayType == 11)
            videoContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    @Override
    public final ViewGroup getContainerView() {
        // Always null.
        return null;
    }

    @Override
    public final View getView() {
        // Returning null here makes AdMediaView add nothing and skip load.
        if (!nativeAd.adapter.hasVideo())
            return null;
        return videoContainer;
    }

    @Override
    public final TorchVideoLifecycleListener getVideoLifecycleListener() {
        // No lifecycle listener, so AdMediaView's onPause and onResume have no effect.
        return null;
    }

    @Override
    public final void load() {
        // Needs videoContainer, so it must run before release.
        videoContainer.loadVideo(nativeAd.adapter.getVideoUrl(), this);
    }

    @Override
    public final void release() {
        // Only drops the reference. Any later callback passes null as the view to onVideoChanged.
        if (videoContainer != null)
            videoContainer = null;
    }

    @Override
    public final void registerViewForInteraction(List<View> clickViews, View clickView, OnNativeAdListener listener) {
        // A null or empty list also skips clickView, because the method returns before reaching
        // it.
        if (clickViews == null || clickViews.isEmpty()) {
            Log2.debug("没有注册点击行为View，请自检registerViewForInteraction()是否被调用");
            return;
        }

        // Each view gets its own listener object, and all of them wrap the same
        // OnNativeAdListener.
        for (View clickItem : clickViews) {
            clickItem.setOnClickListener(createClickListener(listener));
        }

        if (clickView != null) {
            clickView.setOnClickListener(createClickListener(listener));
        }
    }

    @Override
    public final void onVideoStart(int sSize, int tSize) {
        // sSize is passed as the time and tSize is ignored. Each event passes 0 as its last
        // argument.
        nativeAd.getINativeAdapter().onVideoChanged(videoContainer, BaseNativeAd.EVENT_VIDEO_START, sSize, 0);
    }

    @Override
    public final void onVideoProgress(int sSize, int tSize) {
        // Only sSize is forwarded as progress.
        nativeAd.getINativeAdapter().updateVideoProgress(sSize);
    }

    @Override
    public final void onVideoPause(int size) {
        nativeAd.getINativeAdapter().onVideoChanged(videoContainer, BaseNativeAd.EVENT_VIDEO_PAUSE, size, 0);
    }

    @Override
    public final void onVideoResume(int size) {
        nativeAd.getINativeAdapter().onVideoChanged(videoContainer, BaseNativeAd.EVENT_VIDEO_RESUME, size, 0);
    }

    @Override
    public final void onVideoStop(int size) {
        nativeAd.getINativeAdapter().onVideoChanged(videoContainer, BaseNativeAd.EVENT_VIDEO_STOP, size, 0);
    }

    @Override
    public final void onVideoEnd(int size) {
        nativeAd.getINativeAdapter().onVideoChanged(videoContainer, BaseNativeAd.EVENT_VIDEO_END, size, 0);
    }

    @Override
    public final void onVideoError(int size) {
    }

    public static View.OnClickListener createClickListener(OnNativeAdListener listener) {
        return new NativeAdClickListener(listener);
    }


}
