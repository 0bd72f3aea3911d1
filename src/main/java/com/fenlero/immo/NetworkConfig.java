package com.fenlero.immo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Map;

/**
 * 广告源（联盟）配置项的读取：下载确认策略、是否用对话框样式
 */
public class NetworkConfig {
    public static final String KEY_DOWNLOAD_APP_POLICY = "download_app_policy";
    public static final String KEY_DIALOG_FRAME = "use_dialog_frame";

    /**
     * 下载确认策略："ON" 总要确认，"NOWIFI_ON" 非 wifi 时确认，其他值不确认
     */
    public static String getDownloadAppPolicy(Context context, Map<String, Object> adConfig) {
        Object value = adConfig == null ? null : adConfig.get(KEY_DOWNLOAD_APP_POLICY);
        return value == null ? null : String.valueOf(value);
    }

    public static boolean isDialogFrame(Context context, Map<String, Object> adConfig) {
        Object value = adConfig == null ? null : adConfig.get(KEY_DIALOG_FRAME);
        return value != null && Boolean.parseBoolean(String.valueOf(value));
    }

    /**
     * 点击后可以不经确认直接下载
     */
    public static boolean isAllowed(Context context, Map<String, Object> adConfig) {
        String policy = getDownloadAppPolicy(context, adConfig);
        if ("ON".equals(policy)) {
            return false;
        }
        if ("NOWIFI_ON".equals(policy)) {
            return isWifi(context);
        }
        return true;
    }

    private static boolean isWifi(Context context) {
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
