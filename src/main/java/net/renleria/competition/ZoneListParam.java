/*
 * Serializable request holder carrying a single competition season id, which is set at
 * construction and may be replaced through its setter.
 */
package net.renleria.competition;

import java.io.Serializable;

public class ZoneListParam implements Serializable {

    private long competitionSeason;

    /**
     * The only constructor needs the season id, so an instance never exists without one.
     */
    public ZoneListParam(long competitionSeason) {
        this.competitionSeason = competitionSeason;
    }

    public long getCompetitionSeason() {
        return competitionSeason;
    }

    public void setCompetitionSeason(long competitionSeason) {
        this.competitionSeason = competitionSeason;
    }
}
