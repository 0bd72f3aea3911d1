package net.renleria.usermainpage;

import java.io.Serializable;
import java.util.List;

public class UserInfoEntry implements Serializable {
    /**
     * This id is a long, unlike the int id in UserEditInfo, so values beyond the int range survive
     * here.
     */
    private long userId;
    private String userNickName;
    private String headPath;
    private String sex;
    private String userName;
    /**
     * The setter stores the caller's list reference and the getter hands the same list back.
     * Changes made to that list after setRoleTags are therefore visible through this object, and
     * the field stays null until it is set.
     */
    private List<UserRoleTag> roleTags;
    private boolean bindWx;
    private String phone;
    /**
     * The friend and follower counts are plain ints that default to 0 and are not checked for
     * negative values.
     */
    private int friendsCount;
    private int followersCount;
    private boolean woaoVip;
    private String woaoVipExpireTime;
    private String cbaMemberNo;
    private String cardNum;
    /**
     * This is an int status with no mapping inside this class; if it is never set it reads 0.
     */
    private int cardStatus;
    private boolean showAthlete;
    private boolean showSnapLive;

    public long getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public String getSex() {
        return sex;
    }

    public String getUserName() {
        return userName;
    }

    public List<UserRoleTag> getRoleTags() {
        return roleTags;
    }

    public boolean isBindWx() {
        return bindWx;
    }

    public String getPhone() {
        return phone;
    }

    public int getFriendsCount() {
        return friendsCount;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public boolean isWoaoVip() {
        return woaoVip;
    }

    public String getWoaoVipExpireTime() {
        return woaoVipExpireTime;
    }

    public String getCbaMemberNo() {
        return cbaMemberNo;
    }

    public String getCardNum() {
        return cardNum;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public boolean isShowAthlete() {
        return showAthlete;
    }

    public boolean isShowSnapLive() {
        return showSnapLive;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setRoleTags(List<UserRoleTag> roleTags) {
        this.roleTags = roleTags;
    }

    public void setBindWx(boolean bindWx) {
        this.bindWx = bindWx;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setFriendsCount(int friendsCount) {
        this.friendsCount = friendsCount;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public void setWoaoVip(boolean woaoVip) {
        this.woaoVip = woaoVip;
    }

    public void setWoaoVipExpireTime(String woaoVipExpireTime) {
        this.woaoVipExpireTime = woaoVipExpireTime;
    }

    public void setCbaMemberNo(String cbaMemberNo) {
        this.cbaMemberNo = cbaMemberNo;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setShowAthlete(boolean showAthlete) {
        this.showAthlete = showAthlete;
    }

    public void setShowSnapLive(boolean showSnapLive) {
        this.showSnapLive = showSnapLive;
    }
}
