/*
 * Groups four lists of LeagueStatistics column definitions, simple and detail variants for teams
 * and for players, under one type string. The getters return the stored lists themselves rather
 * than copies, so a caller that changes a returned list changes this object. Any list is null
 * until it is set.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.List;

public class LeagueDataContent implements Serializable{
    public String type;	// 类型
    /**
     * The simple and detail lists are independent, and nothing ties an entry in one to an entry in
     * another.
     */
    public List<LeagueStatistics> teamSimpleList;
    public List<LeagueStatistics> teamDetailList;
    public List<LeagueStatistics> playerSimpleList;
    public List<LeagueStatistics> playerDetailList;

    public List<LeagueStatistics> getPlayerDetailList() {
        return playerDetailList;
    }

    public List<LeagueStatistics> getPlayerSimpleList() {
        return playerSimpleList;
    }

    public List<LeagueStatistics> getTeamDetailList() {
        return teamDetailList;
    }

    public List<LeagueStatistics> getTeamSimpleList() {
        return teamSimpleList;
    }

    public String getType() {
        return type;
    }

    public void setPlayerDetailList(List<LeagueStatistics> playerDetailList) {
        this.playerDetailList = playerDetailList;
    }

    public void setPlayerSimpleList(List<LeagueStatistics> playerSimpleList) {
        this.playerSimpleList = playerSimpleList;
    }

    public void setTeamDetailList(List<LeagueStatistics> teamDetailList) {
        this.teamDetailList = teamDetailList;
    }

    public void setTeamSimpleList(List<LeagueStatistics> teamSimpleList) {
        this.teamSimpleList = teamSimpleList;
    }

    public void setType(String type) {
        this.type = type;
    }
}
