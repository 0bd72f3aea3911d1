package net.renleria.search.entry;

import java.io.Serializable;

/**
 * A league found by the search: id, logo, name (may hold highlight HTML), match time range, location and status (before / on / end).
 */
public class SearchLeagueEntry implements Serializable {

    private String id;
    private String logo;
    private String name;
    private String matchTimeRange;
    private String location;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getMatchTimeRange() {
        return matchTimeRange;
    }

    public void setMatchTimeRange(String matchTimeRange) {
        this.matchTimeRange = matchTimeRange;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
