/*
 * Holds one league season as league id, season id and season name. The ids are boxed Long, so each
 * stays null until set, and unboxing an unset value into a long throws NullPointerException.
 */
package net.renleria.model;

import java.io.Serializable;

public class LeagueSeasonEntry implements Serializable {

    private Long leagueId;

    private Long seasonId;

    private String seasonName;

    public Long getLeagueId() {
        return leagueId;
    }

    public Long getSeasonId() {
        return seasonId;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setLeagueId(Long leagueId) {
        this.leagueId = leagueId;
    }

    public void setSeasonId(Long seasonId) {
        this.seasonId = seasonId;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }
}
