/*
 * Holds seven boolean flags describing the current user's standing in one room, each with a getter
 * and a setter.
 */
package cn.alsafen.liveplus.bean;

import java.io.Serializable;

/**
 * All flags default to false. A freshly built instance therefore reports the user as not banned,
 * not following and not kicked out, but also as unable to enter the room.
 */
public class UserStatusEntry implements Serializable {
    /**
     * 用户在该直播间被禁言
     */
    public boolean isBannedChat;
    /**
     * 是否关注
     */
    public boolean isConcerned;
    /**
     * 是否是该房间管理员
     */
    public boolean isMonitor;
    /**
     * 是否是该联赛的vip
     */
    public boolean isLeagueVip;
    /**
     * 是否是100LV的OEM用户
     */
    public boolean isStudioAdmin;
    /**
     * 是否被该房间踢出
     */
    public boolean isKickedOut;

    /**
     * 用户是否可以进入该房间
     */
    public boolean currentUserCanEnter;


    public boolean isBannedChat() {
        return isBannedChat;
    }

    public boolean isConcerned() {
        return isConcerned;
    }

    public boolean isMonitor() {
        return isMonitor;
    }

    public boolean isLeagueVip() {
        return isLeagueVip;
    }

    public boolean isStudioAdmin() {
        return isStudioAdmin;
    }

    public boolean isKickedOut() {
        return isKickedOut;
    }

    public boolean isCurrentUserCanEnter() {
        return currentUserCanEnter;
    }

    /**
     * Setters drop the "is" prefix, so setBannedChat writes isBannedChat, and bean introspection
     * sees a property named bannedChat rather than isBannedChat.
     */
    public void setBannedChat(boolean bannedChat) {
        isBannedChat = bannedChat;
    }

    public void setConcerned(boolean concerned) {
        isConcerned = concerned;
    }

    public void setMonitor(boolean monitor) {
        isMonitor = monitor;
    }

    public void setLeagueVip(boolean leagueVip) {
        isLeagueVip = leagueVip;
    }

    public void setStudioAdmin(boolean studioAdmin) {
        isStudioAdmin = studioAdmin;
    }

    public void setKickedOut(boolean kickedOut) {
        isKickedOut = kickedOut;
    }

    /**
     * Only this setter keeps the same name as its field, because the field itself has no "is"
     * prefix.
     */
    public void setCurrentUserCanEnter(boolean currentUserCanEnter) {
        this.currentUserCanEnter = currentUserCanEnter;
    }
}
