/*
 * Holds one row of a player ranking within a team: player name and head image, team id, name and
 * logo, user id, average and total figures, and times played, as a serializable bean.
 */
package net.renleria.model;

import java.io.Serializable;

public class PlayerTeamRank implements Serializable {

    private String headPath;

    private String playerName;

    /**
     * Plain ints, so an unset team or user id reads as 0 rather than null.
     */
    private int teamId;

    private int userId;

    private String teamName;

    private String avgData;

    private String totalData;

    /**
     * Boxed Integer, so unlike the int ids this field can be left unset as null.
     */
    private Integer playTimes;

    private String logoUrl;

    public String getAvgData() {
        return avgData;
    }

    public String getHeadPath() {
        return headPath;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * Returns 0 when the field is null, so this getter never yields null even though the setter
     * accepts it; for example, after setPlayTimes(null) it returns 0.
     */
    public Integer getPlayTimes() {
        return playTimes!=null?playTimes:0;
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTotalData() {
        return totalData;
    }

    public int getUserId() {
        return userId;
    }

    public void setAvgData(String avgData) {
        this.avgData = avgData;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setPlayTimes(Integer playTimes) {
        this.playTimes = playTimes;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTotalData(String totalData) {
        this.totalData = totalData;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
