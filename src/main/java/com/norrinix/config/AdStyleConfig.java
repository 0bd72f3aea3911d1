package com.norrinix.config;

/**
 * 广告源的展示样式配置
 */
public class AdStyleConfig {

    public String style;
    /**
     * 跳过按钮的位置、大小与倒计时开关，为空时用广告自己的设置
     */
    public String skipPosition;
    public String skipSize;
    public String skipCountDown;

    public String getStyle() {
        return style;
    }
}
