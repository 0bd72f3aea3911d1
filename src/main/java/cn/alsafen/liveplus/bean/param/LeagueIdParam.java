package cn.alsafen.liveplus.bean.param;

import java.io.Serializable;

/**
 * Request body naming a league by its id.
 */
public class LeagueIdParam implements Serializable {

    private String leagueId;

    public LeagueIdParam(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }
}
