/*
 * Holds one player's profile and body measurements as a Serializable bean, which PlayerDao writes
 * to and reads from the PLAYER table. Every field is a nullable wrapper or String, public and also
 * reachable through the getters and setters; PlayerDao stores a null as SQL NULL.
 */
package net.renleria.live.db;

import java.io.Serializable;

public class Player implements Serializable{

    public Long userId;

    public String playerName;

    public String location;

    public String headPath;

    public Long serverUserId;

    public Integer luckyNumber;  //球衣号码

    //体测
    public String birthday;
    /**
     * The measurements stay null until set, and of the constructors only the fifteen-argument one
     * fills them.
     */
    public Float height; //身高
    public Float weight; //体重
    public Float wingspan; //臂展
    public Integer benchPress; //卧推
    public Integer bounce; //弹跳
    public Integer shuttleRun; //折返跑
    public Float standReach; //立定摸高
    public Float jumpReach; //跳跃摸高

    /**
     * PlayerDao maps no column to playerId and no constructor sets it, so a value kept here is
     * neither saved to nor loaded from the PLAYER table; the key there is userId.
     */
    public Long playerId;

    public Integer getBenchPress() {
        return benchPress;
    }

    public String getBirthday() {
        return birthday;
    }

    public Integer getBounce() {
        return bounce;
    }

    public String getHeadPath() {
        return headPath;
    }

    public Float getHeight() {
        return height;
    }

    public Float getJumpReach() {
        return jumpReach;
    }

    public String getLocation() {
        return location;
    }

    public Integer getLuckyNumber() {
        return luckyNumber;
    }

    public Long getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public Long getServerUserId() {
        return serverUserId;
    }

    public Integer getShuttleRun() {
        return shuttleRun;
    }

    public Float getStandReach() {
        return standReach;
    }

    public Long getUserId() {
        return userId;
    }

    public Float getWeight() {
        return weight;
    }

    public Float getWingspan() {
        return wingspan;
    }

    public void setBenchPress(Integer benchPress) {
        this.benchPress = benchPress;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBounce(Integer bounce) {
        this.bounce = bounce;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public void setJumpReach(Float jumpReach) {
        this.jumpReach = jumpReach;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLuckyNumber(Integer luckyNumber) {
        this.luckyNumber = luckyNumber;
    }

    public void setPlayerId(Long playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setServerUserId(Long serverUserId) {
        this.serverUserId = serverUserId;
    }

    public void setShuttleRun(Integer shuttleRun) {
        this.shuttleRun = shuttleRun;
    }

    public void setStandReach(Float standReach) {
        this.standReach = standReach;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    public void setWingspan(Float wingspan) {
        this.wingspan = wingspan;
    }

    /**
     * Leaves every field null, userId included, so inserting such a Player through PlayerDao lets
     * SQLite choose its key.
     */
    public Player(){

    }
    /**
     * Sets only userId; every other field stays null.
     */
    public Player(Long userId){
        this.userId = userId;
    }

    /**
     * Mind the parameter order: here luckyNumber comes before serverUserId and headPath is last,
     * whereas the fifteen-argument constructor takes headPath fourth and luckyNumber sixth. All
     * measurements stay null.
     */
    public Player(Long userId, String playerName, String location, Integer luckyNumber, Long serverUserId, String headPath) {
        this.userId = userId;
        this.playerName = playerName;
        this.location = location;
        this.headPath = headPath;
        this.serverUserId = serverUserId;
        this.luckyNumber = luckyNumber;
    }

    /**
     * The parameter order matches the PLAYER column order, which lets PlayerDao.readEntity pass
     * cursor offsets 0 to 14 straight through.
     */
    public Player(Long userId, String playerName, String location, String headPath, Long serverUserId,
                  Integer luckyNumber, String birthday, Float height, Float weight, Float wingspan,
                  Integer benchPress, Integer bounce, Integer shuttleRun, Float standReach, Float jumpReach) {
        this.userId = userId;
        this.playerName = playerName;
        this.location = location;
        this.headPath = headPath;
        this.serverUserId = serverUserId;
        this.luckyNumber = luckyNumber;
        this.birthday = birthday;
        this.height = height;
        this.weight = weight;
        this.wingspan = wingspan;
        this.benchPress = benchPress;
        this.bounce = bounce;
        this.shuttleRun = shuttleRun;
        this.standReach = standReach;
        this.jumpReach = jumpReach;
    }




}
