package com.norrinix.reaper;

import com.norrinix.loader.BuildConfig;

/**
 * 广告SDK的版本与渠道标记
 */
public class BumpVersion {

    public static String value() {
        return BuildConfig.SDK_VERSION_NAME;
    }

    /**
     * 构建时的渠道标记（flavor），"inner" 为内部渠道
     */
    public static String getDefaultChannelFlag() {
        return BuildConfig.FLAVOR;
    }
}
