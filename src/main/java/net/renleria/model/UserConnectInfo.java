/*
 * Serializable, mutable record of a user's id, name and avatar url. It also holds a status code, a
 * checked flag, and the team and league names and counts tied to that user.
 */
package net.renleria.model;

import java.io.Serializable;

public class UserConnectInfo implements Serializable {
    /**
     * Boxed Boolean, so it is null until set, and unboxing getChecked() straight into a boolean
     * condition then throws NullPointerException.
     */
    private Boolean checked;
    private String headImgUrl;
    /**
     * The counts, status and user id are primitive ints and read as 0 before any setter runs.
     */
    private int leagueCount;
    private String leagueName;
    private int status;
    private int teamCount;
    private String teamName;
    /**
     * Held as an int here, while other models in this package keep user ids as strings or longs,
     * so moving an id between them needs an explicit conversion.
     */
    private int userId;
    private String userName;

    public Boolean getChecked() {
        return this.checked;
    }

    public String getHeadImgUrl() {
        return this.headImgUrl;
    }

    public int getLeagueCount() {
        return this.leagueCount;
    }

    public String getLeagueName() {
        return this.leagueName;
    }

    public int getStatus() {
        return this.status;
    }

    public int getTeamCount() {
        return this.teamCount;
    }

    public String getTeamName() {
        return this.teamName;
    }

    public int getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setLeagueCount(int leagueCount) {
        this.leagueCount = leagueCount;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeamCount(int teamCount) {
        this.teamCount = teamCount;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
