/*
 * Holds one team-admin record as eight String fields, each with a public field and a getter/setter
 * pair. An instance is either built in one call with the full constructor or created empty and
 * filled through the setters. The class implements Serializable, and since every field is a
 * String, no nested type has to be serializable too. toString lists all eight fields, which makes
 * a record easy to inspect in logs.
 */
package net.renleria.model;

import java.io.Serializable;

public class TeamAdmins implements Serializable {

    /**
     * Key of this admin entry, kept as text, so nothing here parses or validates it as a number.
     */
    public String teamAdminId;
    
    public String teamId;
    
    /**
     * 战队名
     */
    public String teamName;
    
    /**
     * Links the entry to a user; nothing here checks it against userName.
     */
    public String userId;
    
    /**
     * 管理员名字
     */
    public String userName;
    
    /**
     * 用户权限等级
     */
    public String teamAdminType;
    
    /**
     * Join time is stored as plain text, and no date format is enforced here.
     */
    public String joinTime;
    
    /**
     * 是否是有效管理员
     */
    public String isActive;

    public String getIsActive() {
        return isActive;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public String getTeamAdminId() {
        return teamAdminId;
    }

    public String getTeamAdminType() {
        return teamAdminType;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public void setTeamAdminId(String teamAdminId) {
        this.teamAdminId = teamAdminId;
    }

    public void setTeamAdminType(String teamAdminType) {
        this.teamAdminType = teamAdminType;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order; an unset field shows as the text null, for
        // example "teamName=null".
        return "TeamAdmins [teamAdminId=" + teamAdminId + ", teamId=" + teamId + ", teamName=" + teamName + ", userId="
                + userId + ", userName=" + userName + ", teamAdminType=" + teamAdminType + ", joinTime=" + joinTime
                + ", isActive=" + isActive + "]";
    }

    /**
     * Parameters follow the field declaration order, and all eight are Strings, so swapping two
     * arguments still compiles but stores values in the wrong fields. Values are assigned without
     * any null or format check.
     */
    public TeamAdmins(String teamAdminId, String teamId, String teamName, String userId, String userName,
            String teamAdminType, String joinTime, String isActive) {
        super();
        this.teamAdminId = teamAdminId;
        this.teamId = teamId;
        this.teamName = teamName;
        this.userId = userId;
        this.userName = userName;
        this.teamAdminType = teamAdminType;
        this.joinTime = joinTime;
        this.isActive = isActive;
    }

    /**
     * Leaves every field null, so a caller can build an empty record and fill it through the
     * setters.
     */
    public TeamAdmins() {
    }
    
    
}
