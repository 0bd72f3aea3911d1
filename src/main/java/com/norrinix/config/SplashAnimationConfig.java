package com.norrinix.config;

/**
 * 开屏遮罩上的提示动画：类型与尺寸
 */
public class SplashAnimationConfig {

    public String animationType;
    public String animationSize;

    public String getAnimationType() {
        return animationType;
    }

    public String getAnimationSize() {
        return animationSize;
    }
}
