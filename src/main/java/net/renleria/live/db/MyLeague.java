/*
 * Serializable holder for one league's summary data: the league id, fan and schedule counts, three
 * yes/no flags, and further counts, schedule times and an image URL kept as text. All fields are
 * public and nullable and are also reachable through plain getters and setters. Nothing here
 * checks, converts or derives any value, so callers get back exactly what was stored.
 */
package net.renleria.live.db;

import java.io.Serializable;

public class MyLeague implements Serializable {

    public Long leagueId;
    public Long fansCount;
    public Long scheduleCount;
    /**
     * These are Boolean objects, so null is possible; assigning a null getter result to a boolean
     * throws NullPointerException, so check for null or compare with Boolean.TRUE.
     */
    public Boolean isLeagueAdmin;
    public Boolean isLeagueFans;
    public Boolean isScheduleAdmin;
    /**
     * Unlike fansCount and scheduleCount, these two counts are Strings; callers wanting numbers
     * must parse them and handle null or non-numeric text.
     */
    public String afterScheduleCount;
    public String leagueTeamCount;
    /**
     * Start and end times are plain strings with no format imposed or validated here.
     */
    public String scheduleStartTime;
    public String scheduleEndTime;
    public String backImageUrl;

    public MyLeague() {
    }

    public String getAfterScheduleCount() {
        return afterScheduleCount;
    }

    public String getBackImageUrl() {
        return backImageUrl;
    }

    public Long getFansCount() {
        return fansCount;
    }

    public Boolean getIsLeagueAdmin() {
        return isLeagueAdmin;
    }

    public Boolean getIsLeagueFans() {
        return isLeagueFans;
    }

    public Boolean getIsScheduleAdmin() {
        return isScheduleAdmin;
    }

    public Long getLeagueId() {
        return leagueId;
    }

    public String getLeagueTeamCount() {
        return leagueTeamCount;
    }

    public Long getScheduleCount() {
        return scheduleCount;
    }

    public String getScheduleEndTime() {
        return scheduleEndTime;
    }

    public String getScheduleStartTime() {
        return scheduleStartTime;
    }

    public void setAfterScheduleCount(String afterScheduleCount) {
        this.afterScheduleCount = afterScheduleCount;
    }

    public void setBackImageUrl(String backImageUrl) {
        this.backImageUrl = backImageUrl;
    }

    public void setFansCount(Long fansCount) {
        this.fansCount = fansCount;
    }

    public void setIsLeagueAdmin(Boolean isLeagueAdmin) {
        this.isLeagueAdmin = isLeagueAdmin;
    }

    public void setIsLeagueFans(Boolean isLeagueFans) {
        this.isLeagueFans = isLeagueFans;
    }

    public void setIsScheduleAdmin(Boolean isScheduleAdmin) {
        this.isScheduleAdmin = isScheduleAdmin;
    }

    public void setLeagueId(Long leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueTeamCount(String leagueTeamCount) {
        this.leagueTeamCount = leagueTeamCount;
    }

    public void setScheduleCount(Long scheduleCount) {
        this.scheduleCount = scheduleCount;
    }

    public void setScheduleEndTime(String scheduleEndTime) {
        this.scheduleEndTime = scheduleEndTime;
    }

    public void setScheduleStartTime(String scheduleStartTime) {
        this.scheduleStartTime = scheduleStartTime;
    }

    /**
     * Sets only leagueId; every other field stays null.
     */
    public MyLeague(Long leagueId) {
        this.leagueId = leagueId;
    }

    /**
     * Takes all eleven values in field declaration order; neighbouring parameters often share a
     * type, so swapping two Strings or two Booleans compiles without error.
     */
    public MyLeague(Long leagueId, Long fansCount, Long scheduleCount, Boolean isLeagueAdmin, Boolean isLeagueFans, Boolean isScheduleAdmin, String afterScheduleCount, String leagueTeamCount, String scheduleStartTime, String scheduleEndTime, String backImageUrl) {
        this.leagueId = leagueId;
        this.fansCount = fansCount;
        this.scheduleCount = scheduleCount;
        this.isLeagueAdmin = isLeagueAdmin;
        this.isLeagueFans = isLeagueFans;
        this.isScheduleAdmin = isScheduleAdmin;
        this.afterScheduleCount = afterScheduleCount;
        this.leagueTeamCount = leagueTeamCount;
        this.scheduleStartTime = scheduleStartTime;
        this.scheduleEndTime = scheduleEndTime;
        this.backImageUrl = backImageUrl;
    }
}
