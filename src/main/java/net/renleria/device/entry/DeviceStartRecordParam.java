/*
 * Describes the game that a device should start recording, identified by a game code and carrying
 * court, side, type and team fields. Its only constructor takes a single argument, so every
 * instance starts from the same defaults. Callers change individual fields afterwards through
 * setters.
 */
package net.renleria.device.entry;

import java.io.Serializable;

public class DeviceStartRecordParam implements Serializable{
    // 直播ID
    private String gameCode;

    //比赛场馆Code
    private String courtCode;

    //比赛场馆类型1场地1，如果有第二个场地，则填写固定值为2
    private int courtType;

    //主客场与直播参数也相关，其余与直播无关
    private int gameSide;

    // 比赛类型
    private int gameType;

    // 主队名称
    private String homeTeam;

    // 客队名称
    private String visitingTeam;

    /**
     * Only gameCode comes from the caller. courtCode is fixed to "rmb_1", courtType and gameType
     * to 1, and gameSide to 0. Both team names start as empty strings rather than null, so their
     * getters return non-null values unless a setter passes null. gameSide is an int here, not a
     * String as in DeviceSerialParam.
     */
    public DeviceStartRecordParam(String gameCode) {
        this.gameCode = gameCode;
        this.courtCode = "rmb_1";
        this.courtType = 1;
        this.gameSide = 0;
        this.gameType = 1;
        this.homeTeam = "";
        this.visitingTeam ="";
    }

    public String getCourtCode() {
        return courtCode;
    }

    public int getCourtType() {
        return courtType;
    }

    public String getGameCode() {
        return gameCode;
    }

    public int getGameSide() {
        return gameSide;
    }

    public int getGameType() {
        return gameType;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getVisitingTeam() {
        return visitingTeam;
    }

    public void setCourtCode(String courtCode) {
        this.courtCode = courtCode;
    }

    public void setCourtType(int courtType) {
        this.courtType = courtType;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setGameSide(int gameSide) {
        this.gameSide = gameSide;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setVisitingTeam(String visitingTeam) {
        this.visitingTeam = visitingTeam;
    }
}
