/*
 * Holds one league's display data for the schedule page together with data about a linked subject,
 * as plain fields read and written through getters and setters with no validation or derived
 * values. It is Serializable, so instances can go through Java serialization; every field is a
 * primitive or a String.
 */
package net.renleria.model;

import java.io.Serializable;

/**
 * 赛程页联赛Info实体类
 */

public class ScheduleLeagueInfoEntry implements Serializable {
    /**
     * Numeric fields default to 0 and String fields to null until their setters run, so an id of 0
     * cannot be told apart from one never set.
     */
    private long leagueId;
    private String leagueName;
    private String logo;
    private long subjectFansCount;
    private long subjectId;
    private String subjectLogo;
    private String subjectName;
    private long subjectPageId;
    /**
     * Starts false; only setFollowSubject changes it.
     */
    private boolean followSubject;
    public ScheduleLeagueInfoEntry() {
    }

    public boolean isFollowSubject() {
        return followSubject;
    }

    public void setFollowSubject(boolean followSubject) {
        this.followSubject = followSubject;
    }

    public long getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(long leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public long getSubjectFansCount() {
        return subjectFansCount;
    }

    public void setSubjectFansCount(long subjectFansCount) {
        this.subjectFansCount = subjectFansCount;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectLogo() {
        return subjectLogo;
    }

    public void setSubjectLogo(String subjectLogo) {
        this.subjectLogo = subjectLogo;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public long getSubjectPageId() {
        return subjectPageId;
    }

    public void setSubjectPageId(long subjectPageId) {
        this.subjectPageId = subjectPageId;
    }
}
