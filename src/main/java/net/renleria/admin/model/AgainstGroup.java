/*
 * Models one pairing inside a round: home and away team ids, winner and loser ids, an end flag and
 * the Schedule entries bound to the pairing. AgainistPlanModel keeps a list of these. Every field
 * is a nullable reference, and no winner or loser value is checked against the home or away team.
 */
package net.renleria.admin.model;

import java.io.Serializable;
import java.util.List;

import net.renleria.mvp.db.Schedule;

public class AgainstGroup implements Serializable {
    public Integer againstGroupId;

    /**
     * Has the same name and type as AgainstRound.againstRoundId, which is the value a caller would
     * use to tie this pairing to a round.
     */
    public Integer againstRoundId;

    public Integer homeTeamId;

    public Integer awayTeamId;

    /**
     * Null until set. Nothing here requires it to equal homeTeamId or awayTeamId, or to differ
     * from loseTeamId.
     */
    public Integer winTeamId;

    public Integer loseTeamId;
    /**
     * The constructor leaves this null. The getter returns the stored list itself, so callers that
     * add to it change this object.
     */
    public List<Schedule> bindSchedules;
    public Boolean isEnd;

    public Integer getAgainstGroupId() {
        return againstGroupId;
    }

    public Integer getAgainstRoundId() {
        return againstRoundId;
    }

    public Integer getAwayTeamId() {
        return awayTeamId;
    }

    public List<Schedule> getBindSchedules() {
        return bindSchedules;
    }

    public Integer getHomeTeamId() {
        return homeTeamId;
    }

    public Boolean getIsEnd() {
        return isEnd;
    }

    public Integer getLoseTeamId() {
        return loseTeamId;
    }

    public Integer getWinTeamId() {
        return winTeamId;
    }

    public void setAgainstGroupId(Integer againstGroupId) {
        this.againstGroupId = againstGroupId;
    }

    public void setAgainstRoundId(Integer againstRoundId) {
        this.againstRoundId = againstRoundId;
    }

    public void setAwayTeamId(Integer awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public void setBindSchedules(List<Schedule> bindSchedules) {
        this.bindSchedules = bindSchedules;
    }

    public void setHomeTeamId(Integer homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public void setIsEnd(Boolean isEnd) {
        this.isEnd = isEnd;
    }

    public void setLoseTeamId(Integer loseTeamId) {
        this.loseTeamId = loseTeamId;
    }

    public void setWinTeamId(Integer winTeamId) {
        this.winTeamId = winTeamId;
    }

    /**
     * Leaves againstGroupId and bindSchedules null. Five Integer parameters sit in a row, so
     * passing winTeamId and loseTeamId in the wrong order still compiles.
     */
    public AgainstGroup(Integer againstRoundId, Integer homeTeamId, Integer awayTeamId, Integer winTeamId, Integer loseTeamId, Boolean isEnd) {
        this.againstRoundId = againstRoundId;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
        this.winTeamId = winTeamId;
        this.loseTeamId = loseTeamId;
        this.isEnd = isEnd;
    }

    /**
     * Leaves every field null.
     */
    public AgainstGroup() {
    }
}
