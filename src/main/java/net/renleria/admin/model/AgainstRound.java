/*
 * Describes one round: its own id, the id of its parent record, a match count and an end flag. The
 * class extends HqCommonData, so it carries whatever state that class adds alongside these four
 * fields.
 */
package net.renleria.admin.model;

import java.io.Serializable;

import net.renleria.util.HqCommonData;

public class AgainstRound extends HqCommonData implements Serializable {
    public Integer againstRoundId;

    public Integer againstId;

    /**
     * A nullable Integer. No code here ties it to the size of any group list.
     */
    public Integer matchCount;

    public Boolean isEnd;

    public Integer getAgainstId() {
        return againstId;
    }

    public Integer getAgainstRoundId() {
        return againstRoundId;
    }

    public Boolean getIsEnd() {
        return isEnd;
    }

    public Integer getMatchCount() {
        return matchCount;
    }

    public void setAgainstId(Integer againstId) {
        this.againstId = againstId;
    }

    public void setAgainstRoundId(Integer againstRoundId) {
        this.againstRoundId = againstRoundId;
    }

    public void setIsEnd(Boolean isEnd) {
        this.isEnd = isEnd;
    }

    public void setMatchCount(Integer matchCount) {
        this.matchCount = matchCount;
    }

    /**
     * Leaves againstRoundId null, so it has to be set later through setAgainstRoundId.
     */
    public AgainstRound(Integer againstId, Integer matchCount, Boolean isEnd) {
        this.againstId = againstId;
        this.matchCount = matchCount;
        this.isEnd = isEnd;
    }

    public AgainstRound() {
    }
}
