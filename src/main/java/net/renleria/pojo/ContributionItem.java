/*
 * Holds one user's count within a team for a schedule, together with team and user display fields.
 * It is a mutable Serializable bean in which each getter returns what the matching setter last
 * stored, with no validation, and unset fields stay 0 or null.
 */
package net.renleria.pojo;

import java.io.Serializable;

public class ContributionItem implements Serializable {
    private long scheduleId;
    private long teamId;
    private String teamName;
    private long userId;
    private String userHeadPath;
    private String userName;
    /**
     * Plain int, so an item never given a count reads as zero.
     */
    private int totalCount;
    /**
     * userLogo and userHeadPath are separate fields, and setting one never changes the other.
     */
    private String userLogo;

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserHeadPath() {
        return userHeadPath;
    }

    public void setUserHeadPath(String userHeadPath) {
        this.userHeadPath = userHeadPath;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
