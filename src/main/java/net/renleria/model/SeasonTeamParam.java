/*
 * Serializable holder for a single long season id, set by the constructor and read or replaced
 * through its getter and setter.
 */
package net.renleria.model;

import java.io.Serializable;

public class SeasonTeamParam implements Serializable{


    private long seasonId;


    public SeasonTeamParam(long seasonId) {

        this.seasonId = seasonId;
    }


    public long getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(long seasonId) {
        this.seasonId = seasonId;
    }
}
