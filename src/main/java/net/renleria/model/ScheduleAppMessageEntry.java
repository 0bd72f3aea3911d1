/*
 * Bundles ten values into one Serializable object: a home and an away team, their logos, a league
 * name, scheduling strings and two identifiers. The constructor sets every field at once, and each
 * setter can later replace a single field. Dates, times and logos are kept as opaque strings, so
 * callers own their format and consistency.
 */
package net.renleria.model;

import java.io.Serializable;

public class ScheduleAppMessageEntry implements Serializable {

    /**
     * notifyId is the only numeric field; scheduleId, though also an identifier, is held as a
     * String.
     */
    private int notifyId;

    private String leagueName;

    private String homeTeamName;

    private String awayTeamName;

    private String homeTeamLogo;

    private String awayTeamLogo;

    /**
     * time, date and weekday are separate strings with no link between them, so a weekday that
     * does not match the date is kept as is.
     */
    private String time;

    private String date;

    private String weekday;

    private String scheduleId;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance must be
     * built with all ten values. Nine String parameters follow the int, so swapping two of them,
     * such as time and date, still compiles, and no argument is checked for null.
     */
    public ScheduleAppMessageEntry(int notifyId, String leagueName, String homeTeamName, String awayTeamName, String homeTeamLogo, String awayTeamLogo, String time, String date, String weekday, String scheduleId) {
        this.notifyId = notifyId;
        this.leagueName = leagueName;
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
        this.homeTeamLogo = homeTeamLogo;
        this.awayTeamLogo = awayTeamLogo;
        this.time = time;
        this.date = date;
        this.weekday = weekday;
        this.scheduleId = scheduleId;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getDate() {
        return date;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getTime() {
        return time;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setAwayTeamLogo(String awayTeamLogo) {
        this.awayTeamLogo = awayTeamLogo;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHomeTeamLogo(String homeTeamLogo) {
        this.homeTeamLogo = homeTeamLogo;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }
}
