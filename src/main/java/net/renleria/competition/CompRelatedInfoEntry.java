/*
 * Serializable holder for the league and league-season ids that a competition is linked to.
 */
package net.renleria.competition;

import java.io.Serializable;

public class CompRelatedInfoEntry implements Serializable {
    /**
     *  赛事被关联的联赛ID
     */
    private Long relatedLeagueId;

    /**
     *  赛事被关联的联赛赛季ID
     */
    private Long relatedLeagueSeasonId;

    /**
     * Setters accept null, but both getters then return 0L, so callers can unbox without a null
     * check.
     */
    public Long getRelatedLeagueId() {
        return relatedLeagueId != null ? relatedLeagueId : 0L;
    }

    public Long getRelatedLeagueSeasonId() {
        return relatedLeagueSeasonId != null ? relatedLeagueSeasonId : 0L;
    }

    public void setRelatedLeagueId(Long relatedLeagueId) {
        this.relatedLeagueId = relatedLeagueId;
    }

    public void setRelatedLeagueSeasonId(Long relatedLeagueSeasonId) {
        this.relatedLeagueSeasonId = relatedLeagueSeasonId;
    }
}
