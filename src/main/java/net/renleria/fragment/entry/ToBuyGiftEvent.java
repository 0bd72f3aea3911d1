/*
 * Carries the details of one gift send: the gift, the host user, the send type, a home flag, user
 * and team-player id strings, and a MessageExtendInfoParam. The full constructor fills every
 * field, while the one-argument constructor fills only extendInfo. The class is Serializable, so
 * every field type it holds must be serializable as well.
 */
package net.renleria.fragment.entry;

import cn.alsafen.liveplus.bean.HostUser;

import java.io.Serializable;

import net.renleria.java_websocket.param.MessageExtendInfoParam;
import net.renleria.pojo.GiftInfoResponse;

public class ToBuyGiftEvent implements Serializable {

    public GiftInfoResponse giftBean;
    public HostUser hostUser;
    public int sendType;
    public boolean isHome;
    public String userIds;
    public String teamPlayerIds;
    public MessageExtendInfoParam extendInfo;

    /**
     * The argument order differs from the field order: hostUser comes after isHome, so positional
     * calls must follow this list.
     */
    public ToBuyGiftEvent(GiftInfoResponse giftBean, int sendType, boolean isHome, HostUser hostUser, String userIds,String teamPlayerIds,MessageExtendInfoParam extendInfo) {
        this.giftBean = giftBean;
        this.sendType = sendType;
        this.isHome = isHome;
        this.hostUser = hostUser;
        this.userIds = userIds;
        this.teamPlayerIds = teamPlayerIds;
        this.extendInfo = extendInfo;
    }

    /**
     * Leaves giftBean, hostUser and the id strings null, sendType at 0 and isHome false, so
     * receivers of such an event must not dereference them.
     */
    public ToBuyGiftEvent(MessageExtendInfoParam extendInfo) {
        this.extendInfo = extendInfo;
    }

    public MessageExtendInfoParam getExtendInfo() {
        return extendInfo;
    }

    public GiftInfoResponse getGiftBean() {
        return giftBean;
    }

    public HostUser getHostUser() {
        return hostUser;
    }

    public int getSendType() {
        return sendType;
    }

    /**
     * isHome and setHome form the JavaBean pair for the boolean field isHome.
     */
    public boolean isHome() {
        return isHome;
    }

    public void setGiftBean(GiftInfoResponse giftBean) {
        this.giftBean = giftBean;
    }

    public void setHostUser(HostUser hostUser) {
        this.hostUser = hostUser;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public void setHome(boolean home) {
        isHome = home;
    }

    public void setExtendInfo(MessageExtendInfoParam extendInfo) {
        this.extendInfo = extendInfo;
    }

    public String getUserIds() {
        return userIds;
    }

    public String getTeamPlayerIds() {
        return teamPlayerIds;
    }

    /**
     * The id strings are stored exactly as given, with no splitting or checking here.
     */
    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public void setTeamPlayerIds(String teamPlayerIds) {
        this.teamPlayerIds = teamPlayerIds;
    }
}
