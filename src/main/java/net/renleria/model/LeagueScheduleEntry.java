package net.renleria.model;

/**
 * Reply data (bean) of the app's API.
 */
public class LeagueScheduleEntry implements java.io.Serializable {

    public String url;
    public String banner;

    public LeagueScheduleEntry() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }
}
