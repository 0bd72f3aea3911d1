package com.fenlero.immo;

import android.content.Context;

import com.norrinix.loader.ReaperApi;

/**
 * 创建广告加载管理器：初始化前的管理器不加载广告，初始化后的管理器经 ReaperApi 请求广告
 */
public class ManagerFactory {

    public static LoadManager a() {
        return new LoadManager(null);
    }

    public static LoadManager a(Context context, ReaperApi reaperApi) {
        return new LoadManager(reaperApi);
    }
}
