package com.norrinix.config;

import android.content.Context;

import com.fenlero.immo.ContextManager;
import com.fenlero.immo.Logger;
import com.fenlero.immo.SpHelper;

/**
 * 广告配置更新：保存应用传来的配置数据；强制更新时清除“配置信息拉取标记”，下次拉取不再跳过
 */
public class ConfigUpdater {
    public static final String TAG = "ConfigUpdater";
    public static final String KEY_CONFIG_DATA = "reaper_config_data";
    public static final String KEY_LAST_SUCCESS_TIME = "last_success_time";

    public static void a(Context context, String reaperConfigData) {
        Logger.debug(TAG, "update config data.");
        SpHelper.putString(context, KEY_CONFIG_DATA, reaperConfigData);
    }

    public static void forceUpdate() {
        Context context = ContextManager.appContext;
        Logger.debug(TAG, "forceUpdate. context: " + context);
        if (context != null) {
            SpHelper.remove(context, KEY_LAST_SUCCESS_TIME);
        }
    }
}
