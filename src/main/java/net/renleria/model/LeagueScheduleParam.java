/*
 * Carries the filter for a league schedule query: the league id and status string come from the
 * only constructor, and optional season, sports-centre, stage and league-group filters are each
 * held as a single string set afterwards. With no no-argument constructor, an instance always
 * starts with a league id and status, while the other filters stay null until their setters run.
 */
package net.renleria.model;

import java.io.Serializable;

public class LeagueScheduleParam implements Serializable {

    private long leagueId;

    private String strStatus;

    private String seasonIdsStr;

    private String sportsCenterIdsStr;

    private String stageIdsStr;

    public LeagueScheduleParam(long leagueId, String strStatus){
        this.leagueId = leagueId;
        this.strStatus = strStatus;
    }

    /**
     * Declared after the constructor but an ordinary instance field, null until
     * setLeagueGroupIdsStr is called.
     */
    private String leagueGroupIdsStr;

    public String getLeagueGroupIdsStr() {
        return leagueGroupIdsStr;
    }

    public long getLeagueId() {
        return leagueId;
    }

    public String getSeasonIdsStr() {
        return seasonIdsStr;
    }

    public String getSportsCenterIdsStr() {
        return sportsCenterIdsStr;
    }

    public String getStageIdsStr() {
        return stageIdsStr;
    }

    public String getStrStatus() {
        return strStatus;
    }

    public void setLeagueGroupIdsStr(String leagueGroupIdsStr) {
        this.leagueGroupIdsStr = leagueGroupIdsStr;
    }

    public void setLeagueId(long leagueId) {
        this.leagueId = leagueId;
    }

    public void setSeasonIdsStr(String seasonIdsStr) {
        this.seasonIdsStr = seasonIdsStr;
    }

    public void setSportsCenterIdsStr(String sportsCenterIdsStr) {
        this.sportsCenterIdsStr = sportsCenterIdsStr;
    }

    public void setStageIdsStr(String stageIdsStr) {
        this.stageIdsStr = stageIdsStr;
    }

    public void setStrStatus(String strStatus) {
        this.strStatus = strStatus;
    }
}
