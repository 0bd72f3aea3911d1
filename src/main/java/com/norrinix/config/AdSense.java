package com.norrinix.config;

/**
 * 广告位下一个广告源的配置：普通与下载类广告的样式、开屏遮罩
 */
public class AdSense {

    public AdStyleConfig styleConfig;
    public AdStyleConfig downloadStyleConfig;
    public SplashCoverConfig splashCoverConfig;
    public SkipConfig skipConfig;
    public TemplateConfig templateConfig = new TemplateConfig();
    public BannerConfig bannerConfig;
    public SplashFloatConfig floatConfig;
    public SplashPositionConfig positionConfig;

    /**
     * @param isDownloadAd 是否下载类广告
     */
    public AdStyleConfig getStyleConfig(boolean isDownloadAd) {
        return isDownloadAd ? downloadStyleConfig : styleConfig;
    }

    public SplashCoverConfig getSplashCoverConfig() {
        return splashCoverConfig;
    }

    public SkipConfig getSkipConfig() {
        return skipConfig;
    }

    public TemplateConfig getTemplateConfig() {
        return templateConfig;
    }

    public BannerConfig getBannerConfig() {
        return bannerConfig;
    }

    public SplashFloatConfig getFloatConfig() {
        return floatConfig;
    }

    /**
     * @param create 没有配置时是否建一个空的
     */
    public SplashPositionConfig getPositionConfig(boolean create) {
        if (positionConfig == null && create) {
            positionConfig = new SplashPositionConfig();
        }
        return positionConfig;
    }
}
