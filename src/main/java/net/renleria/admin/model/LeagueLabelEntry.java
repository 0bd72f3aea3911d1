/*
 * Serializable data holder for one label group: an int id, a label string, a flag for whether
 * several entries may be picked, and the list of its text entries, with accessors that only read
 * or assign fields.
 */
package net.renleria.admin.model;

import java.io.Serializable;
import java.util.List;

public class LeagueLabelEntry implements Serializable {
    private List<LabelTextEntry> data;
    private int id;
    private String label;
    private boolean multiSelect;

    public List<LabelTextEntry> getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    /**
     * Keeps the given list reference itself, so later changes to that list show through here;
     * serializing this object also needs every element to be serializable.
     */
    public void setData(List<LabelTextEntry> data) {
        this.data = data;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }
}
