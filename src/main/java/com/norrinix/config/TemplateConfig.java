package com.norrinix.config;

/**
 * 插屏模板的样式：模板类型、关闭按钮样式与大小，为空时由使用方取默认值
 */
public class TemplateConfig {

    public String templateType;
    public String closeStyle;
    public String closeSize;

    public String getTemplateType() {
        return templateType;
    }

    public String getCloseStyle() {
        return closeStyle;
    }

    /**
     * 关闭按钮大小，如 "size_1.5"
     */
    public String getCloseSize() {
        return closeSize;
    }
}
