/*
 * Holds one row of the AGAINST table as a Serializable object with public fields and matching
 * getters and setters. Every field is a wrapper type, so a missing value is null, and AgainstDao
 * stores it as SQL NULL.
 */
package net.renleria.live.db;

import java.io.Serializable;

/**
 * Entity mapped to table AGAINST.
 */
public class Against implements Serializable {

    public Long againstId;
    public Long leagueGroupId;
    public Long seasonId;
    public Long stageId;
    /**
     * Three states: null means not set, and AgainstDao stores true and false as 1 and 0.
     */
    public Boolean isEnd;
    public Long teamCount;
    public Long roundCount;

    /**
     * Leaves every field null.
     */
    public Against() {
    }

    /**
     * Sets only the key; all other fields stay null.
     */
    public Against(Long againstId) {
        this.againstId = againstId;
    }

    /**
     * The argument order matches the column order in which AgainstDao.readEntity reads them.
     */
    public Against(Long againstId, Long leagueGroupId, Long seasonId, Long stageId, Boolean isEnd, Long teamCount, Long roundCount) {
        this.againstId = againstId;
        this.leagueGroupId = leagueGroupId;
        this.seasonId = seasonId;
        this.stageId = stageId;
        this.isEnd = isEnd;
        this.teamCount = teamCount;
        this.roundCount = roundCount;
    }

    public Long getAgainstId() {
        return againstId;
    }

    public void setAgainstId(Long againstId) {
        this.againstId = againstId;
    }

    public Long getLeagueGroupId() {
        return leagueGroupId;
    }

    public void setLeagueGroupId(Long leagueGroupId) {
        this.leagueGroupId = leagueGroupId;
    }

    public Long getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(Long seasonId) {
        this.seasonId = seasonId;
    }

    public Long getStageId() {
        return stageId;
    }

    public void setStageId(Long stageId) {
        this.stageId = stageId;
    }

    public Boolean getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(Boolean isEnd) {
        this.isEnd = isEnd;
    }

    public Long getTeamCount() {
        return teamCount;
    }

    public void setTeamCount(Long teamCount) {
        this.teamCount = teamCount;
    }

    public Long getRoundCount() {
        return roundCount;
    }

    public void setRoundCount(Long roundCount) {
        this.roundCount = roundCount;
    }

}
