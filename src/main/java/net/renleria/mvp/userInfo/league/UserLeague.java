/*
 * Holds one league's details for a user as a serializable bean, read and written only through
 * plain getters and setters with no checks or conversion.
 */
package net.renleria.mvp.userInfo.league;

import java.io.Serializable;

/**
 * Implementing Serializable means every field here is part of the serialized form.
 */
public class UserLeague implements Serializable {

    /**
     * Stays 0 until setLeagueId is called, since a primitive long cannot be null.
     */
    private long leagueId;

    private String emblemUrl;

    private String leagueName;

    private String locationName;

    /**
     * Kept as free text, with no set of allowed values enforced.
     */
    private String status;

    private String areaId;

    /**
     * Both schedule times are stored as given strings, so nothing checks their format or that
     * start precedes end.
     */
    private String scheduleStartTime;

    private String scheduleEndTime;

    public String getAreaId() {
        return areaId;
    }

    public String getEmblemUrl() {
        return emblemUrl;
    }

    public long getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getScheduleEndTime() {
        return scheduleEndTime;
    }

    public String getScheduleStartTime() {
        return scheduleStartTime;
    }

    public String getStatus() {
        return status;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setEmblemUrl(String emblemUrl) {
        this.emblemUrl = emblemUrl;
    }

    /**
     * Accepts any long, including zero or negative values.
     */
    public void setLeagueId(long leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setScheduleEndTime(String scheduleEndTime) {
        this.scheduleEndTime = scheduleEndTime;
    }

    public void setScheduleStartTime(String scheduleStartTime) {
        this.scheduleStartTime = scheduleStartTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
