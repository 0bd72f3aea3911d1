package net.renleria.mvp.train.team.choiceTeam;

import java.io.Serializable;

/**
 * A team that the user can hold a training match for, with its number of training matches.
 */
public class TeamTrain implements Serializable {

    public int id;
    public String name;
    public String logoUrl;
    public int gameCount;
    public String province;
    public String city;
    public String district;
    public int playerCount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getGameCount() {
        return gameCount;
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
