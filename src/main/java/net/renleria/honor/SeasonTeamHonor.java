package net.renleria.honor;

import java.io.Serializable;

/**
 * A team that may get a season award: id, logo and name.
 */
public class SeasonTeamHonor implements Serializable {

    private long id;
    private String logoUrl;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
