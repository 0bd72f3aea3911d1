/*
 * Holds one row of the AGAINST_MATCH table as a plain serializable object. The row has an id key,
 * a group id, a schedule id, the winning and losing team ids with their scores, and two flags.
 * AgainstMatchDao fills it through the all-fields constructor when reading a row, and reads it
 * back through the getters when binding a statement. The getters and the constructor's argument
 * order must therefore keep matching the DAO's column order.
 */
package net.renleria.live.db;

import java.io.Serializable;

public class AgainstMatch implements Serializable{
    /**
     * Primary key. It stays null until the DAO's updateKeyAfterInsert writes the new row id into
     * it; while it is null, getKey reports no key.
     */
    public Long againstMatchId;
    public Long againstGroupId;
    public Long scheduleId;

    public Long winTeamId;
    public Long loseTeamId;
    public Long winScore;
    public Long loseScore;
    /**
     * Boolean wrappers rather than primitives, so a NULL column can be told apart from false; the
     * DAO stores them as 1 or 0.
     */
    public Boolean isExist;
    public Boolean isEnd;

    public AgainstMatch() {
    }

    public Long getAgainstGroupId() {
        return this.againstGroupId;
    }

    public void setAgainstGroupId(Long againstGroupId) {
        this.againstGroupId = againstGroupId;
    }

    public Long getAgainstMatchId() {
        return this.againstMatchId;
    }

    public void setAgainstMatchId(Long againstMatchId) {
        this.againstMatchId = againstMatchId;
    }

    public Boolean getIsEnd() {
        return this.isEnd;
    }

    public void setIsEnd(Boolean isEnd) {
        this.isEnd = isEnd;
    }

    public Boolean getIsExist() {
        return this.isExist;
    }

    public void setIsExist(Boolean isExist) {
        this.isExist = isExist;
    }

    public Long getLoseScore() {
        return this.loseScore;
    }

    public void setLoseScore(Long loseScore) {
        this.loseScore = loseScore;
    }

    public Long getLoseTeamId() {
        return this.loseTeamId;
    }

    public void setLoseTeamId(Long loseTeamId) {
        this.loseTeamId = loseTeamId;
    }

    public Long getScheduleId() {
        return this.scheduleId;
    }

    public void setScheduleId(Long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public Long getWinScore() {
        return this.winScore;
    }

    public void setWinScore(Long winScore) {
        this.winScore = winScore;
    }

    public Long getWinTeamId() {
        return this.winTeamId;
    }

    public void setWinTeamId(Long winTeamId) {
        this.winTeamId = winTeamId;
    }

    public AgainstMatch(Long againstMatchId) {
        this.againstMatchId = againstMatchId;
    }

    /**
     * Argument order equals the table's column order, ordinals 0 to 8, which readEntity relies on
     * when it passes cursor values by position.
     */
    public AgainstMatch(Long againstMatchId, Long againstGroupId, Long scheduleId, Long winTeamId, Long loseTeamId, Long winScore, Long loseScore,
            Boolean isExist, Boolean isEnd) {
        this.againstMatchId = againstMatchId;
        this.againstGroupId = againstGroupId;
        this.scheduleId = scheduleId;
        this.winTeamId = winTeamId;
        this.loseTeamId = loseTeamId;
        this.winScore = winScore;
        this.loseScore = loseScore;
        this.isExist = isExist;
        this.isEnd = isEnd;
    }
}
