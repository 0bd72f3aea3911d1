/*
 * Describes one scheduled match in a LiveDetailEntry's schedule list: time, part, both teams'
 * names and scores, cover image, viewer count, match format and two live-state ints. Each getter
 * returns its field unchanged, except getMatchFormat, which fills in a default.
 */
package net.renleria.fragment.entry;

import java.io.Serializable;

public class LiveScheduleEntry  implements Serializable{

    /**
     * scheduleId is a long; CustomClipVideoEntry and LeagueHomePlaybackEntry also carry a long
     * scheduleId.
     */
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
     * Scores are ints that default to 0 when they are not set.
     */
    private int awayTeamScore;

    private String homeTeamName;

    private int homeTeamScore;

    private String coverUrl;

    /**
     * onlineCount is kept as a string rather than a count.
     */
    private String onlineCount;

    private String matchFormat;

    /**
     * videoLiveStatus sits beside liveType, but nothing here links the two values.
     */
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

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getMatchFormat() {
        // Gives "5VS5" whenever matchFormat is null, including after setMatchFormat(null). Any
        // non-null value, even "", is returned unchanged.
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

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setHomeTeamScore(int homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setMatchFormat(String matchFormat) {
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

    public void setVideoLiveStatus(int videoLiveStatus) {
        this.videoLiveStatus = videoLiveStatus;
    }
}
