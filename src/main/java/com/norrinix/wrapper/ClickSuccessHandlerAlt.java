/*
 * Click verifier callback like ClickSuccessHandler, except that success forwards the stored view
 * and clickable flag to the listener's response directly.
 */
package com.norrinix.wrapper;

import android.view.View;

import com.fenlero.immo.ClickVerifier;

public class ClickSuccessHandlerAlt implements ClickVerifier.ClickVerifyCallback {
    public final BaiduNativeClickListener outer;
    public final View view;
    public final boolean clickable;

    public ClickSuccessHandlerAlt(BaiduNativeClickListener outer, View view, boolean clickable) {
        this.outer = outer;
        this.view = view;
        this.clickable = clickable;
    }

    @Override
    public void success() {
        outer.response.handleClick(view, clickable);
    }
}
