/*
 * Holds one loaded native ad from a batch and exposes it to the app as a SimpleNativeAdCallBack.
 * renderAdView creates a full-size GdtFrameLayout and inflates the app layout through
 * createAdView, which also attaches a NativeEventListener to the ad data. It then wraps that view
 * in a NativeAdContainer bound to the ad data. The binding is done at once when the loader has an
 * activity, and otherwise deferred to AttachedListener until the layout is attached. getAdView
 * returns the layout from the last render. The lifecycle methods touch adData only while the
 * callback is not destroyed.
 */
package com.norrinix.wrapper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenlero.immo.Logger;
import com.fenlero.immo.Preconditions;
import com.norrinix.ad.AdInfo2;
import com.norrinix.loader.NativeViewBinder;
import com.norrinix.loader.listener.NativeAdListener;
import com.norrinix.loader.listener.NativeAdRenderListener;
import com.norrinix.loader.listener.SimpleNativeAdCallBack;
import com.norrinix.loader.policy.NativePolicy;
import com.norrinix.loader.view.GdtFrameLayout;
import com.norrinix.loader.view.NativeAdViewHolder;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;

public class NativeRenderCallBack extends SimpleNativeAdCallBack {
    public final NativeUnifiedADData adData;
    /**
     * Set by createAdView only for ad pattern type 2, and then bound in bindAdViewToContainer;
     * null means no media binding.
     */
    public MediaView mediaView = null;
    public final AdInfo2 adInfoItem;
    /**
     * The whole list from the load callback, shared by every callback in the same batch.
     */
    public final List adInfos;
    public final AdLoadListener2 loadListener;
    /**
     * Null until renderAdView runs; each successful render replaces it.
     */
    public GdtFrameLayout gdtFrameLayout;

    public NativeRenderCallBack(AdLoadListener2 loadListener, NativeUnifiedADData data, AdInfo2 adInfoItem, List adInfos) {
        this.loadListener = loadListener;
        this.adData = data;
        this.adInfoItem = adInfoItem;
        this.adInfos = adInfos;
    }

    /**
     * Static bridge that lets AttachedListener call the private bind method on a given callback.
     */
    public static NativeAdContainer bindAdViewToContainerFor(NativeRenderCallBack callBack, Context context, NativeUnifiedADData adData, MediaView mediaView, View adView, NativeViewBinder nativeViewBinder) {
        return callBack.bindAdViewToContainer(context, adData, mediaView, adView, nativeViewBinder);
    }

    @Override
    public View getAdView() {
        Logger.debug(GDTSDKWrapper.getTag(), "requestNativeAd#onADLoaded#getAdView gdtParent is null? " + (this.gdtFrameLayout == null));
        return this.gdtFrameLayout;
    }

    @Override
    public synchronized boolean isNativeAdLoaded() {
        Logger.debug(GDTSDKWrapper.getTag(), "isNativeAdLoaded");
        // True while this ad is not destroyed and the shared batch list is non-empty.
        return !this.isDestroyed() && this.adInfos != null && this.adInfos.size() > 0;
    }

    @Override
    public View renderAdView(Context context, NativeViewBinder nativeViewBinder, NativeAdRenderListener nativeAdRenderListener) {
        Logger.debug(GDTSDKWrapper.getTag(), "requestNativeAd#onADLoaded#renderAdView");
        // Null arguments fail here even for a destroyed ad, because these checks come first.
        Preconditions.checkNotNull((Object) context, "context不能为null");
        Preconditions.checkNotNull(nativeViewBinder, "nativeViewBinder不能为null");
        if (this.isDestroyed()) {
            Logger.debug(GDTSDKWrapper.getTag(), "requestNativeAd#onADLoaded#renderAdView isDestroyed return null");
            return null;
        } else if (this.adShown) {
            Logger.debug(GDTSDKWrapper.getTag(), "requestNativeAd#onADLoaded#renderAdView isAdShown return null");
            return null;
        } else {
            // The frame is created before inflation, so it is returned even when createAdView
            // gives null; it then stays empty.
            this.gdtFrameLayout = new GdtFrameLayout(context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            this.gdtFrameLayout.setLayoutParams(layoutParams);
            View view = this.createAdView(context, this.adData, this.loadListener.policy, this.adInfoItem, nativeViewBinder, this, nativeAdRenderListener);
            // The loader's activity allows immediate binding; without it, the container is added
            // on first attach.
            if (this.loadListener.activity != null) {
                if (this.gdtFrameLayout != null && view != null) {
                    this.gdtFrameLayout.addView(this.bindAdViewToContainer(this.loadListener.activity, this.adData, this.mediaView, view, nativeViewBinder));
                }
            } else {
                this.gdtFrameLayout.setOnAttachedToWindowListener(new AttachedListener(this, view, nativeViewBinder));
            }

            return this.gdtFrameLayout;
        }
    }

    @Override
    public synchronized void resumeVideo() {
        Logger.debug(GDTSDKWrapper.getTag(), "resumeVideo");
        if (!this.isDestroyed()) {
            this.adData.resume();
        } else {
            Logger.debug(GDTSDKWrapper.getTag(), "resumeVideo isDestroyed ignore resume");
        }

    }

    @Override
    public synchronized void releaseNativeAd() {
        Logger.debug(GDTSDKWrapper.getTag(), "releaseAd");
        if (!this.isDestroyed()) {
            this.adData.destroy();
        } else {
            Logger.debug(GDTSDKWrapper.getTag(), "releaseAd isDestroyed ignore destroy");
        }

    }

    private View createAdView(Context context, NativeUnifiedADData adItem, NativePolicy policy, AdInfo2 adInfoItem, NativeViewBinder nativeViewBinder, SimpleNativeAdCallBack callback, NativeAdRenderListener nativeAdRenderListener) {
        // App ads are marked type 2 on the AdInfo before inflation, so the view holder sees the
        // updated type.
        if (adItem.isAppAd()) {
            adInfoItem.setAdType(2);
        }

        // Without an app listener no view is built, and renderAdView returns an empty frame.
        NativeAdListener listener = policy.getListener();
        if (listener == null) {
            Logger.error(GDTSDKWrapper.getTag(), "The NativeAdListener is null");
            return null;
        } else {
            NativeAdViewHolder viewBinder = new NativeAdViewHolder(context, nativeViewBinder, listener, callback, nativeAdRenderListener);
            if (!viewBinder.isInflateLayout()) {
                Logger.error(GDTSDKWrapper.getTag(), "inflateNativeAdView adView is null");
                return null;
            } else {
                // The media view is created before inflate and kept in the field for
                // bindAdViewToContainer.
                if (adItem.getAdPatternType() == 2) {
                    this.mediaView = GDTSDKWrapper.createMediaView(this.loadListener.requester.wrapper, context, viewBinder);
                }

                View adView = viewBinder.inflate(adInfoItem);
                adItem.setNativeAdEventListener(new NativeEventListener(this, adInfoItem, listener, callback, adItem));
                return adView;
            }
        }
    }

    private NativeAdContainer bindAdViewToContainer(Context context, NativeUnifiedADData adData, MediaView mediaView, View adView, NativeViewBinder nativeViewBinder) {
        // Only the root ad view is registered as clickable.
        List<View> adClickViews = new ArrayList<>();
        adClickViews.add(adView);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
        if (layoutParams != null) {
            // Explicit sizes carry over, e.g. 600x400 gives a 600x400 container; MATCH_PARENT (-1)
            // or WRAP_CONTENT (-2) fail the >0 test, and the container fills its parent.
            if (layoutParams.width > 0 && layoutParams.height > 0) {
                lp = new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height);
            }

            Logger.debug(GDTSDKWrapper.getTag(), "bindAdViewToContainer. layoutParams.width: " + layoutParams.width + ", layoutParams.height: " + layoutParams.height);
        } else {
            Logger.debug(GDTSDKWrapper.getTag(), "bindAdViewToContainer. layoutParams is null");
        }

        NativeAdContainer nativeAdContainer = new NativeAdContainer(context);
        nativeAdContainer.setLayoutParams(lp);
        nativeAdContainer.addView(adView);
        // The binder supplies the ad logo's layout params.
        adData.bindAdToView(context, nativeAdContainer, nativeViewBinder.getGdtAdLogoParams(), adClickViews);
        if (mediaView != null) {
            GDTSDKWrapper.bindMediaView(this.loadListener.requester.wrapper, adData, mediaView);
        }

        return nativeAdContainer;
    }
}
