package net.renleria.admin.model;

/**
 * A label of a league (its id and text), as the league's label lists hold it.
 */
public class LabelTextEntry implements java.io.Serializable {

    private int id;
    private String text;

    public LabelTextEntry() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
