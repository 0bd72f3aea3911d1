package net.renleria.search.entry;

import java.io.Serializable;

/**
 * A team found by the search: id, logo, name (may hold highlight HTML) and a line of extra info.
 */
public class SearchTeamEntry implements Serializable {

    private long id;
    private String logo;
    private String name;
    private String extraInfo;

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

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
