package net.renleria.admin.model;

import java.io.Serializable;

/**
 * A custom label of a league's details: the field's title and its content.
 */
public class CustomLabelsParam implements Serializable {

    private String field;
    private String content;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
