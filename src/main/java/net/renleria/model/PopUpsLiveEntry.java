/*
 * Holds one match entry for a pop-up: home and away team names and logos, league name, cover and
 * background image URLs, a schedule id and a nested PopUpsLiveStreamInfoEntry. Each field is
 * public and has a plain getter and setter, so field writes and setter calls reach the same
 * storage with no checks. It implements Serializable without declaring a serialVersionUID, so the
 * runtime derives one from the class shape, and changing the fields changes that id.
 */
package net.renleria.model;

import java.io.Serializable;

public class PopUpsLiveEntry implements Serializable{

    public String homeTeamName;
    public String awayTeamName;
    public String coverUrl;
    /**
     * A primitive long, so an entry that was never given a value reads 0 rather than null.
     */
    public long scheduleId;
    /**
     * This nested object must itself be Serializable for the entry to serialize, and it stays null
     * until it is set.
     */
    public PopUpsLiveStreamInfoEntry zhiboTvRoomInfo;
    public String homeTeamLogoUrl;
    public String awayTeamLogoUrl;
    public String backgroundUrl;
    public String leagueName;

    public String getAwayTeamLogoUrl() {
        return awayTeamLogoUrl;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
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


    public long getScheduleId() {
        return scheduleId;
    }

    public PopUpsLiveStreamInfoEntry getZhiboTvRoomInfo() {
        return zhiboTvRoomInfo;
    }

    public void setAwayTeamLogoUrl(String awayTeamLogoUrl) {
        this.awayTeamLogoUrl = awayTeamLogoUrl;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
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


    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setZhiboTvRoomInfo(PopUpsLiveStreamInfoEntry zhiboTvRoomInfo) {
        this.zhiboTvRoomInfo = zhiboTvRoomInfo;
    }

}
