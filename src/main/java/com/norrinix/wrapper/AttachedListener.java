/*
 * Binds a native ad view once its GdtFrameLayout is attached to a window.
 * NativeRenderCallBack.renderAdView installs this listener when no activity is known. On the first
 * attach it picks an activity from the layout, or the wrapper's context if none is found. It then
 * adds the bound NativeAdContainer to the layout.
 */
package com.norrinix.wrapper;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.fenlero.immo.ContextHelper;
import com.fenlero.immo.Logger;
import com.norrinix.loader.NativeViewBinder;
import com.norrinix.loader.view.GdtFrameLayout;

public class AttachedListener implements GdtFrameLayout.AttachedToWindowListener {
    public final NativeRenderCallBack outer;
    public final View view;
    public final NativeViewBinder binder;
    /**
     * Guards against binding a second container if the layout is attached again.
     */
    public boolean handled;

    public AttachedListener(NativeRenderCallBack outer, View view, NativeViewBinder binder) {
        this.outer = outer;
        this.view = view;
        this.binder = binder;
        this.handled = false;
    }

    @Override
    public void onAttachedToWindow() {
        if (!handled) {
            this.handled = true;
            Logger.debug(GDTSDKWrapper.getTag(), "requestNativeAd#onADLoaded#getAdView#onAttachedToWindow_" + this.outer.adData.getTitle());
            // The activity is looked up from the layout that now has a window, not from the
            // loader.
            Context context = ContextHelper.findActivity(this.outer.gdtFrameLayout);
            if (context == null) {
                Logger.debug(GDTSDKWrapper.getTag(), "activity not found");
                context = this.outer.loadListener.requester.wrapper.context;
            }

            FrameLayout gdtFrameLayout = this.outer.gdtFrameLayout;
            // View is null when createAdView failed; the frame then stays empty.
            if (gdtFrameLayout != null && this.view != null) {
                gdtFrameLayout.addView(NativeRenderCallBack.bindAdViewToContainerFor(this.outer, context, this.outer.adData, this.outer.mediaView, this.view, this.binder));
            }

        }
    }

    @Override
    public void onDetachedFromWindow() {
    }
}
