package com.fenlero.immo;

import android.text.TextUtils;

import com.norrinix.config.AdStyleConfig;

/**
 * 开屏跳过按钮的位置、大小与倒计时：样式配置里有的项优先，否则用广告自己的设置
 */
public class SkipButtonHelper {

    public static String getPosition(AdStyleConfig config, String adPosition) {
        if (config != null && !TextUtils.isEmpty(config.skipPosition)) {
            return config.skipPosition;
        }
        return adPosition;
    }

    public static String getSize(AdStyleConfig config, String adSize) {
        if (config != null && !TextUtils.isEmpty(config.skipSize)) {
            return config.skipSize;
        }
        return adSize;
    }

    /**
     * 只有 "2" 表示不显示倒计时
     */
    public static boolean hasCountDown(AdStyleConfig config, String adCountDown) {
        String countDown = adCountDown;
        if (config != null && !TextUtils.isEmpty(config.skipCountDown)) {
            countDown = config.skipCountDown;
        }
        return !"2".equals(countDown);
    }
}
