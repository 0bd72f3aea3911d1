package net.renleria.model;

/**
 * Reply data (bean) of the app's API.
 */
public class HomeStadiumEntry implements java.io.Serializable {

    public boolean distance;
    public boolean location;
    public boolean vip;
    public String name;
    public String logoUrl;

    public HomeStadiumEntry() {
    }

    public boolean isDistance() {
        return distance;
    }

    public void setDistance(boolean distance) {
        this.distance = distance;
    }

    public boolean isLocation() {
        return location;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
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
