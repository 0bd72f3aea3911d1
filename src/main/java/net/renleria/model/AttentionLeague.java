package net.renleria.model;

/**
 * Reply data (bean) of the app's API.
 */
public class AttentionLeague implements java.io.Serializable {

    public String records;

    public AttentionLeague() {
    }

    public String getRecords() {
        return records;
    }

    public void setRecords(String records) {
        this.records = records;
    }
}
