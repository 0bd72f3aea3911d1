/*
 * Serializable data holder for one scheduled match, with home and away team ids, names and scores,
 * live stream ids, a title, a cover URL and time strings. It is built and read through plain
 * getters and setters. The only logic is in getMatchFormat, which fills in a default when no
 * format is set. Unset numeric fields read as 0 and unset strings read as null.
 */
package net.renleria.competition;

import java.io.Serializable;

public class ZoneScheduleEntry implements Serializable {

    private long awayTeamId;
    private String awayTeamName;
    /**
     * The scores are primitive ints, so a match with no scores set reads as 0 to 0 rather than as
     * missing.
     */
    private int awayTeamScore;
    private String coverUrl;
    /**
     * createTime and matchTime are kept as raw strings, so callers must do any parsing or
     * formatting themselves.
     */
    private String createTime;
    private long homeTeamId;
    private String homeTeamName;
    private int homeTeamScore;
    private long leagueId;
    private long liveId;
    private long liveStudioId;
    private String liveTitle;
    /**
     * liveType and videoLiveStatus are plain ints with no validation here; any meaning of their
     * values is defined by the code that reads them.
     */
    private int liveType;
    private String liveUid;
    private String matchFormat;
    private String matchTime;
    /**
     * The online count is a string rather than a number, so it is shown as given and cannot be
     * used in arithmetic without parsing.
     */
    private String onlineCount;
    private String part;
    private long scheduleId;
    private int videoLiveStatus;

    public long getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(long awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    public void setAwayTeamScore(int awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(long homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public void setHomeTeamScore(int homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public long getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(long leagueId) {
        this.leagueId = leagueId;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public long getLiveStudioId() {
        return liveStudioId;
    }

    public void setLiveStudioId(long liveStudioId) {
        this.liveStudioId = liveStudioId;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public String getLiveUid() {
        return liveUid;
    }

    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    public String getMatchFormat() {
        // When no format was set, the getter returns "5VS5" instead of null, so callers never see
        // null from it. The stored field stays null, which means setting it to null again restores
        // the default.
        return matchFormat == null ? "5VS5" : matchFormat;
    }

    public void setMatchFormat(String matchFormat) {
        this.matchFormat = matchFormat;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(String onlineCount) {
        this.onlineCount = onlineCount;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public int getVideoLiveStatus() {
        return videoLiveStatus;
    }

    public void setVideoLiveStatus(int videoLiveStatus) {
        this.videoLiveStatus = videoLiveStatus;
    }
}
