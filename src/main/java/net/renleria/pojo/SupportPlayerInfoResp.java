/*
 * Holds one player entry: a user id and logo, a total count, a jersey number, a player name, a
 * team player id and a team id. Each field is read and written through plain accessors with no
 * defaults or checks.
 */
package net.renleria.pojo;

import java.io.Serializable;

public class SupportPlayerInfoResp implements Serializable {
    private String  userLogo;
    private String  userId;
    /**
     * The int and long fields read 0 until set, while the String fields stay null.
     */
    private int     totalCount;
    /**
     * The jersey number is kept as a String, so values compare as text rather than as numbers and
     * can keep leading zeros.
     */
    private String  jerseyNumber;
    private String  playerName;
    private String  teamPlayerId;
    private long    teamId;

    public String getJerseyNumber() {
        return jerseyNumber;
    }

    public String getPlayerName() {
        return playerName;
    }

    public long getTeamId() {
        return teamId;
    }

    public String getTeamPlayerId() {
        return teamPlayerId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setJerseyNumber(String jerseyNumber) {
        this.jerseyNumber = jerseyNumber;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public void setTeamPlayerId(String teamPlayerId) {
        this.teamPlayerId = teamPlayerId;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }
}
