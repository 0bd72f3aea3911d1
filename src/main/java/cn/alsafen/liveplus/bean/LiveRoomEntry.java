/*
 * Describes a live room as seen by the current user: the room's identity and text (name,
 * introduction, welcome message, share and cover urls), its creator, chat room id, league, the
 * gift and message switches, and what is showing now through currentLiveContent. Next to that it
 * holds this user's standing in the room, such as admin type, studio-admin flag, mute and
 * kicked-out flags, VIP flags and whether entry is allowed, so one object answers both what the
 * room is and what the user may do. As it is Serializable, the nested CurrentLiveContentEntry and
 * JMessageUserInfo must be serializable too.
 */
package cn.alsafen.liveplus.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveRoomEntry implements Serializable {
    // 用户在直播间的身份类型（管理员、黑名单、禁言、普通用户等）
    public int adminType;
    // 判断该用户在直播间的信息，true 直播间管理员，false 普通用户
    public boolean isStudioAdmin;
    /**
     * The room id is an int, while chatRoomId below is a long; they are separate values.
     */
    public int id;
    public String contentName;
    public boolean isLeagueVip;
    public boolean isWoaoVip;
    /**
     * A list of boxed Integers: comparing an element with an int id unboxes it, but == between two
     * elements compares references, so use equals; the getter returns this same list.
     */
    public ArrayList<Integer> adminUserIdList;
    public int competition;
    public boolean isMonitor;
    //是否禁言
    public boolean isBannedChat;
    //是否被踢出直播间 true 已被踢出
    public boolean isKickedOut;
    public String name;
    public String introduction;
    public int creator;
    public String creatorName;
    public boolean isShow;
    public long chatRoomId;
    public int league;
    public String leagueLogo;
    /**
     * 礼物开关 true 开启
     */
    public boolean giftSwitch;
    /**
     * 消息开关 true 开启
     */
    public boolean messageSwitch;
    /**
     * 欢迎语
     */
    public String welcomeMessage;
    /**
     * Null until set; check it before reading the current match or live through it.
     */
    public CurrentLiveContentEntry currentLiveContent;
    /** 是否可以进入直播间 */
    public boolean currentUserCanEnter;

    public String shareUrl;
    public String coverImgUrl;

    public String creatorPhone;
    /**
     * 在线观看人数
     */
    public String onlineHotCount;

    public JMessageUserInfo jmessageUserInfo;

    public int getAdminType() {
        return adminType;
    }

    public ArrayList<Integer> getAdminUserIdList() {
        return adminUserIdList;
    }

    public long getChatRoomId() {
        return chatRoomId;
    }

    public int getCompetition() {
        return competition;
    }

    public String getContentName() {
        return contentName;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public int getCreator() {
        return creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getCreatorPhone() {
        return creatorPhone;
    }

    public CurrentLiveContentEntry getCurrentLiveContent() {
        return currentLiveContent;
    }

    public int getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public JMessageUserInfo getJmessageUserInfo() {
        return jmessageUserInfo;
    }

    public int getLeague() {
        return league;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public String getName() {
        return name;
    }

    public String getOnlineHotCount() {
        return onlineHotCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    /**
     * The field is isBannedChat but the accessors are isBannedChat and setBannedChat, so
     * bean-style tools see a property named bannedChat; the other is-prefixed flags follow the
     * same pattern.
     */
    public boolean isBannedChat() {
        return isBannedChat;
    }

    public boolean isCurrentUserCanEnter() {
        return currentUserCanEnter;
    }

    public boolean isGiftSwitch() {
        return giftSwitch;
    }

    public boolean isKickedOut() {
        return isKickedOut;
    }

    public boolean isLeagueVip() {
        return isLeagueVip;
    }

    public boolean isMessageSwitch() {
        return messageSwitch;
    }

    public boolean isMonitor() {
        return isMonitor;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isStudioAdmin() {
        return isStudioAdmin;
    }

    public boolean isWoaoVip() {
        return isWoaoVip;
    }

    /**
     * Stores only the code; isStudioAdmin is not updated, so the two agree only if both are set.
     */
    public void setAdminType(int adminType) {
        this.adminType = adminType;
    }

    /**
     * Keeps the caller's list itself, so later edits to it show through getAdminUserIdList.
     */
    public void setAdminUserIdList(ArrayList<Integer> adminUserIdList) {
        this.adminUserIdList = adminUserIdList;
    }

    public void setBannedChat(boolean bannedChat) {
        isBannedChat = bannedChat;
    }

    /**
     * A long, unlike the int room id, so assigning it to an int needs a cast that drops the high
     * bits.
     */
    public void setChatRoomId(long chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setCompetition(int competition) {
        this.competition = competition;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCreatorPhone(String creatorPhone) {
        this.creatorPhone = creatorPhone;
    }

    public void setCurrentLiveContent(CurrentLiveContentEntry currentLiveContent) {
        this.currentLiveContent = currentLiveContent;
    }

    /**
     * Sets only the entry flag; the kicked-out and banned flags are separate and not changed here.
     */
    public void setCurrentUserCanEnter(boolean currentUserCanEnter) {
        this.currentUserCanEnter = currentUserCanEnter;
    }

    public void setGiftSwitch(boolean giftSwitch) {
        this.giftSwitch = giftSwitch;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setJmessageUserInfo(JMessageUserInfo jmessageUserInfo) {
        this.jmessageUserInfo = jmessageUserInfo;
    }

    public void setKickedOut(boolean kickedOut) {
        isKickedOut = kickedOut;
    }

    public void setLeague(int league) {
        this.league = league;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    public void setLeagueVip(boolean leagueVip) {
        isLeagueVip = leagueVip;
    }

    /**
     * Independent of giftSwitch; setting one never changes the other.
     */
    public void setMessageSwitch(boolean messageSwitch) {
        this.messageSwitch = messageSwitch;
    }

    public void setMonitor(boolean monitor) {
        isMonitor = monitor;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A count kept as text; parse it before any arithmetic.
     */
    public void setOnlineHotCount(String onlineHotCount) {
        this.onlineHotCount = onlineHotCount;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setStudioAdmin(boolean studioAdmin) {
        isStudioAdmin = studioAdmin;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    /**
     * Separate from isLeagueVip; both VIP flags can be true at once.
     */
    public void setWoaoVip(boolean woaoVip) {
        isWoaoVip = woaoVip;
    }

}
