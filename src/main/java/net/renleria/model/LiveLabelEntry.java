package net.renleria.model;

/**
 * Reply data (bean) of the app's API.
 */
public class LiveLabelEntry implements java.io.Serializable {

    public String label;
    public int id;

    public LiveLabelEntry() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
