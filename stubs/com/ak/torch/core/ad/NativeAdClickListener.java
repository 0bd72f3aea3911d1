package com.ak.torch.core.ad;

import android.view.View;

import com.ak.torch.base.listener.OnNativeAdListener;

/** Stand-in for the Torch ad SDK's click listener (com.ak.torch.core.ad.NativeAdClickListener): hands each click to the ad listener. */
public class NativeAdClickListener implements View.OnClickListener {
    private final OnNativeAdListener listener;

    public NativeAdClickListener(OnNativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onAdClick(v);
        }
    }
}
