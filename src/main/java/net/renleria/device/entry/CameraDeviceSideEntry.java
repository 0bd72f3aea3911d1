/*
 * Describes one game linked to a camera: its code, title, type, group, side and a serial number,
 * plus whether it is live and pushing a stream. The side() method turns the numeric side into a
 * display label.
 */
package net.renleria.device.entry;

import java.io.Serializable;

public class CameraDeviceSideEntry implements Serializable {

    private int gameType;
    private String gameCode;
    private boolean isLive;
    private boolean isPush;
    private String gameTitle;
    private int gameSide;

    private int gameGroup;

    private String serialNumber;

    public CameraDeviceSideEntry() {
    }

    /**
     * The argument order differs from the field order. serialNumber comes third, and gameGroup
     * precedes gameSide and gameType, so positional calls must follow this signature exactly.
     */
    public CameraDeviceSideEntry(String gameCode, String gameTitle,String serialNumber, boolean isLive, boolean isPush, int gameGroup, int gameSide, int gameType) {
        this.gameCode = gameCode;
        this.gameTitle = gameTitle;
        this.serialNumber  = serialNumber;
        this.isLive = isLive;
        this.isPush = isPush;
        this.gameGroup = gameGroup;
        this.gameSide = gameSide;
        this.gameType = gameType;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getGameGroup() {
        return gameGroup;
    }

    public void setGameGroup(int gameGroup) {
        this.gameGroup = gameGroup;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public String getGameCode() {
        return gameCode;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public boolean isPush() {
        return isPush;
    }

    public void setPush(boolean push) {
        isPush = push;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public int getGameSide() {
        return gameSide;
    }

    public void setGameSide(int gameSide) {
        this.gameSide = gameSide;
    }

    /**
     * Maps gameSide to a label. 1 gives the left label and 2 gives the right label. Every other
     * value gives the full-court label, including 0 from an entry built with the no-argument
     * constructor.
     */
    public String side() {
        if (gameSide == 1) {
            return "左";
        }
        if (gameSide == 2) {
            return "右";
        }
        return "全场";
    }
}
