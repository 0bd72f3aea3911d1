package net.renleria.model;

/**
 * Reply data (bean) of the app's API.
 */
public class HomeRecentlyCompetitionEntry implements java.io.Serializable {

    public Integer status;
    public String logo;
    public String name;
    public Long competitionId;

    public HomeRecentlyCompetitionEntry() {
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    public Long getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(Long competitionId) {
        this.competitionId = competitionId;
    }
}
