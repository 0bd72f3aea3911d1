/*
 * Serializable schedule entry holding league name, time, date and weekday, plus either match
 * details or studio details. The nine-argument constructor sets scheduleId, the team names and the
 * logo URLs, and leaves studioId and studioName null. The six-argument constructor sets studioId
 * and studioName and leaves the schedule and team fields null. Setters can fill the remaining
 * fields afterwards, and there is no no-arg constructor.
 */
package net.renleria.model;

import java.io.Serializable;

/**
 * 预约赛程
 *
 */

public class AppointmentEntry implements Serializable{

    private String leagueName;
    /**
     * time, date and weekday are separate strings with no check that they agree, so a weekday that
     * does not match the date is stored as given.
     */
    private String time;
    private String date;
    private String weekday;
    private String studioId;
    private String studioName;
    private String scheduleId;
    private String homeTeamName;
    private String awayTeamName;
    private String homeTeamLogoUrl;
    private String awayTeamLogoUrl;

    /**
     * scheduleId comes first here but leagueName comes first in the other constructor; because
     * every parameter is a String, a misordered call still compiles, so match the order exactly.
     */
    public AppointmentEntry(String scheduleId, String leagueName, String homeTeamName, String
            awayTeamName, String homeTeamLogoUrl, String awayTeamLogoUrl, String time, String date, String weekday) {
        this.scheduleId = scheduleId;
        this.leagueName = leagueName;
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
        this.homeTeamLogoUrl = homeTeamLogoUrl;
        this.awayTeamLogoUrl = awayTeamLogoUrl;
        this.time = time;
        this.date = date;
        this.weekday = weekday;
    }


    public String getAwayTeamLogoUrl() {
        return awayTeamLogoUrl;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getDate() {
        return date;
    }

    public String getHomeTeamLogoUrl() {
        return homeTeamLogoUrl;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getStudioId() {
        return studioId;
    }

    public String getStudioName() {
        return studioName;
    }

    public String getTime() {
        return time;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setAwayTeamLogoUrl(String awayTeamLogoUrl) {
        this.awayTeamLogoUrl = awayTeamLogoUrl;
    }


    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHomeTeamLogoUrl(String homeTeamLogoUrl) {
        this.homeTeamLogoUrl = homeTeamLogoUrl;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setStudioId(String studioId) {
        this.studioId = studioId;
    }

    public void setStudioName(String studioName) {
        this.studioName = studioName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    /**
     * Studio variant: leaves scheduleId, both team names and both logo URLs null.
     */
    public AppointmentEntry(String leagueName, String time, String date, String weekday, String
            studioId, String studioName) {
        this.leagueName = leagueName;
        this.time = time;
        this.date = date;
        this.weekday = weekday;
        this.studioId = studioId;
        this.studioName = studioName;
    }

}
