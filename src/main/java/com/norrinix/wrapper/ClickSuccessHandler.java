/*
 * Click verifier callback: once verification succeeds, it passes the stored view and clickable
 * flag to the native response of the given click listener.
 */
package com.norrinix.wrapper;

import android.view.View;

import com.fenlero.immo.ClickVerifier;

public class ClickSuccessHandler implements ClickVerifier.ClickVerifyCallback {
    public final BaiduNativeClickListener outer;
    public final View view;
    public final boolean clickable;

    public ClickSuccessHandler(BaiduNativeClickListener outer, View view, boolean clickable) {
        this.outer = outer;
        this.view = view;
        this.clickable = clickable;
    }

    public ClickSuccessHandler() {
        this(null, null, false);
    }

    @Override
    public void success() {
        onVerified();
    }

    /**
     * success delegates here, so the forwarding can also be triggered directly.
     */
    public void onVerified() {
        outer.response.handleClick(view, clickable);
    }
}
