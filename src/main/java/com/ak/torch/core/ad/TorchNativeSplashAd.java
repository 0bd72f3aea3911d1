/*
 * Splash ad that reads its linked image state from a SplashAdapter.
 */
package com.ak.torch.core.ad;

import com.ak.torch.base.adapter.INativeAdapter;
import com.ak.torch.base.adapter.SplashAdapter;

/**
 * explain：开屏广告对象
 */
public class TorchNativeSplashAd extends TorchNativeAd {

    public TorchNativeSplashAd(INativeAdapter iNativeAdapter) {
        super(iNativeAdapter);
    }

    /**
     * 是否可以显示关联图
     */
    public boolean isLinked() {
        // Any other adapter type gives false here and "" in getLinkedImage.
        if (adapter instanceof SplashAdapter)
            return ((SplashAdapter) adapter).isLinked();
        return false;
    }

    /**
     * 获取关联图Url
     */
    public String getLinkedImage() {
        if (adapter instanceof SplashAdapter)
            return ((SplashAdapter) adapter).getLinkedImage();
        return "";
    }
}
