/*
 * Serializable value object describing one share option.
 */
package net.renleria.mvp.share;

import java.io.Serializable;

public class ShareModule implements Serializable {
    /**
     * Resource id handed unchanged to setImageResource when a row is bound.
     */
    private int iconId;
    /**
     * Text shown as the row label after going through handleLanguageText.
     */
    private String name;
    private int contentType;


    /**
     * No checks are made, so a null name is stored as given.
     */
    public ShareModule(int iconId, String name, int contentType) {
        this.iconId = iconId;
        this.name = name;
        this.contentType = contentType;
    }

    public int getContentType() {
        return contentType;
    }

    public int getIconId() {
        return iconId;
    }

    public String getName() {
        return name;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
