/*
 * Serializable record for one live. It holds its id, name, locale, location, cover URL, planned
 * time, integer status and the list of players on it. The accessors only read and write the public
 * fields, with no conversion or checks.
 */
package net.renleria.high.model;

import java.io.Serializable;
import java.util.List;

public class HighLiveEntry implements Serializable{
    public int id;
    public String locale;
    /**
     * Latitude and longitude are kept as strings. Nothing here parses them or checks their range.
     */
    public String latitude;
    public String longitude;
    public String name;
    public String coverUrl;
    /**
     * The planned time is kept as a string, with no parsing or format check.
     */
    public String planLiveTime;
    public int status;
    /**
     * The players list is never initialized here, so it is null until it is set. The getter hands
     * out the same list the entry holds.
     */
    public List<HighLivePlayerEntry> players;
    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlanLiveTime() {
        return planLiveTime;
    }

    public void setPlanLiveTime(String planLiveTime) {
        this.planLiveTime = planLiveTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<HighLivePlayerEntry> getPlayers() {
        return players;
    }

    public void setPlayers(List<HighLivePlayerEntry> players) {
        this.players = players;
    }
}
