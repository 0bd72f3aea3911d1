/*
 * Stores the result of one game: the pairing it belongs to, its schedule id, the winning and
 * losing team ids with their scores, and existence and end flags. Every value is a boxed type, so
 * any of them can be null. Nothing checks that winScore is at least loseScore, or that the two
 * team ids differ.
 */
package net.renleria.admin.model;

import java.io.Serializable;

public class AgainstMatch implements Serializable {
    public Integer againstMatchId;

    /**
     * Holds a pairing id with the same name as AgainstGroup.againstGroupId.
     */
    public Integer againstGroupId;

    public Integer scheduleId;

    public Integer winTeamId;

    public Integer loseTeamId;

    /**
     * A nullable Integer. Arithmetic such as winScore - loseScore throws NullPointerException on
     * unboxing if either score is unset.
     */
    public Integer winScore;

    public Integer loseScore;

    /**
     * A boxed Boolean that starts as null. Code that tests it must handle null as well as true and
     * false.
     */
    public Boolean isExist;

    public Boolean isEnd;

    public Integer getAgainstGroupId() {
        return againstGroupId;
    }

    public Integer getAgainstMatchId() {
        return againstMatchId;
    }

    public Boolean getIsEnd() {
        return isEnd;
    }

    public Boolean getIsExist() {
        return isExist;
    }

    public Integer getLoseScore() {
        return loseScore;
    }

    public Integer getLoseTeamId() {
        return loseTeamId;
    }

    public Integer getScheduleId() {
        return scheduleId;
    }

    public Integer getWinScore() {
        return winScore;
    }

    public Integer getWinTeamId() {
        return winTeamId;
    }

    public void setAgainstGroupId(Integer againstGroupId) {
        this.againstGroupId = againstGroupId;
    }

    public void setAgainstMatchId(Integer againstMatchId) {
        this.againstMatchId = againstMatchId;
    }

    public void setIsEnd(Boolean isEnd) {
        this.isEnd = isEnd;
    }

    public void setIsExist(Boolean isExist) {
        this.isExist = isExist;
    }

    public void setLoseScore(Integer loseScore) {
        this.loseScore = loseScore;
    }

    public void setLoseTeamId(Integer loseTeamId) {
        this.loseTeamId = loseTeamId;
    }

    public void setScheduleId(Integer scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setWinScore(Integer winScore) {
        this.winScore = winScore;
    }

    public void setWinTeamId(Integer winTeamId) {
        this.winTeamId = winTeamId;
    }

    /**
     * Takes every field except againstMatchId, which stays null. The winner comes before the loser
     * for both the team ids and the scores. Six Integer parameters sit in a row, so a misordered
     * call compiles without error.
     */
    public AgainstMatch(Integer againstGroupId, Integer scheduleId, Integer winTeamId, Integer loseTeamId, Integer winScore, Integer loseScore, Boolean isExist, Boolean isEnd) {
        this.againstGroupId = againstGroupId;
        this.scheduleId = scheduleId;
        this.winTeamId = winTeamId;
        this.loseTeamId = loseTeamId;
        this.winScore = winScore;
        this.loseScore = loseScore;
        this.isExist = isExist;
        this.isEnd = isEnd;
    }

    /**
     * Leaves all nine fields null.
     */
    public AgainstMatch() {
    }
}
