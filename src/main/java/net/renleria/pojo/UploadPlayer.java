/*
 * Holds one player's profile and owner data as plain mutable fields, each read and written only
 * through its own getter and setter, with no checks or derived values. Because it is Serializable
 * and no field is transient, Java serialization writes every field.
 */
package net.renleria.pojo;

import java.io.Serializable;

public class UploadPlayer implements Serializable {

    private String cardNum;

    private String sex;

    /**
     * Kept as an unparsed String, so any format passes through unchecked.
     */
    private String birthday;

    /**
     * The int fields default to 0 when never set, so a zero cannot be told apart from a missing
     * value.
     */
    private int height;

    private int weight;

    private String location;

    private int luckyNumber;

    private String headPath;

    private String playerName;

    private String userId;

    private String userName;

    /**
     * Also a primitive int, reading 0 until setTeamId is called.
     */
    private int teamId;

    public String getBirthday() {
        return birthday;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getHeadPath() {
        return headPath;
    }

    public int getHeight() {
        return height;
    }

    public String getLocation() {
        return location;
    }

    public int getLuckyNumber() {
        return luckyNumber;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getSex() {
        return sex;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getWeight() {
        return weight;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    /**
     * Takes any int, including negative values, since nothing is validated here.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLuckyNumber(int luckyNumber) {
        this.luckyNumber = luckyNumber;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
