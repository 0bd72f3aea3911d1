package com.norrinix.config;

/**
 * 开屏结束后悬浮小图标的配置：位置、大小、样式；每次展示开屏前复位
 */
public class SplashFloatConfig {

    public String iconPos;
    public String iconSize;
    public String iconStyle;

    public void reset() {
        iconPos = null;
        iconSize = null;
        iconStyle = null;
    }
}
