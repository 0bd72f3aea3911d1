package com.norrinix.wrapper;

import com.norrinix.ad.AdInfo2;

/**
 * 下载类广告的下载进度回调，由接入方设给联盟包装类
 */
public interface DownloadCallback {

    void onDownloadStart(AdInfo2 adInfo);

    void onDownloadProgress(AdInfo2 adInfo, int progress);

    default void onDownloadActive(AdInfo2 adInfo, int progress) {
        onDownloadProgress(adInfo, progress);
    }

    void onDownloadComplete(String uuid, String filePath);

    void onDownloadFailed(String uuid, Throwable error);

    void onInstalled(AdInfo2 adInfo);
}
