/*
 * Carries a league id and a season id for a season lookup, both set by the only constructor and
 * replaceable through setters; the season id is a String while the league id is a primitive long.
 */
package net.renleria.model;

import java.io.Serializable;

public class LeagueSeasonParam implements Serializable {
    private long leagueId;

    private String seasonId;

    public LeagueSeasonParam(long leagueId, String seasonId){
        this.leagueId = leagueId;
        this.seasonId = seasonId;
    }
    public long getLeagueId() {
        return leagueId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void setLeagueId(long leagueId) {
        this.leagueId = leagueId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }
}
