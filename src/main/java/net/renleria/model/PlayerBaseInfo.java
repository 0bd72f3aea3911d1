/*
 * Serializable bean that holds a player's id, user id, name and head image path.
 */
package net.renleria.model;

import java.io.Serializable;

public class PlayerBaseInfo implements Serializable {
    /** 球员ID*/
    public String playerId;
    /** 用户ID*/
    public String userId;
    /** 球员姓名*/
    public String playerName;
    /**　球员头像地址*/
    public String headPath;
    /**
     * The fields are public as well as having accessors, so code can assign them directly without
     * a setter; both routes change the same field, and neither checks the value.
     */
    public PlayerBaseInfo(){}

    public String getHeadPath() {
        return headPath;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getUserId() {
        return userId;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The first two arguments are both string ids, playerId and then userId, so passing them in
     * the wrong order compiles without complaint.
     */
    public PlayerBaseInfo(String playerId, String userId, String playerName, String headPath) {
        this.playerId = playerId;
        this.userId = userId;
        this.playerName = playerName;
        this.headPath = headPath;
    }
}
