/*
 * Serializable record for one entry of the mark list. It holds the user, name, logo, addType, id
 * and the last mark id, and has plain accessors with no logic.
 */
package net.renleria.high.model;

import java.io.Serializable;

public class MarkEntry implements Serializable {
    public String user;
    /**
     * The highlight count is held as a String, not a number, so any arithmetic on it needs parsing
     * first.
     */
    public String highlightCount;
    public String name;
    public int addType;
    public int id;

    /**
     * snapLiveId is a String here, while AddPlayerParam and DeletePlayerParam hold it as an int.
     * Comparing the two needs a conversion.
     */
    public String snapLiveId;

    public int lastMarkId;
    public String logo;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getLastMarkId() {
        return lastMarkId;
    }

    public void setLastMarkId(int lastMarkId) {
        this.lastMarkId = lastMarkId;
    }

    public String getSnapLiveId() {
        return snapLiveId;
    }

    public void setSnapLiveId(String snapLiveId) {
        this.snapLiveId = snapLiveId;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getHighlightCount() {
        return highlightCount;
    }

    public void setHighlightCount(String highlightCount) {
        this.highlightCount = highlightCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAddType() {
        return addType;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
