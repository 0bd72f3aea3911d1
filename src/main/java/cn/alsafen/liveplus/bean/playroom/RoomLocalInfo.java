/*
 * Gathers what the client keeps about the room it is in: the user's uid, an IMLoginBean, the room
 * id, VIP type, current rich level, a CurrAnchorData, orientation and equipment values, and a
 * socket URL. All fields are public and mutable with plain accessors, and the object references
 * are stored and returned exactly as given. The int fields read 0 until set, so an unset value
 * cannot be told apart from an assigned 0.
 */
package cn.alsafen.liveplus.bean.playroom;

public class RoomLocalInfo {
    public String uid;
    public IMLoginBean loginBean;
    public String roomId;
    public int vipType;
    public int currRichLevel;
    public CurrAnchorData currAnchorData;
    /**
     * Raw ints; RoomType has similar fields named orientation and live_equipment, but nothing here
     * maps one onto the other.
     */
    public int orientation;
    public int equipment;

    /**
     * Null until setSocketUrl is called.
     */
    public String socketUrl;

    public String getSocketUrl() {
        return socketUrl;
    }

    public void setSocketUrl(String socketUrl) {
        this.socketUrl = socketUrl;
    }

    public CurrAnchorData getCurrAnchorData() {
        return currAnchorData;
    }

    public void setCurrAnchorData(CurrAnchorData currAnchorData) {
        this.currAnchorData = currAnchorData;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public int getCurrRichLevel() {
        return currRichLevel;
    }

    public void setCurrRichLevel(int currRichLevel) {
        this.currRichLevel = currRichLevel;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getEquipment() {
        return equipment;
    }

    public void setEquipment(int equipment) {
        this.equipment = equipment;
    }

    public IMLoginBean getLoginBean() {
        return loginBean;
    }

    public void setLoginBean(IMLoginBean loginBean) {
        this.loginBean = loginBean;
    }
}
