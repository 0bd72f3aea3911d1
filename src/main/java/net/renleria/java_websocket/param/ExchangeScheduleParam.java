/*
 * Serializable carrier for one schedule's id and its home and away team names and logo URLs;
 * callers fill it through setters and read it through getters, and the class itself swaps, checks
 * and copies nothing.
 */
package net.renleria.java_websocket.param;

import java.io.Serializable;

/**
 * 转播 交换主客队需要传的实体类
 */

public class ExchangeScheduleParam  implements Serializable{
    /**
     * A primitive long, so an id that was never set reads as 0, not null.
     */
    private long   scheduleId;
    /**
     * The four strings start as null until set, and nothing links a name to its logo.
     */
    private String homeTeamName;
    private String awayTeamName;
    private String homeTeamLogoUrl;
    private String awayTeamLogoUrl;

    public String getAwayTeamLogoUrl() {
        return awayTeamLogoUrl;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getHomeTeamLogoUrl() {
        return homeTeamLogoUrl;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public void setAwayTeamLogoUrl(String awayTeamLogoUrl) {
        this.awayTeamLogoUrl = awayTeamLogoUrl;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setHomeTeamLogoUrl(String homeTeamLogoUrl) {
        this.homeTeamLogoUrl = homeTeamLogoUrl;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    @Override
    public String toString() {
        // Each string field is wrapped in single quotes, so a null field prints as
        // homeTeamName='null'.
        return "ExchangeScheduleParam{" +
            "scheduleId=" + scheduleId +
            ", homeTeamName='" + homeTeamName + '\'' +
            ", awayTeamName='" + awayTeamName + '\'' +
            ", homeTeamLogoUrl='" + homeTeamLogoUrl + '\'' +
            ", awayTeamLogoUrl='" + awayTeamLogoUrl + '\'' +
            '}';
    }
}
