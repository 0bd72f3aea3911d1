/*
 * Holds one record with boxed Integer ids for the league group, season and stage, plus team and
 * round counts and an end flag. Any field may be null, because no constructor or setter checks its
 * value.
 */
package net.renleria.admin.model;

import java.io.Serializable;

public class Against implements Serializable {
    /**
     * The six-argument constructor never sets this id, so it stays null until setAgainstId is
     * called.
     */
    public Integer againstId;

    public Integer leagueGroupId;

    public Integer seasonId;

    public Integer stageId;

    /**
     * A boxed Boolean, so it can be null. Unboxing a null value, as in if (getIsEnd()), throws
     * NullPointerException.
     */
    public Boolean isEnd;

    public Integer teamCount;

    public Integer roundCount;

    public Integer getAgainstId() {
        return againstId;
    }

    public Boolean getIsEnd() {
        return isEnd;
    }

    public Integer getLeagueGroupId() {
        return leagueGroupId;
    }

    public Integer getRoundCount() {
        return roundCount;
    }

    public Integer getSeasonId() {
        return seasonId;
    }

    public Integer getStageId() {
        return stageId;
    }

    public Integer getTeamCount() {
        return teamCount;
    }

    public void setAgainstId(Integer againstId) {
        this.againstId = againstId;
    }

    public void setIsEnd(Boolean isEnd) {
        this.isEnd = isEnd;
    }

    public void setLeagueGroupId(Integer leagueGroupId) {
        this.leagueGroupId = leagueGroupId;
    }

    public void setRoundCount(Integer roundCount) {
        this.roundCount = roundCount;
    }

    public void setSeasonId(Integer seasonId) {
        this.seasonId = seasonId;
    }

    public void setStageId(Integer stageId) {
        this.stageId = stageId;
    }

    public void setTeamCount(Integer teamCount) {
        this.teamCount = teamCount;
    }

    /**
     * Five of the six arguments are Integer and share one type. Swapping two of them, such as
     * teamCount and roundCount, still compiles and silently stores wrong values.
     */
    public Against(Integer leagueGroupId, Integer seasonId, Integer stageId, Boolean isEnd, Integer teamCount, Integer roundCount) {
        this.leagueGroupId = leagueGroupId;
        this.seasonId = seasonId;
        this.stageId = stageId;
        this.isEnd = isEnd;
        this.teamCount = teamCount;
        this.roundCount = roundCount;
    }

    /**
     * Leaves every field null.
     */
    public Against() {
    }
}
