/*
 * Holds one highlight clip and its context: the match (schedule id and date, league id, both
 * teams' ids, names and scores), the clip itself (id, name, cover, url, duration), a user's id,
 * name and head path, and flags about downloading, payment, free viewing and reporting. It is a
 * plain mutable bean in which every getter and setter reads or writes one field with no checks or
 * defaults, so nulls and any numbers pass through as given. Java serialization of an instance
 * succeeds only if the attached vipInfo object is serializable as well.
 */
package net.renleria.model;

import java.io.Serializable;

import net.renleria.pojo.VipInfoByScheduleResponse;

public class HighLightModel implements Serializable {

    private String coverUrl;
    /**
     * scheduleId is a String while the team and highlight ids are longs, so compare it with equals
     * and not ==; leagueId is likewise text.
     */
    private String scheduleId;
    private String url;
    private String homeTeamName;
    /**
     * Scores are primitive ints, so an unset score reads as 0 and can't be told apart from a real
     * score of 0.
     */
    private int awayTeamScore;
    private int homeTeamScore;
    private long awayTeamId;

    private long homeTeamId;
    private long highlightId;
    private String awayTeamName;
    /**
     * Stays 0.0f when never set; this class fixes no unit for it.
     */
    private float duration;
    private String name;
    private String leagueId;
    /**
     * The schedule date is stored as text and never parsed here.
     */
    private String scheduleDate;

    private long    userId;
    private String userName;
    /**
     * Exposed as property downloadOwn through isDownloadOwn() and setDownloadOwn(), the same
     * pattern as isPaid with isPaid() and setPaid().
     */
    private boolean isDownloadOwn;
    private boolean costDownloadOwnCount;
    private boolean canWatchFree;
    private boolean isPaid;
    private String userHeadPath;
    /**
     * Kept as text, not a number, so callers that need an amount must parse it and handle null.
     */
    private String singleCoin;
    /**
     * The getter and setter keep the m prefix, ismHasReport() and setmHasReport(), so the bean
     * property name is mHasReport.
     */
    private boolean mHasReport = false;
    /** The league's VIP state and prices for this clip. */
    private VipInfoByScheduleResponse vipInfo;

    /**
     * Null until setVipInfo is called.
     */
    public VipInfoByScheduleResponse getVipInfo() {
        return vipInfo;
    }

    /**
     * Stores the reference as is, so later changes to that object show through this model.
     */
    public void setVipInfo(VipInfoByScheduleResponse vipInfo) {
        this.vipInfo = vipInfo;
    }

    public long getAwayTeamId() {
        return awayTeamId;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public float getDuration() {
        return duration;
    }

    public long getHighlightId() {
        return highlightId;
    }

    public long getHomeTeamId() {
        return homeTeamId;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getName() {
        return name;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getSingleCoin() {
        return singleCoin;
    }

    public String getUrl() {
        return url;
    }

    public String getUserHeadPath() {
        return userHeadPath;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isCanWatchFree() {
        return canWatchFree;
    }

    public boolean isCostDownloadOwnCount() {
        return costDownloadOwnCount;
    }

    public boolean isDownloadOwn() {
        return isDownloadOwn;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public boolean ismHasReport() {
        return mHasReport;
    }

    public void setAwayTeamId(long awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setAwayTeamScore(int awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public void setCanWatchFree(boolean canWatchFree) {
        this.canWatchFree = canWatchFree;
    }

    public void setCostDownloadOwnCount(boolean costDownloadOwnCount) {
        this.costDownloadOwnCount = costDownloadOwnCount;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDownloadOwn(boolean downloadOwn) {
        isDownloadOwn = downloadOwn;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setHighlightId(long highlightId) {
        this.highlightId = highlightId;
    }

    public void setHomeTeamId(long homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setHomeTeamScore(int homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSingleCoin(String singleCoin) {
        this.singleCoin = singleCoin;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserHeadPath(String userHeadPath) {
        this.userHeadPath = userHeadPath;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setmHasReport(boolean mHasReport) {
        this.mHasReport = mHasReport;
    }
}
