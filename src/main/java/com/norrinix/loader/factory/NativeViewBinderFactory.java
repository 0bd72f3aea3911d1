package com.norrinix.loader.factory;

import android.content.Context;

import com.norrinix.common.Device;
import com.norrinix.config.BannerConfig;
import com.norrinix.loader.BannerPositionViewBinder;
import com.norrinix.loader.listener.NativeAdCallBack;
import com.norrinix.loader.policy.BannerPositionPolicy;

/**
 * 创建原生广告渲染用的 viewBinder
 */
public class NativeViewBinderFactory {

    /**
     * 横幅位：宽度未设置时取屏幕宽度，高度未设置时按广告尺寸的宽高比算出
     */
    public static BannerPositionViewBinder createBannerPositionViewBinder(Context context, BannerConfig bannerConfig,
            BannerPositionPolicy.AdSize adSize, int width, int height, boolean showCloseView, NativeAdCallBack nativeAd) {
        int viewWidth = width > 0 ? width : Device.getScreenWidth(context);
        int viewHeight = height > 0 ? height : adSize.getHeight(viewWidth);
        BannerPositionViewBinder binder = new BannerPositionViewBinder();
        binder.setBannerConf(bannerConfig)
                .setShowCloseView(showCloseView)
                .setWidth(viewWidth)
                .setHeight(viewHeight);
        return binder;
    }
}
