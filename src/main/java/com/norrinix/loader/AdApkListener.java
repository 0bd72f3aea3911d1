package com.norrinix.loader;

/**
 * 应用用来监听广告 APK 的下载与安装
 */
public interface AdApkListener {
}
