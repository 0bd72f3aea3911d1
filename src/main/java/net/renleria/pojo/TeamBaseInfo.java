package net.renleria.pojo;

/**
 * Reply data (bean) of the app's API.
 */
public class TeamBaseInfo implements java.io.Serializable {

    public String name;
    public String logoUrl;

    public TeamBaseInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
