/*
 * Holds one recent appointment with team names and logos, a boxed schedule id, a start time, a
 * studio id and name, and an int type. As a MultiItemEntity it reports a view type derived from
 * type, and getScheduleId folds a missing id into 0 so callers never unbox null.
 */
package net.renleria.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class HomeRecentlyAppointmentEntry implements Serializable, MultiItemEntity {
    public static final int ROOM = 1;
    public static final int SCD = 0;

    private String awayTeamLogo;
    private String awayTeamName;
    private String homeTeamLogo;
    private String homeTeamName;
    private Long scheduleId;
    private String startTime;
    private long studioId;
    private String studioName;
    /**
     * Defaults to 0 when never set, which getItemType turns into view type 1.
     */
    private int type;

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    @Override
    public int getItemType() {
        // Type 1 yields view type 0; every other value, such as 0 or 2, yields 1.
        return type == 1 ? 0 : 1;
    }

    public Long getScheduleId() {
        // Null and 0 both give 0L, and any other id is returned as is; setScheduleId still accepts
        // null.
        return (scheduleId == null || scheduleId == 0L) ? 0L : scheduleId;
    }

    public String getStartTime() {
        return startTime;
    }

    public long getStudioId() {
        return studioId;
    }

    public String getStudioName() {
        return studioName;
    }

    public int getType() {
        return type;
    }

    public void setAwayTeamLogo(String awayTeamLogo) {
        this.awayTeamLogo = awayTeamLogo;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setHomeTeamLogo(String homeTeamLogo) {
        this.homeTeamLogo = homeTeamLogo;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setScheduleId(Long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStudioId(long studioId) {
        this.studioId = studioId;
    }

    public void setStudioName(String studioName) {
        this.studioName = studioName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
