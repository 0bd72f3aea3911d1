/*
 * Carries a match id plus a type code; the only constructor takes the id and sets type to 0, which
 * setType can change afterwards.
 */
package net.renleria.model;

import java.io.Serializable;

public class MatchIdParam implements Serializable {
    private long matchId;

    private int type;

    public MatchIdParam(long matchId){
        this.matchId = matchId;
        this.type = 0;
    }

    public long getMatchId() {
        return matchId;
    }

    public int getType() {
        return type;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
