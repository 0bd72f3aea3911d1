/*
 * Holds one player entry: team, jersey number, location, lucky number, head image path, linked
 * user id and a status code. The fields have plain getters and setters and no logic.
 */
package net.renleria.network.pojo;

import java.io.Serializable;

public class PlayerWithClaimResponse implements Serializable {

    private int teamId;
    private String teamName;
    private int playerId;
    private String playerName;
    /**
     * jerseyNumber and luckyNumber are separate fields, and nothing here ties them together or
     * checks their range.
     */
    private int jerseyNumber;
    private String location;
    /**
     * userId is an int, so an entry with no user set reads 0 rather than null.
     */
    private int userId;
    private String headPath;
    private int luckyNumber;
    /**
     * status is a bare int with no named values in this class. Any number is accepted, and an
     * unset status reads as 0, the same as a real 0.
     */
    private int status;

    public String getHeadPath() {
        return headPath;
    }

    public int getJerseyNumber() {
        return jerseyNumber;
    }

    public String getLocation() {
        return location;
    }

    public int getLuckyNumber() {
        return luckyNumber;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getStatus() {
        return status;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getUserId() {
        return userId;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setJerseyNumber(int jerseyNumber) {
        this.jerseyNumber = jerseyNumber;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLuckyNumber(int luckyNumber) {
        this.luckyNumber = luckyNumber;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
