package net.renleria.high.model;

import java.io.Serializable;

/**
 * A player of a highlight live (snap live): the server's player id, display name, avatar, the user id when the player is an app user, and the count of highlights marked for the player (shown as text).
 */
public class HighLivePlayerEntry implements Serializable {

    private int id;
    private String name;
    private String logo;
    private String user;
    private String highlightCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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
}
