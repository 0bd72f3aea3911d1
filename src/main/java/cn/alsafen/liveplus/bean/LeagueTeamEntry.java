package cn.alsafen.liveplus.bean;

import java.io.Serializable;

/**
 * A team of a league, as found by the team search of the live records filter: id, name and logo.
 */
public class LeagueTeamEntry implements Serializable {

    private String teamId;
    private String teamName;
    private String teamLogo;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }
}
