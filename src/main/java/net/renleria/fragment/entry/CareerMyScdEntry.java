/*
 * Holds one schedule row: ids, time, status, team names and logos, the venue, a cover URL, stat
 * values as strings and one boolean max flag per stat. It implements MultiItemEntity so that a
 * BaseQuickAdapter multi-type list can choose a layout per row through getItemType, which maps
 * matchStatus to SCD_AFTER or SCD_BEFORE. CareerEntry.recentSchedules holds this type, so it has
 * to stay Serializable.
 */
package net.renleria.fragment.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CareerMyScdEntry implements Serializable, MultiItemEntity {
    /**
     * Item type for every row whose matchStatus is not exactly "after", including a null status.
     */
    public static final int SCD_BEFORE = 0;
    /**
     * Item type only for matchStatus equal to "after"; the comparison is case-sensitive, so
     * "After" still maps to SCD_BEFORE.
     */
    public static final int SCD_AFTER = 1;
    /**
     * scheduleId : string
     * matchTime : string
     * matchStatus : string
     * homeTeamId : string
     * awayTeamId : string
     * sportsCenterId : string
     * sportsCenterName : string
     * homeTeamLogoUrl : string
     * awayTeamLogoUrl : string
     * homeTeamName : string
     * awayTeamName : string
     * score : string
     * rebound : string
     * assists : string
     * block : string
     * steal : string
     * coverUrl : string
     * maxScore : true
     * maxRebound : true
     * maxAssists : true
     * maxBlock : true
     * maxSteal : true
     */

    public String scheduleId;
    /**
     * Kept as text; nothing in this class parses or orders it.
     */
    public String matchTime;
    /**
     * Drives getItemType, so only its exact value decides which layout the row gets.
     */
    public String matchStatus;
    public String homeTeamId;
    public String awayTeamId;
    public String sportsCenterId;
    public String sportsCenterName;
    public String homeTeamLogoUrl;
    public String awayTeamLogoUrl;
    public String homeTeamName;
    public String awayTeamName;

    /**
     * Stats are strings here, unlike the int totals in CareerEntry, so any numeric use needs
     * parsing.
     */
    public String score;
    public String rebound;
    public String assists;
    public String block;
    public String steal;
    public String coverUrl;
    /**
     * Primitive flags, so each one is false until it is set.
     */
    public boolean maxScore;
    public boolean maxRebound;
    public boolean maxAssists;
    public boolean maxBlock;
    public boolean maxSteal;

    public String getScheduleId() {
        return scheduleId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public String getAwayTeamId() {
        return awayTeamId;
    }

    public String getSportsCenterId() {
        return sportsCenterId;
    }

    public String getSportsCenterName() {
        return sportsCenterName;
    }

    public String getHomeTeamLogoUrl() {
        return homeTeamLogoUrl;
    }

    public String getAwayTeamLogoUrl() {
        return awayTeamLogoUrl;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getScore() {
        return score;
    }

    public String getRebound() {
        return rebound;
    }

    public String getAssists() {
        return assists;
    }

    public String getBlock() {
        return block;
    }

    public String getSteal() {
        return steal;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public boolean isMaxScore() {
        return maxScore;
    }

    public boolean isMaxRebound() {
        return maxRebound;
    }

    public boolean isMaxAssists() {
        return maxAssists;
    }

    public boolean isMaxBlock() {
        return maxBlock;
    }

    public boolean isMaxSteal() {
        return maxSteal;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    /**
     * Changing the status changes getItemType, so an adapter already showing this row has to
     * rebind it before the layout switches.
     */
    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setHomeTeamId(String homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public void setAwayTeamId(String awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public void setSportsCenterId(String sportsCenterId) {
        this.sportsCenterId = sportsCenterId;
    }

    public void setSportsCenterName(String sportsCenterName) {
        this.sportsCenterName = sportsCenterName;
    }

    public void setHomeTeamLogoUrl(String homeTeamLogoUrl) {
        this.homeTeamLogoUrl = homeTeamLogoUrl;
    }

    public void setAwayTeamLogoUrl(String awayTeamLogoUrl) {
        this.awayTeamLogoUrl = awayTeamLogoUrl;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setRebound(String rebound) {
        this.rebound = rebound;
    }

    public void setAssists(String assists) {
        this.assists = assists;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setSteal(String steal) {
        this.steal = steal;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setMaxScore(boolean maxScore) {
        this.maxScore = maxScore;
    }

    public void setMaxRebound(boolean maxRebound) {
        this.maxRebound = maxRebound;
    }

    /**
     * Plain assignment; nothing keeps the max flags consistent with the stat strings.
     */
    public void setMaxAssists(boolean maxAssists) {
        this.maxAssists = maxAssists;
    }

    public void setMaxBlock(boolean maxBlock) {
        this.maxBlock = maxBlock;
    }

    public void setMaxSteal(boolean maxSteal) {
        this.maxSteal = maxSteal;
    }

    @Override
    public int getItemType() {
        // The null check comes first so that a missing status falls back instead of throwing: null
        // gives 0, "before" gives 0 and "after" gives 1.
        return matchStatus!=null &&matchStatus.equals("after")?SCD_AFTER:SCD_BEFORE;
    }
}
