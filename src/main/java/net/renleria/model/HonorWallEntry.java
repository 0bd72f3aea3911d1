package net.renleria.model;

/**
 * Reply data (bean) of the app's API.
 */
public class HonorWallEntry implements java.io.Serializable {

    public String prizeName;
    public String seasonName;
    public String leagueName;

    public HonorWallEntry() {
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }
}
