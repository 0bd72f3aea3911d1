package com.norrinix.config;

/**
 * 开屏遮罩配置：是否显示遮罩，以及遮罩上的提示动画
 */
public class SplashCoverConfig extends SplashAnimationConfig {

    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
