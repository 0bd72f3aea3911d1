/*
 * Carries a league id and a status string for a season-team query; the only constructor takes
 * both, so no instance exists without them, and the setters can replace either afterwards.
 */
package net.renleria.model;

import java.io.Serializable;

public class LeagueSeasonTeamParam implements Serializable {
    private long leagueId;

    private String strStatus;

    public LeagueSeasonTeamParam(long leagueId, String strStatus){
        this.leagueId = leagueId;
        this.strStatus = strStatus;
    }

    public long getLeagueId() {
        return leagueId;
    }

    public String getStrStatus() {
        return strStatus;
    }

    public void setLeagueId(long leagueId) {
        this.leagueId = leagueId;
    }

    public void setStrStatus(String strStatus) {
        this.strStatus = strStatus;
    }
}
