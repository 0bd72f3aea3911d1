/*
 * Serializable holder for one team's detail page: identity, name, logo, introduction, fan count
 * and leader, plus flags about the viewing user (following, admin, leader). Each field has only a
 * plain getter and setter pair with no validation, so zero, null and empty values pass through
 * unchanged.
 */
package net.renleria.teampage.entry;

import java.io.Serializable;

public class TeamDetailEntry implements Serializable{

    /**
     * Stored as an int, not a boolean, so callers decide which numbers mean the team is followed;
     * nothing here limits the range.
     */
    public int getFansButton() {
        return fansButton;
    }

    public void setFansButton(int fansButton) {
        this.fansButton = fansButton;
    }

    public long getFansCount() {
        return fansCount;
    }

    public void setFansCount(long fansCount) {
        this.fansCount = fansCount;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public long getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(long leaderId) {
        this.leaderId = leaderId;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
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

    /**
     * The boolean getters keep the is prefix and the setters drop it, so JavaBeans introspection
     * sees the properties as teamAdmin and teamCEO, not isTeamAdmin and isTeamCEO.
     */
    public boolean isTeamAdmin() {
        return isTeamAdmin;
    }

    public void setTeamAdmin(boolean teamAdmin) {
        isTeamAdmin = teamAdmin;
    }

    public boolean isTeamCEO() {
        return isTeamCEO;
    }

    public void setTeamCEO(boolean teamCEO) {
        isTeamCEO = teamCEO;
    }

    private int     fansButton; //是否关注球队

    private long    fansCount;//粉丝数量

    private String  introduction;//介绍

    private long    leaderId;//领队id

    private String  leaderName;//领队姓名

    private String  logoUrl;//球队logo

    private long    teamId;//球队id

    private String  teamName;//球队名称

    private boolean isTeamAdmin;//判断用户是否是球队管理人员

    private boolean isTeamCEO;//判断用户是否是球队领队

}
