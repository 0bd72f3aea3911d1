/*
 * Serializable data holder for one league's price record: a statistics type, a schedule count, a
 * price and two ids, kept in public boxed fields that the getters and setters also expose. The
 * no-argument constructor leaves every field null.
 */
package net.renleria.live.model;

import java.io.Serializable;

public class LeagueSchedulePrice implements Serializable {
    /**
     * Fields are boxed, so each one reads as null until set rather than 0 or empty.
     */
    public String statisticsType;

    public Integer scheduleCount;

    public Integer price;
    public Integer leagueSchedulePriceId;

    public LeagueSchedulePrice() {
    }

    public Integer leagueId;

    public Integer getLeagueId() {
        return leagueId;
    }

    public Integer getLeagueSchedulePriceId() {
        return leagueSchedulePriceId;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getScheduleCount() {
        return scheduleCount;
    }

    public String getStatisticsType() {
        return statisticsType;
    }

    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueSchedulePriceId(Integer leagueSchedulePriceId) {
        this.leagueSchedulePriceId = leagueSchedulePriceId;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setScheduleCount(Integer scheduleCount) {
        this.scheduleCount = scheduleCount;
    }

    public void setStatisticsType(String statisticsType) {
        this.statisticsType = statisticsType;
    }

    /**
     * Fills every field except leagueSchedulePriceId, which stays null until
     * setLeagueSchedulePriceId is called.
     */
    public LeagueSchedulePrice(Integer leagueId, String statisticsType, Integer scheduleCount, Integer price) {
        this.leagueId = leagueId;
        this.statisticsType = statisticsType;
        this.scheduleCount = scheduleCount;
        this.price = price;
    }
}
