/*
 * Holds one row of the AGAINST_ROUND table: its id key, an againstId, a match count and an end
 * flag. AgainstRoundDao reads it through the all-fields constructor and writes it through the
 * getters.
 */
package net.renleria.live.db;

import java.io.Serializable;

public class AgainstRound implements Serializable {
    public Long againstRoundId;
    public Long againstId;
    public Long matchCount;
    /**
     * Nullable, so a NULL column stays distinct from false.
     */
    public Boolean isEnd;

    public AgainstRound() {
    }

    public Long getAgainstId() {
        return this.againstId;
    }

    public void setAgainstId(Long againstId) {
        this.againstId = againstId;
    }

    public Long getAgainstRoundId() {
        return this.againstRoundId;
    }

    public void setAgainstRoundId(Long againstRoundId) {
        this.againstRoundId = againstRoundId;
    }

    public Boolean getIsEnd() {
        return this.isEnd;
    }

    public void setIsEnd(Boolean isEnd) {
        this.isEnd = isEnd;
    }

    public Long getMatchCount() {
        return this.matchCount;
    }

    public void setMatchCount(Long matchCount) {
        this.matchCount = matchCount;
    }

    public AgainstRound(Long againstRoundId) {
        this.againstRoundId = againstRoundId;
    }

    /**
     * Argument order matches the table's column order, ordinals 0 to 3, which
     * AgainstRoundDao.readEntity passes by position.
     */
    public AgainstRound(Long againstRoundId, Long againstId, Long matchCount, Boolean isEnd) {
        this.againstRoundId = againstRoundId;
        this.againstId = againstId;
        this.matchCount = matchCount;
        this.isEnd = isEnd;
    }

}
