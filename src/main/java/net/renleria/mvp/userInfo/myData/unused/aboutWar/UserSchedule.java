/*
 * A serializable bean holding a team name, a home name and a time as plain strings, each read and
 * written through its own getter and setter with no checks.
 */
package net.renleria.mvp.userInfo.myData.unused.aboutWar;

import java.io.Serializable;

public class UserSchedule implements Serializable {

    private String teamName;
    private String homeName;
    /**
     * The time is stored as free text with no format enforced, and like the other fields stays
     * null until set.
     */
    private String time;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
