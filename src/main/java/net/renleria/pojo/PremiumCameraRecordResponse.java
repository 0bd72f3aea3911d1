/*
 * Holds one recorded match: its schedule id and date, both teams' ids, names and scores, a
 * playback url, a duration, a cover image, a name, a product type and a list of
 * PremiumCameraParcelable videos. Each field is written by a setter and read back by its getter,
 * with no checks or defaults. toString puts every field on one line.
 */
package net.renleria.pojo;

import java.io.Serializable;
import java.util.List;

public class PremiumCameraRecordResponse implements Serializable {
    /**
     * Primitive fields like this one read 0 until their setter runs, so an id that was never set
     * looks the same as an id of 0.
     */
    private long scheduleId;
    private String scheduleDate;
    private String homeTeamName;
    private String awayTeamName;
    private String url;
    /**
     * The class does not fix the units of duration; it keeps whatever double the setter receives.
     */
    private double duration;
    private String coverUrl;
    private String name;
    private long productType;
    /**
     * The setter stores the list reference it is given, and getVideos returns that same list. A
     * change made through either reference is seen by every holder. The field stays null until
     * setVideos is called.
     */
    private List<PremiumCameraParcelable> videos;
    private long awayTeamId;
    private long homeTeamId;
    /**
     * Both scores default to 0, so a record whose scores were never set reads as a 0 to 0 result.
     */
    private int awayTeamScore;
    private int homeTeamScore;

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

    public double getDuration() {
        return duration;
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

    public String getName() {
        return name;
    }

    public long getProductType() {
        return productType;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public String getUrl() {
        return url;
    }

    public List<PremiumCameraParcelable> getVideos() {
        return videos;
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

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDuration(double duration) {
        this.duration = duration;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setProductType(long productType) {
        this.productType = productType;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideos(List<PremiumCameraParcelable> videos) {
        this.videos = videos;
    }

    @Override
    public String toString() {
        // Fields come in this order: the away team's, then the home team's, then the schedule's,
        // then the rest. This is not declaration order. String fields and productType are wrapped
        // in single quotes, null strings print as null, and videos is printed by the list's own
        // toString.
        return "PremiumCameraRecordResponse{" +
                "awayTeamId=" + awayTeamId +
                ", awayTeamName='" + awayTeamName + '\'' +
                ", awayTeamScore=" + awayTeamScore +
                ", homeTeamId=" + homeTeamId +
                ", homeTeamName='" + homeTeamName + '\'' +
                ", homeTeamScore=" + homeTeamScore +
                ", scheduleId=" + scheduleId +
                ", scheduleDate='" + scheduleDate + '\'' +
                ", url='" + url + '\'' +
                ", duration=" + duration +
                ", coverUrl='" + coverUrl + '\'' +
                ", name='" + name + '\'' +
                ", productType='" + productType + '\'' +
                ", videos=" + videos +
                '}';
    }
}
