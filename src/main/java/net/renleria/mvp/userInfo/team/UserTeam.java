package net.renleria.mvp.userInfo.team;

import java.io.Serializable;

/**
 * A team of the user, as listed on the user's team page.
 */
public class UserTeam implements Serializable {

    public long id;
    public String name;
    public String logoUrl;
    public String province;
    public String city;
    public String district;
    public int playerCount;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public int getPlayerCount() {
        return playerCount;
    }
}
