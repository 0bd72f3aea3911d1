/*
 * Plain serializable holder for a message's extra details. It covers the sender, a gift, a player
 * with team and stats, a league and host, a short text and a list of user ids. Every field is
 * public and also has a getter/setter pair, except userRole, which has only a getter. Stats such
 * as assists, rebound and score are kept as strings, so no number parsing happens here. Beyond
 * storage and toString the class holds no logic.
 */
package net.renleria.java_websocket.param;

import java.io.Serializable;

/**
 * Every field type here (String, int, Integer) is serializable, so default Java serialization
 * covers the whole object.
 */
public class MessageExtendInfoParam implements Serializable {
    /**
     * Stays 0 when it is never set, as do giftId, teamPlayerId and supportType.
     */
    public int type;
    public String userId;
    public String logo; //头像
    public String userNickName; //用户昵称
    public int giftId;
    public String giftIcon; //礼物图标
    public String playerName; //球员名字
    public String jerseyNumber; //球员号码
    public int teamPlayerId; //球员id
    public String teamName;
    public String teamId;
    public String hostUserName;
    public String leagueName;
    public int supportType;

    public String assists; //助攻
    public String playerLogo;
    public String rebound;
    public String score;
    public String shortMsg;
    /**
     * A single String; this class neither splits it nor validates it.
     */
    public String userIds;

    /** Role of the sender in the room (host, admin, viewer ...); 0 when the message has none, like the other ints. */
    public Integer userRole = 0;

    /**
     * Returns the boxed value unchanged. The public field can be assigned null, so unboxing the
     * result into an int can throw NullPointerException.
     */
    public Integer getUserRole() {
        return userRole;
    }

    public String getAssists() {
        return assists;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getHostUserName() {
        return hostUserName;
    }

    public String getJerseyNumber() {
        return jerseyNumber;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLogo() {
        return logo;
    }

    public String getPlayerLogo() {
        return playerLogo;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getRebound() {
        return rebound;
    }

    public String getScore() {
        return score;
    }

    public String getShortMsg() {
        return shortMsg;
    }

    public int getSupportType() {
        return supportType;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getTeamPlayerId() {
        return teamPlayerId;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserIds() {
        return userIds;
    }

    public String getUserNickName() {
        return userNickName;
    }

    /**
     * Stored as given; null and empty strings are accepted, like in every other setter here.
     */
    public void setAssists(String assists) {
        this.assists = assists;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setHostUserName(String hostUserName) {
        this.hostUserName = hostUserName;
    }

    public void setJerseyNumber(String jerseyNumber) {
        this.jerseyNumber = jerseyNumber;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPlayerLogo(String playerLogo) {
        this.playerLogo = playerLogo;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setRebound(String rebound) {
        this.rebound = rebound;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShortMsg(String shortMsg) {
        this.shortMsg = shortMsg;
    }

    public void setSupportType(int supportType) {
        this.supportType = supportType;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamPlayerId(int teamPlayerId) {
        this.teamPlayerId = teamPlayerId;
    }

    /**
     * Stores any int without a range check.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    @Override
    public String toString() {
        // The output leaves out teamId and every field from assists onward, including userRole, so
        // those values never appear in this text. A null String prints as 'null' inside quotes,
        // which looks the same as the literal text null.
        return "MessageExtendInfoParam{" +
                "type=" + type +
                ", userId='" + userId + '\'' +
                ", logo='" + logo + '\'' +
                ", userNickName='" + userNickName + '\'' +
                ", giftId=" + giftId +
                ", giftIcon='" + giftIcon + '\'' +
                ", playerName='" + playerName + '\'' +
                ", jerseyNumber='" + jerseyNumber + '\'' +
                ", teamPlayerId=" + teamPlayerId +
                ", teamName='" + teamName + '\'' +
                ", hostUserName='" + hostUserName + '\'' +
                ", leagueName='" + leagueName + '\'' +
                ", supportType=" + supportType +
                '}';
    }
}
