/*
 * Holds one recommended live match's display data: cover, live status, viewer count, schedule id,
 * both teams' names and scores, and a league name and emblem. It is a mutable Serializable holder
 * whose setters store values unchanged.
 */
package net.renleria.fragment.entry;

import java.io.Serializable;

public class RecommendLiveEntry implements Serializable {

    /**
     * A String here, while PartEntry stores part as an int alongside its string form.
     */
    private String part;
    /**
     * 封面
     */
    private String coverUrl;
    /**
     * An int code whose values are not interpreted anywhere in this class.
     */
    private int videoLiveStatus;
    /**
     * 观看数
     */
    private String onlineCount;
    /**
     * Defaults to 0 when never set, so an unset entry cannot be told apart from id 0.
     */
    private long scheduleId;

    /**
     * 主队名字
     */
    private String homeTeamName;
    /**
     * 主队比分
     */
    private int homeTeamScore;
    /**
     * 客队名字
     */
    private String awayTeamName;
    /**
     * 客队比分
     */
    private int awayTeamScore;
    /**
     * 所属联赛
     */
    private String leagueName;

    private String emblemUrl;

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getEmblemUrl() {
        return emblemUrl;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    /**
     * Returns 0 when the score was never set, the same value as a real scoreless side; the away
     * score behaves the same way.
     */
    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public String getLeagueName() {
        return leagueName;
    }

    /**
     * The count is a String rather than a number, so any arithmetic or numeric sorting on it needs
     * parsing first.
     */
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

    public void setEmblemUrl(String emblemUrl) {
        this.emblemUrl = emblemUrl;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setHomeTeamScore(int homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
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
