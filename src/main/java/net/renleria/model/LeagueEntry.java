/*
 * Describes one league entry record: its id, the league it belongs to, start and end times, a team
 * limit, per-team player limits, a state and a remark. Every value, including the limits, is
 * stored as a String, so comparing a team's player count against minTeamPlayerCount or
 * maxTeamPlayerCount needs parsing by the caller. Nothing here checks that the minimum does not
 * exceed the maximum or that startTime comes before endTime.
 */
package net.renleria.model;

import java.io.Serializable;

/**
 * 联赛入口实体
 */
public class LeagueEntry implements Serializable {
    public String leagueEntryId;
    public String leagueId;
    public String startTime;
    public String endTime;
    public String maxTeamCount;    // 最多队伍数量
    public String minTeamPlayerCount;  // 队伍最少队员数量
    public String maxTeamPlayerCount;  // 对应最多队员数量
    /**
     * state is a free String, and this class defines no allowed values for it.
     */
    public String state;
    public String remark;



    /**
     * Leaves every field null so the record can be filled through setters.
     */
    public LeagueEntry() {
    }

    /**
     * The argument order differs from the field order: remark comes first and leagueEntryId last.
     * Positional calls must follow this signature, for example new LeagueEntry(remark, leagueId,
     * start, end, maxTeams, minPlayers, maxPlayers, state, entryId).
     */
    public LeagueEntry(String remark, String leagueId, String startTime, String endTime, String maxTeamCount, String minTeamPlayerCount, String maxTeamPlayerCount, String state, String leagueEntryId) {
        this.remark = remark;
        this.leagueId = leagueId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.maxTeamCount = maxTeamCount;
        this.minTeamPlayerCount = minTeamPlayerCount;
        this.maxTeamPlayerCount = maxTeamPlayerCount;
        this.state = state;
        this.leagueEntryId = leagueEntryId;

    }

    public String getEndTime() {
        return endTime;
    }

    public String getLeagueEntryId() {
        return leagueEntryId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getMaxTeamCount() {
        return maxTeamCount;
    }

    public String getMaxTeamPlayerCount() {
        return maxTeamPlayerCount;
    }

    public String getMinTeamPlayerCount() {
        return minTeamPlayerCount;
    }

    public String getRemark() {
        return remark;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getState() {
        return state;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLeagueEntryId(String leagueEntryId) {
        this.leagueEntryId = leagueEntryId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setMaxTeamCount(String maxTeamCount) {
        this.maxTeamCount = maxTeamCount;
    }

    public void setMaxTeamPlayerCount(String maxTeamPlayerCount) {
        this.maxTeamPlayerCount = maxTeamPlayerCount;
    }

    public void setMinTeamPlayerCount(String minTeamPlayerCount) {
        this.minTeamPlayerCount = minTeamPlayerCount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // Lists fields in declaration order, which is not the constructor's argument order.
        return "LeagueEntry{" +
                "leagueEntryId='" + leagueEntryId + '\'' +
                ", leagueId='" + leagueId + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", maxTeamCount='" + maxTeamCount + '\'' +
                ", minTeamPlayerCount='" + minTeamPlayerCount + '\'' +
                ", maxTeamPlayerCount='" + maxTeamPlayerCount + '\'' +
                ", state='" + state + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
