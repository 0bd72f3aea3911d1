/*
 * Serializable parameter carrying schedule, team and league ids as strings, each null until its
 * setter is called.
 */
package net.renleria.model;

import java.io.Serializable;

public class CustomMessageParam implements Serializable {

    /**
     * The ids are kept as strings, so no numeric parsing or range check happens in this class.
     */
    private String scheduleId;
    private String teamId;
    private String leagueId;

    public String getLeagueId() {
        return leagueId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
