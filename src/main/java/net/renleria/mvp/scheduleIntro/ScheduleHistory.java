/*
 * Serializable carrier for head-to-head data: the current home team name, the past schedules
 * between the teams and the league standings. The getters and setters store and return values
 * without checks or copies.
 */
package net.renleria.mvp.scheduleIntro;

import java.io.Serializable;
import java.util.List;

public class ScheduleHistory implements Serializable{

    // 当前球队 name
    public String curHomeTeamName;
    // 历史交手赛程
    public List<NewSchedule> schedules;
    // 联赛战绩
    public Standings standings;

    public String getCurHomeTeamName() {
        return curHomeTeamName;
    }

    public List<NewSchedule> getSchedules() {
        return schedules;
    }

    public Standings getStandings() {
        return standings;
    }

    public void setCurHomeTeamName(String curHomeTeamName) {
        this.curHomeTeamName = curHomeTeamName;
    }

    public void setSchedules(List<NewSchedule> schedules) {
        this.schedules = schedules;
    }

    public void setStandings(Standings standings) {
        this.standings = standings;
    }
}
