package net.renleria.admin.model;

/**
 * One option of a choice list sent by the server (league type, sex, age group, scope, format):
 * its id, name and shown description; deleted options are not offered.
 */
public class SelectableEntry implements java.io.Serializable {

    private int id;
    private String name;
    private String description;
    private boolean deleted;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
