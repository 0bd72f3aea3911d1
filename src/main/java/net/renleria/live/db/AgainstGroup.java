/*
 * Holds one row of AGAINST_GROUP as a Serializable object: its own key, a round id, home and away
 * team ids, winner and loser team ids, and an end flag. All fields are nullable wrappers, so an
 * unset value stays null and maps to SQL NULL through AgainstGroupDao.
 */
package net.renleria.live.db;

import java.io.Serializable;

/**
 * Entity mapped to table AGAINST_GROUP.
 */
public class AgainstGroup implements Serializable {

    public Long againstGroupId;
    public Long againstRoundId;
    public Long homeTeamId;
    public Long awayTeamId;
    public Long winTeamId;
    public Long loseTeamId;
    /**
     * Null means unset; AgainstGroupDao keeps true and false as 1 and 0 in an INTEGER column.
     */
    public Boolean isEnd;

    /**
     * Every field stays null.
     */
    public AgainstGroup() {
    }

    /**
     * Only the key is set; the rest stay null.
     */
    public AgainstGroup(Long againstGroupId) {
        this.againstGroupId = againstGroupId;
    }

    /**
     * The argument order follows the column order in which AgainstGroupDao.readEntity reads them.
     */
    public AgainstGroup(Long againstGroupId, Long againstRoundId, Long homeTeamId, Long awayTeamId, Long winTeamId, Long loseTeamId, Boolean isEnd) {
        this.againstGroupId = againstGroupId;
        this.againstRoundId = againstRoundId;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
        this.winTeamId = winTeamId;
        this.loseTeamId = loseTeamId;
        this.isEnd = isEnd;
    }

    public Long getAgainstGroupId() {
        return againstGroupId;
    }

    public void setAgainstGroupId(Long againstGroupId) {
        this.againstGroupId = againstGroupId;
    }

    public Long getAgainstRoundId() {
        return againstRoundId;
    }

    public void setAgainstRoundId(Long againstRoundId) {
        this.againstRoundId = againstRoundId;
    }

    public Long getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(Long homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public Long getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(Long awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public Long getWinTeamId() {
        return winTeamId;
    }

    public void setWinTeamId(Long winTeamId) {
        this.winTeamId = winTeamId;
    }

    public Long getLoseTeamId() {
        return loseTeamId;
    }

    public void setLoseTeamId(Long loseTeamId) {
        this.loseTeamId = loseTeamId;
    }

    public Boolean getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(Boolean isEnd) {
        this.isEnd = isEnd;
    }

}
