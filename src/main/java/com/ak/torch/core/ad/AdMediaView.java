/*
 * Hosts the media view for an ad inside a FrameLayout. setNativeAd asks the ad for a media
 * adapter, adds the adapter's view as the only child and then starts loading it.
 * NativeAdContainer2 looks for this view in the app layout and reuses its adapter instead of
 * building a second one. The onPause, onResume and recycle methods pass through to the adapter's
 * lifecycle listener and to the adapter itself.
 */
package com.ak.torch.core.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ak.torch.base.listener.TorchVideoLifecycleListener;

/**
 * explain：原生 图文混出视频/图片视图
 */
public class AdMediaView extends FrameLayout {

    public TorchSemiNativeAd nativeAd;
    public com.ak.torch.base.MediaAdapter mediaAdapter;
    public View contentView;
    public TorchVideoLifecycleListener lifecycleListener;

    public AdMediaView(@NonNull Context context) {
        super(context);
    }

    public AdMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The identity check stops a repeat call with the same ad from rebuilding the adapter and
     * reloading the media.
     */
    public final void setNativeAd(TorchSemiNativeAd semiNativeAd) {
        if (nativeAd == semiNativeAd)
            return;

        // Children are cleared before anything else, so the old content is detached even when the
        // new ad is null.
        removeAllViews();

        nativeAd = semiNativeAd;
        // A null ad leaves the view empty but keeps the earlier mediaAdapter and contentView
        // fields.
        if (semiNativeAd == null)
            return;

        mediaAdapter = nativeAd.createMediaAdapter(getContext());
        lifecycleListener = mediaAdapter != null ? mediaAdapter.getVideoLifecycleListener() : null;
        contentView = mediaAdapter != null ? mediaAdapter.getView() : null;
        // load runs only after the view is added. When the adapter returns no view, nothing is
        // added and load is skipped; TorchMediaAdapter does this when the ad has no video.
        if (contentView != null) {
            addView(contentView);
            mediaAdapter.load();
        }
        requestLayout();
    }

    /**
     * The adapter from TorchSemiNativeAd.createMediaAdapter returns a null lifecycle listener, so
     * with it this method and onResume do nothing.
     */
    public void onPause() {
        if (lifecycleListener != null)
            lifecycleListener.onPause();
    }

    public void onResume() {
        if (lifecycleListener != null)
            lifecycleListener.onResume();
    }

    public void recycle() {
        if (mediaAdapter != null)
            mediaAdapter.release();
    }

    public final com.ak.torch.base.MediaAdapter getMediaAdapter() {
        return mediaAdapter;
    }
}
