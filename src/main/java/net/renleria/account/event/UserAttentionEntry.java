/*
 * Holds one followed account row as plain serializable data with getters and setters; the
 * attention list fragment receives these records from the server and reads userType and userId to
 * choose where a tap leads, while added holds the follow state.
 */
package net.renleria.account.event;

import java.io.Serializable;

public class UserAttentionEntry implements Serializable {

    private String describe;// 描述

    private String logo;

    private String pageId;

    private String sportProjectName;

    /**
     * Identifier passed on to the destination page when the row is tapped.
     */
    private long userId;

    private String userName;

    /**
     * Matched against SUBJECT, USER, BASKETBALL_TEAM and BASKETBALL when a row is tapped; any
     * other value does nothing.
     */
    private String userType;

    private boolean added;//true表示"已关注"，false表示"关注"

    public String getDescribe() {
        return describe;
    }

    public String getLogo() {
        return logo;
    }

    public String getPageId() {
        return pageId;
    }

    public String getSportProjectName() {
        return sportProjectName;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setSportProjectName(String sportProjectName) {
        this.sportProjectName = sportProjectName;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
