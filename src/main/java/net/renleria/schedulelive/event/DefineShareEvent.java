/*
 * Carries five strings describing a share: logo, link, title, desc and callback, all set by the
 * constructor and exposed both as public fields and through getters and setters. Because every
 * constructor parameter is a String, swapping two arguments still compiles, so callers must keep
 * the order logo, link, title, desc, callback.
 */
package net.renleria.schedulelive.event;

/**
 * 自定义分享事件
 */

public class DefineShareEvent {
public String logo;
public String link;
public String title;
public String desc;
public String callback;

    public DefineShareEvent(String logo, String link, String title, String desc, String callback) {
        this.logo = logo;
        this.link = link;
        this.title = title;
        this.desc = desc;
        this.callback = callback;
    }

    public String getCallback() {
        return callback;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
