/*
 * Holds three strings, a team id, a method and a statistics type, all given together to the only
 * constructor and replaceable later through setters.
 */
package net.renleria.model;

import java.io.Serializable;

public class TeamRankParam implements Serializable {

    private String teamId;
    private String method;
    private String statisticsType;

    /**
     * Declaring this constructor removes the implicit no-argument one, so each instance starts
     * from explicit values, which may still be null.
     */
    public TeamRankParam(String teamId, String method, String statisticsType) {
        this.teamId = teamId;
        this.method = method;
        this.statisticsType = statisticsType;
    }

    public String getMethod() {
        return method;
    }

    public String getStatisticsType() {
        return statisticsType;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setStatisticsType(String statisticsType) {
        this.statisticsType = statisticsType;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
