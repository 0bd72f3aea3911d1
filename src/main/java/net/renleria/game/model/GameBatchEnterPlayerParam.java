/*
 * Serializable request holding one match id and a list of member ids, both supplied through the
 * only constructor.
 */
package net.renleria.game.model;

import java.io.Serializable;
import java.util.List;

public class GameBatchEnterPlayerParam implements Serializable
{
    private long matchId ;
    /**
     * The list reference is stored as given, so later changes by the caller show through this
     * object, and null is accepted without a check.
     */
    private List<Long> noSignMemberIds;

    public GameBatchEnterPlayerParam(long matchId, List<Long> noSignMemberIds) {
        this.matchId = matchId;
        this.noSignMemberIds = noSignMemberIds;
    }

    public long getMatchId() {
        return matchId;
    }

    public List<Long> getNoSignMemberIds() {
        return noSignMemberIds;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public void setNoSignMemberIds(List<Long> noSignMemberIds) {
        this.noSignMemberIds = noSignMemberIds;
    }
}
