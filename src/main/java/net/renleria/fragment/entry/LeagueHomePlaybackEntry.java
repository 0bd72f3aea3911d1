/*
 * Holds one match as listed for a league home playback: schedule id, time, part, team names and
 * scores, cover, viewer count, match format and several live-state fields. It carries every field
 * of LiveScheduleEntry and adds createTime, liveId, liveStatus, liveTitle and studioId. Apart from
 * getMatchFormat, every getter returns its field unchanged and every setter stores the value as
 * given.
 */
package net.renleria.fragment.entry;

import java.io.Serializable;

public class LeagueHomePlaybackEntry implements Serializable {

    private long scheduleId;

    private String matchTime;

    private String part;

    /**
     * 1-直播预约 ，2-正在直播 3-回放
     * 对应直播状态（1-填写预约信息直播 2-预约信息尚未填写,播流, 3-禁播 4-回放
     */
    private int liveType;
    private String awayTeamName;

    /**
     * Scores default to 0, so an entry whose scores were never set reads as 0 to 0.
     */
    private int awayTeamScore;

    private String homeTeamName;

    private int homeTeamScore;

    private String createTime;

    private String coverUrl;

    /**
     * onlineCount is a string, not a number, so it is kept exactly as received.
     */
    private String onlineCount;

    private String matchFormat;

    /**
     * liveId, liveStatus and videoLiveStatus are separate ints from liveType; this class does
     * nothing to keep them consistent with one another.
     */
    private int liveId;

    private int liveStatus;

    private String liveTitle;

    /**
     * studioId is a long, like scheduleId.
     */
    private long studioId;

    private int videoLiveStatus;

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public int getLiveId() {
        return liveId;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getMatchFormat() {
        // Returns "5VS5" only when matchFormat is null, so callers never get null. An empty string
        // is returned as it is. Example: after setMatchFormat(null), this getter still reports
        // "5VS5".
        return matchFormat == null ? "5VS5" : matchFormat;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getOnlineCount() {
        return onlineCount;
    }

    public String getPart() {
        return part;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public long getStudioId() {
        return studioId;
    }

    public int getVideoLiveStatus() {
        return videoLiveStatus;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setAwayTeamScore(int awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setHomeTeamScore(int homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setMatchFormat(String matchFormat) {
        // Stores null as given; the default is applied only when the value is read, so the field
        // itself stays null.
        this.matchFormat = matchFormat;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setOnlineCount(String onlineCount) {
        this.onlineCount = onlineCount;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setStudioId(long studioId) {
        this.studioId = studioId;
    }

    public void setVideoLiveStatus(int videoLiveStatus) {
        this.videoLiveStatus = videoLiveStatus;
    }
}
