/*
 * Holds five product prices for a schedule as int values: league VIP, schedule and personal
 * highlight collections, live watching and a highlight video. Accessors only read or write the
 * fields.
 */
package net.renleria.model;

import java.io.Serializable;

public class ScheduleProductPriceEntry  implements Serializable {

    /**
     * Prices are ints with no unit fixed in this class, and a field never set reads as 0, which
     * cannot be told apart from a real price of 0.
     */
    public int leagueVipPrice;

    public int scheduleHighlightCollectionPrice;

    public int personalHighlightCollectionPrice;

    public int watchLivePrice;

    public int highlightVideoPrice;

    public int getHighlightVideoPrice() {
        return highlightVideoPrice;
    }

    public int getLeagueVipPrice() {
        return leagueVipPrice;
    }

    public int getPersonalHighlightCollectionPrice() {
        return personalHighlightCollectionPrice;
    }

    public int getScheduleHighlightCollectionPrice() {
        return scheduleHighlightCollectionPrice;
    }

    public int getWatchLivePrice() {
        return watchLivePrice;
    }

    /**
     * Setters accept any int, negatives included; no range is enforced.
     */
    public void setHighlightVideoPrice(int highlightVideoPrice) {
        this.highlightVideoPrice = highlightVideoPrice;
    }

    public void setLeagueVipPrice(int leagueVipPrice) {
        this.leagueVipPrice = leagueVipPrice;
    }

    public void setPersonalHighlightCollectionPrice(int personalHighlightCollectionPrice) {
        this.personalHighlightCollectionPrice = personalHighlightCollectionPrice;
    }

    public void setScheduleHighlightCollectionPrice(int scheduleHighlightCollectionPrice) {
        this.scheduleHighlightCollectionPrice = scheduleHighlightCollectionPrice;
    }

    public void setWatchLivePrice(int watchLivePrice) {
        this.watchLivePrice = watchLivePrice;
    }
}
