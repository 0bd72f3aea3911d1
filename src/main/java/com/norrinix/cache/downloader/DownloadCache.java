package com.norrinix.cache.downloader;

import android.content.Context;

import java.io.File;

/**
 * 下载类广告的安装包缓存：按下载地址的散列值存在应用的下载缓存目录
 */
public class DownloadCache {
    public static final String DIR_NAME = "reaper_download";

    public static File getCacheFile(Context context, String url) {
        return new File(new File(context.getCacheDir(), DIR_NAME), Integer.toHexString(url.hashCode()) + ".apk");
    }

    public static boolean isCached(Context context, String url) {
        return getCacheFile(context, url).isFile();
    }
}
