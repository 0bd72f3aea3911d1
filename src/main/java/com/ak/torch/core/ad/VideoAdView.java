/*
 * Video player view for an ad. It wraps a VideoPlayerView with a controller chosen by display
 * type. It plays a URL given by loadVideo, pauses on detach and resumes on attach, and reports
 * controller clicks as ad clicks.
 */
package com.ak.torch.core.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ak.base.log.Log2;
import com.ak.torch.video.VideoPlayListener;
import com.ak.torch.video.VideoPlayerView;

/**
 * explain：视频播放器
 */
public final class VideoAdView extends FrameLayout implements View.OnClickListener {

    public TorchSemiNativeAd nativeAd;
    public VideoPlayerView videoView;
    /**
     * Set only when loadVideo receives a non-empty URL. It gates pause and resume.
     */
    public boolean videoLoaded;

    public VideoAdView(Context context, TorchSemiNativeAd semiNativeAd) {
        super(context);

        nativeAd = semiNativeAd;
        // The player is created before the null check, so loadVideo still works for a null ad even
        // though the player is never added.
        videoView = new VideoPlayerView(getContext());

        LayoutParams layoutParams;
        com.ak.torch.player.controller.VideoController videoViewAdapter;
        if (nativeAd == null) {
            Log2.info("无广告对象，无法添加VideoView");
            return;
        }
        int displayType = nativeAd.getINativeAdapter().getDisplayType();
        // Every type other than 10 takes the else branch. Only that branch registers this view as
        // the controller's click listener.
        if (displayType == 10) {
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            videoViewAdapter = com.ak.torch.player.controller.VideoController.create(getContext(), 1);
        } else {
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            videoViewAdapter = com.ak.torch.player.controller.VideoController.create(getContext(), 2);
            videoViewAdapter.setClickListener(this);
        }
        this.videoView.setController(videoViewAdapter);
        layoutParams.gravity = Gravity.CENTER;
        addView(videoView, layoutParams);
    }

    public final void loadVideo(String videoUrl, VideoPlayListener listener) {
        // A null or empty URL does nothing, and videoLoaded stays false.
        if (!TextUtils.isEmpty(videoUrl)) {
            videoView.setVideoPath(videoUrl);
            videoLoaded = true;
            if (listener != null)
                videoView.setVideoListener(listener);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resume is skipped when getPlayState() returns 0 or -1.
        if (videoLoaded && videoView.getVisibility() == View.VISIBLE)
            if (videoView.getPlayState() != 0 && videoView.getPlayState() != -1)
                videoView.resume();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (videoLoaded && videoView.getVisibility() == View.VISIBLE)
            videoView.pause();
    }

    @Override
    public final void onClick(View v) {
        // Same order as NativeAdContainer2.onAdClick: app listener first, then the adapter with a
        // null activity.
        if (nativeAd.getNativeAdListener() != null)
            nativeAd.getNativeAdListener().onAdClick(v);
        nativeAd.getINativeAdapter().onAdClick(null, v);
    }
}
