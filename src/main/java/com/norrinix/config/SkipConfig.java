package com.norrinix.config;

/**
 * 插屏模板的关闭配置：可点击区域（"BOTTOM"、"BUTTON"）与倒计时
 */
public class SkipConfig {

    public String clickArea;
    public String countDownState;
    public String countDownSeconds;

    public String getClickArea() {
        return clickArea;
    }

    /**
     * "SHOW" 时显示倒计时
     */
    public String getCountDownState() {
        return countDownState;
    }

    public String getCountDownSeconds() {
        return countDownSeconds;
    }
}
