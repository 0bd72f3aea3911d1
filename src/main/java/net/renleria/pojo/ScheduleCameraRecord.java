package net.renleria.pojo;

import java.util.List;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

/**
 * The camera videos of one schedule, as a group of the camera list.
 */
public class ScheduleCameraRecord extends ExpandableGroup<PremiumCameraParcelable> implements java.io.Serializable {

    private String title;
    private long homeTeamId;
    private String homeTeamName;
    private int homeTeamScore;
    private long awayTeamId;
    private String awayTeamName;
    private int awayTeamScore;
    private long scheduleId;
    private String scheduleDate;
    private List<PremiumCameraParcelable> items;

    public ScheduleCameraRecord() {
        super(null, null);
    }

    public ScheduleCameraRecord(String title, long homeTeamId, String homeTeamName, int homeTeamScore, long awayTeamId, String awayTeamName, int awayTeamScore, long scheduleId, String scheduleDate, List<PremiumCameraParcelable> items) {
        super(title, items);
        this.title = title;
        this.homeTeamId = homeTeamId;
        this.homeTeamName = homeTeamName;
        this.homeTeamScore = homeTeamScore;
        this.awayTeamId = awayTeamId;
        this.awayTeamName = awayTeamName;
        this.awayTeamScore = awayTeamScore;
        this.scheduleId = scheduleId;
        this.scheduleDate = scheduleDate;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public List<PremiumCameraParcelable> getItems() {
        return items;
    }

    public void setItems(List<PremiumCameraParcelable> items) {
        this.items = items;
    }
}
