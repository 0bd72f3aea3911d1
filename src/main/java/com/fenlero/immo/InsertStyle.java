package com.fenlero.immo;

/**
 * 桌面插屏的一种样式
 */
public class InsertStyle {

    public String id;

    public String name;

    public String type;

    public String title;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
