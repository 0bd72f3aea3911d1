package com.ak.torch.base.listener;

import android.view.View;

/** Stand-in for the Torch ad SDK's native ad listener (com.ak.torch.base.listener.OnNativeAdListener). */
public interface OnNativeAdListener {
    void onAdClick(View view);

    void onAdShow(View view);

    void onAdError(int errorCode, String message);
}
