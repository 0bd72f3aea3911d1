package net.renleria.search.entry;

import java.io.Serializable;

/**
 * A user found by the search: id, avatar and name (may hold highlight HTML).
 */
public class SearchUserEntry implements Serializable {

    private long id;
    private String logo;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
