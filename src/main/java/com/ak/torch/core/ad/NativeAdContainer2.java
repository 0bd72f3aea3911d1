/*
 * Invisible layer that TorchNativeContentAdView inserts to connect an ad to its views. It acts as
 * the OnNativeAdListener for clicks, shows and errors. Each event goes first to the app's
 * listener, when one is set, and then to the ad's adapter. Attach, detach and visibility changes
 * are passed to a VisibilityMonitor. bindNativeAd either reuses an AdMediaView found in the layout
 * or creates a media adapter, then registers the stored click views with it.
 */
package com.ak.torch.core.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ak.base.log.Log2;
import com.ak.torch.base.listener.OnNativeAdListener;

import java.util.List;

/**
 * explain：原生视图容器
 */
public final class NativeAdContainer2 extends FrameLayout implements OnNativeAdListener {

    public TorchSemiNativeAd nativeAd;
    public List<View> clickViews;
    public View clickView;
    public com.ak.torch.base.MediaAdapter mediaAdapter;
    /**
     * Built in the constructor with the outer content view and this container as its listener.
     */
    public com.ak.torch.core.ad.monitor.VisibilityMonitor visibilityMonitor;//view可见监测

    public NativeAdContainer2(Context context, TorchNativeContentAdView view) {
        super(context);
        visibilityMonitor = new com.ak.torch.core.ad.monitor.VisibilityMonitor(view, this);
    }

    /**
     * Must be called before bindNativeAd, which hands these views to the media adapter.
     * TorchNativeContentAdView keeps this order.
     */
    public final void registerClickViews(List<View> clickViews, View clickView) {
        this.clickViews = clickViews;
        this.clickView = clickView;
    }

    /**
     * Needs nativeAd to be set by bindNativeAd first. The adapter is always notified, with a null
     * activity, whether or not an app listener exists.
     */
    @Override
    public final void onAdClick(View view) {
        Log2.info("广告点击");
        if (hasNativeAdListener()) {
            nativeAd.getNativeAdListener().onAdClick(view);
        }

        nativeAd.getINativeAdapter().onAdClick(null, view);
    }

    @Override
    public final void onAdShow(View view) {
        Log2.info("广告展示");
        if (hasNativeAdListener()) {
            nativeAd.getNativeAdListener().onAdShow(view);
        }

        // Show events reach the adapter with the flag false and 0 as the last argument.
        nativeAd.getINativeAdapter().onAdShowed(view, false, 0);
    }

    /**
     * Errors reach only the app listener, not the adapter.
     */
    @Override
    public final void onAdError(int errorcode, String message) {
        Log2.info("广告错误");
        if (hasNativeAdListener()) {
            nativeAd.getNativeAdListener().onAdError(errorcode, message);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        visibilityMonitor.onAttached();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        visibilityMonitor.onDetached();
    }

    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        visibilityMonitor.onVisibilityChanged();
    }

    public final void bindNativeAd(TorchSemiNativeAd semiNativeAd, ViewGroup viewGroup) {
        if (nativeAd == semiNativeAd)
            return;

        nativeAd = semiNativeAd;
        // The show tracker is checked after the new ad is assigned, so the check sees the new ad.
        visibilityMonitor.getShowTracker().check();

        // The old adapter is released and the field is cleared, so a null value after
        // findMediaView means no AdMediaView was found.
        if (mediaAdapter != null)
            mediaAdapter.release();
        mediaAdapter = null;
        findMediaView(viewGroup);
        if (mediaAdapter == null)
            mediaAdapter = nativeAd.createMediaAdapter(getContext());
        // optInt returns 0 when "plid" is missing, so only content whose plid is 10 gets the
        // container view added.
        if (nativeAd.getINativeAdapter().getContent().optInt("plid") == 10) {
            if (mediaAdapter != null) {
                com.ak.base.utils.ViewUtils.addChildView(this, mediaAdapter.getContainerView());
            }
        }

        // This registration happens last, with whichever adapter was found or created.
        if (mediaAdapter != null)
            mediaAdapter.registerViewForInteraction(clickViews, clickView, this);
    }

    private boolean hasNativeAdListener() {
        return nativeAd.getNativeAdListener() != null;
    }

    // 在布局中查找AdMediaView，找到后绑定广告并复用它的媒体适配器
    private void findMediaView(ViewGroup viewGroup) {
        // The search is depth-first. return ends only the current level, so if a parent later
        // meets another AdMediaView, that view is also bound and its adapter replaces
        // mediaAdapter.
        final int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                if (child instanceof AdMediaView) {
                    AdMediaView mediaView = ((AdMediaView) child);
                    mediaView.setNativeAd(nativeAd);
                    mediaAdapter = mediaView.getMediaAdapter();
                    return;
                }
                findMediaView(((ViewGroup) child));
            }
        }
    }
}
