package net.renleria.admin.model;

import java.io.Serializable;

/**
 * One region row of the province / city / district pickers (queryPcd): its id and name.
 */
public class PcdEntry implements Serializable {

    private int id;
    private String name;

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
}
