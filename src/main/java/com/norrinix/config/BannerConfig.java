package com.norrinix.config;

/**
 * Banner 位配置："ON" 时显示 Banner 上的动画
 */
public class BannerConfig {

    public String switchState;

    public String getSwitchState() {
        return switchState;
    }
}
