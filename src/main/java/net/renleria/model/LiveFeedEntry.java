/*
 * Represents one row in a live feed list. It holds match details (teams, logos, scores, league,
 * schedule, format), pricing and timing, plus a nested LiveFeedLiveEntry for the stream itself. It
 * implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library, whose multi-type
 * adapters call getItemType to pick a row layout; here that value comes from the type field, which
 * getType also returns. Scores, prices and times are Strings, while id, status and type are ints.
 */
package net.renleria.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class LiveFeedEntry implements  Serializable,MultiItemEntity {

    public String awayTeamLogo;
    public String awayTeamName;
    /**
     * Scores are Strings, so ordering or comparing them numerically requires parsing.
     */
    public String awayTeamScore;
    public String homeTeamLogo;
    public String homeTeamName;

    /**
     * The two constants hold 0 and 1. Because type defaults to 0, an entry whose type was never
     * set compares equal to MATCH_LIVE.
     */
    public static final int MATCH_LIVE = 0;
    public static final int NON_MATCH_LIVE = 1;
    public String homeTeamScore;
    public int id;
    public String league;
    /**
     * live is null until set, and getLive returns it unchecked, so callers that read its fields
     * should test it for null first.
     */
    public LiveFeedLiveEntry live;
    /**
     * livePrice and priceCoin are separate String values, and nothing here converts between them.
     */
    public String livePrice;
    public String liveStudio;
    public String liveTime;
    public String liveType;
    public String matchFormat;
    public String name;
    public String priceCoin;
    public String schedule;
    /**
     * status and type are separate ints, and only type feeds getItemType.
     */
    public int status;
    public int type;
    public String warning;

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the same value as getType, which the adapter uses as the row's view type.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getLeague() {
        return league;
    }

    public LiveFeedLiveEntry getLive() {
        return live;
    }

    public String getLivePrice() {
        return livePrice;
    }

    public String getLiveStudio() {
        return liveStudio;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getMatchFormat() {
        return matchFormat;
    }

    public String getName() {
        return name;
    }

    public String getPriceCoin() {
        return priceCoin;
    }

    public String getSchedule() {
        return schedule;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getWarning() {
        return warning;
    }

    public void setAwayTeamLogo(String awayTeamLogo) {
        this.awayTeamLogo = awayTeamLogo;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setAwayTeamScore(String awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public void setHomeTeamLogo(String homeTeamLogo) {
        this.homeTeamLogo = homeTeamLogo;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setHomeTeamScore(String homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setLive(LiveFeedLiveEntry live) {
        this.live = live;
    }

    public void setLivePrice(String livePrice) {
        this.livePrice = livePrice;
    }

    public void setLiveStudio(String liveStudio) {
        this.liveStudio = liveStudio;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public void setMatchFormat(String matchFormat) {
        this.matchFormat = matchFormat;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceCoin(String priceCoin) {
        this.priceCoin = priceCoin;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }
}
