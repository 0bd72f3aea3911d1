/*
 * Serializable bean for a team's squad counts: a name, per-squad numbers and the team id.
 */
package net.renleria.mvp.train.team.choicePlayer;

import java.io.Serializable;

public class TeamSquad implements Serializable {
    private String name;

    private Integer squadANum;

    private Integer squadBNum;

    /**
     * Stored on its own and not computed from squadANum and squadBNum, so setting A to 5 and B to
     * 6 leaves it unchanged.
     */
    private Integer squadTotalNum;

    /**
     * Primitive long, so it reads 0 when unset, while the Integer counts read null.
     */
    private long teamId;

    public String getName() {
        return this.name;
    }

    public Integer getSquadANum() {
        return this.squadANum;
    }

    public Integer getSquadBNum() {
        return this.squadBNum;
    }

    public Integer getSquadTotalNum() {
        return this.squadTotalNum;
    }

    public long getTeamId() {
        return this.teamId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSquadANum(Integer squadANum) {
        this.squadANum = squadANum;
    }

    public void setSquadBNum(Integer squadBNum) {
        this.squadBNum = squadBNum;
    }

    public void setSquadTotalNum(Integer squadTotalNum) {
        this.squadTotalNum = squadTotalNum;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }
}
