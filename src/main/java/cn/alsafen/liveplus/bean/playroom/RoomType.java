/*
 * Describes how a room is to be entered and shown: password and login check flags, a game flag,
 * charge details in a RoomPayBean, the live state as a String, orientation values and the live
 * equipment. The int flags read 0 until set, and chargeInfo stays null unless it is assigned.
 */
package cn.alsafen.liveplus.bean.playroom;

import cn.alsafen.liveplus.bean.RoomPayBean;

public class RoomType {
    public int isCheckPwd;
    public int isCheckLogin;
    public int gameFlag;
    public RoomPayBean chargeInfo;
    /**
     * A String, not a boolean, so test it by comparing text.
     */
    public String room_is_live;
    public int orientation;
    /**
     * A separate int from orientation; this class derives neither value from the other.
     */
    public int orientationFlag;
    public int live_equipment;

    public int getLive_equipment() {
        return live_equipment;
    }

    public void setLive_equipment(int live_equipment) {
        this.live_equipment = live_equipment;
    }

    public int getIsCheckPwd() {
        return isCheckPwd;
    }

    public void setIsCheckPwd(int isCheckPwd) {
        this.isCheckPwd = isCheckPwd;
    }

    public int getIsCheckLogin() {
        return isCheckLogin;
    }

    public void setIsCheckLogin(int isCheckLogin) {
        this.isCheckLogin = isCheckLogin;
    }

    public int getGameFlag() {
        return gameFlag;
    }

    public void setGameFlag(int gameFlag) {
        this.gameFlag = gameFlag;
    }

    public RoomPayBean getChargeInfo() {
        return chargeInfo;
    }

    public void setChargeInfo(RoomPayBean chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    public String getRoom_is_live() {
        return room_is_live;
    }

    public void setRoom_is_live(String room_is_live) {
        this.room_is_live = room_is_live;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientationFlag() {
        return orientationFlag;
    }

    public void setOrientationFlag(int orientationFlag) {
        this.orientationFlag = orientationFlag;
    }
}
