/*
 * Holds one playback entry as private fields, each with a plain getter and setter, and does no
 * work beyond storing and returning them. Nothing is validated or derived. A value read back is
 * exactly the last one set, or the default if never set: null for text and 0 for the two counts.
 * The class implements Serializable without a declared serialVersionUID, so the runtime derives
 * one from the class's shape, and changing its fields makes earlier serialized forms unreadable.
 */
package net.renleria.network.pojo;

import java.io.Serializable;

public class PlayBack implements Serializable {

    private String scheduleId;
    private String homeTeamId;
    private String homeTeamName;
    private String awayTeamId;
    private String awayTeamName;
    /**
     * paidCount and totalCount are independent ints, and nothing keeps one at or below the other.
     */
    private int paidCount;
    /**
     * isPaid and both scores are stored as text, not as a boolean or numbers. Nothing is parsed
     * here, so a caller comparing scores must convert them itself.
     */
    private String isPaid;
    private String coverUrl;
    private String userId;
    private String homeTeamScore;
    private String awayTeamScore;


    private int totalCount;

    public String getAwayTeamId() {
        return awayTeamId;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public int getPaidCount() {
        return paidCount;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setAwayTeamId(String awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setAwayTeamScore(String awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setHomeTeamId(String homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setHomeTeamScore(String homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public void setPaidCount(int paidCount) {
        this.paidCount = paidCount;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
