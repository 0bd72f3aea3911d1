/*
 * Bundles a league id, an optional season id and a share flag into one Serializable parameter
 * object.
 */
package net.renleria.model;

import java.io.Serializable;

public class LeagueAgainstParam implements Serializable {

    private long leagueId;

    private String seasonId;

    private boolean isShare;

    /**
     * Leaves seasonId null; use the three-argument constructor or setSeasonId when a season is
     * needed.
     */
    public LeagueAgainstParam(long leagueId, boolean isShare) {
        this.leagueId = leagueId;
        this.isShare = isShare;
    }

    public LeagueAgainstParam(long leagueId, String seasonId, boolean isShare) {
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        this.isShare = isShare;
    }

    public long getLeagueId() {
        return leagueId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    /**
     * The property is named share, matching setShare, though the field is isShare.
     */
    public boolean isShare() {
        return isShare;
    }

    public void setLeagueId(long leagueId) {
        this.leagueId = leagueId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setShare(boolean share) {
        isShare = share;
    }
}
