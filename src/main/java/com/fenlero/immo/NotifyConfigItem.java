package com.fenlero.immo;

/**
 * 通知配置的一项内容
 */
public class NotifyConfigItem {

    public String title;

    public String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
