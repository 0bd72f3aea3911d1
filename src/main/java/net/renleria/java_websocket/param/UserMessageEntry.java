/*
 * Serializable row model for one chat list entry. It holds the sender's identity, the message
 * text, flags that mark what kind of entry it is, the message's extra details and a prebuilt
 * SpannableStringBuilder for display. The flags are separate booleans that all default to false,
 * and nothing here stops two of them being true at once. Boolean getters keep the is- prefix while
 * setters drop it; for example, setGift(true) sets isGift.
 */
package net.renleria.java_websocket.param;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

public class UserMessageEntry implements Serializable {
    public String userId;
    public String nickName;
    public String logo;
    public int role; // ROLE_*
    public String msg;
    public boolean isGift;
    public boolean isWelcomeText;

    public boolean isMyself; //是否是自己的消息
    public boolean isPlatformNotice; //平台公告
    public boolean isDataNotice; //赛况数据公告
    public boolean isDataStatistics; //数据统计信息

    /**
     * Holds a shared reference: the setter assigns it directly, so a change made through
     * getMessageExtendInfo() is seen by everyone holding the same object.
     */
    public MessageExtendInfoParam messageExtendInfo;

    public SpannableStringBuilder span;

    /**
     * Every field starts as null, false or 0 and is filled in through the setters or by direct
     * field access.
     */
    public UserMessageEntry() {
    }

    public String getLogo() {
        return logo;
    }

    public MessageExtendInfoParam getMessageExtendInfo() {
        return messageExtendInfo;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRole() {
        return role;
    }

    /**
     * Returns the stored builder itself, so editing it changes what this entry displays.
     */
    public SpannableStringBuilder getSpan() {
        return span;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isDataNotice() {
        return isDataNotice;
    }

    public boolean isDataStatistics() {
        return isDataStatistics;
    }

    public boolean isGift() {
        return isGift;
    }

    public boolean isMyself() {
        return isMyself;
    }

    public boolean isPlatformNotice() {
        return isPlatformNotice;
    }

    public boolean isWelcomeText() {
        return isWelcomeText;
    }

    public void setDataNotice(boolean dataNotice) {
        isDataNotice = dataNotice;
    }

    public void setDataStatistics(boolean dataStatistics) {
        isDataStatistics = dataStatistics;
    }

    public void setGift(boolean gift) {
        isGift = gift;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMessageExtendInfo(MessageExtendInfoParam messageExtendInfo) {
        this.messageExtendInfo = messageExtendInfo;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMyself(boolean myself) {
        isMyself = myself;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPlatformNotice(boolean platformNotice) {
        isPlatformNotice = platformNotice;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSpan(SpannableStringBuilder span) {
        this.span = span;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWelcomeText(boolean welcomeText) {
        isWelcomeText = welcomeText;
    }
}
