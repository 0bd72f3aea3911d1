/*
 * Extends UserInfo with a second, separately named set of user and room fields, all stored as
 * Strings, so one object can carry both profiles side by side. Each added field has a getter and
 * setter that touch only that field, and none of the methods here read or write an inherited field
 * such as uid or uname. toString is inherited, so printing an instance shows only the UserInfo
 * fields and none of the ones declared below.
 */
package cn.alsafen.liveplus.bean;

import java.io.Serializable;

/**
 * Repeating Serializable changes nothing, since UserInfo already implements it. Every added String
 * field is serialized along with the inherited ones.
 */
public class ThirdLoginUserinfo extends UserInfo implements Serializable {


    /**
     * userId : 474897
     * userIsHoster : 0
     * userCode : 211
     * userToken : <USER_TOKEN>
     * roomNum : 744897
     * userPasswd :
     * fansCount :
     * userRichExp : 0
     * userRichLevel : 1
     * userCarLevel : 0
     * openId : <OPEN_ID>
     * roomLevel : 1
     * roomStatus : 0
     * managerLevel : 0
     * userPoints : 14
     * userMobile :
     * userName : demo_user
     * userHeadImg : http://icon.example/userlogo/474897.jpg?v=20171103
     * roomPassword :
     * userRoomType : 0
     * userCredit : 0
     * ifkill : 0
     */

    public String userId;
    /**
     * No added name matches an inherited one, so nothing is hidden. For example, userName and
     * uname are two independent fields.
     */
    public String userIsHoster;
    public String userCode;
    public String userToken;
    public String roomNum;
    public String userPasswd;
    public String fansCount;
    public String userRichExp;
    public String userRichLevel;
    public String userCarLevel;
    public String openId;
    public String roomLevel;
    public String roomStatus;
    public String managerLevel;
    /**
     * Points, levels and counts are held as text. Integer.parseInt throws NumberFormatException on
     * empty values like the one the sample above shows for fansCount.
     */
    public String userPoints;
    public String userMobile;
    public String userName;
    public String userHeadImg;
    public String roomPassword;
    public String userRoomType;
    public String userCredit;
    public String ifkill;

    /**
     * Returns this class's userId. getUid on the same object still returns the inherited uid,
     * which may differ from it or be null.
     */
    public String getUserId() {
        return userId;
    }

    public String getUserIsHoster() {
        return userIsHoster;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public String getUserPasswd() {
        return userPasswd;
    }

    public String getFansCount() {
        return fansCount;
    }

    public String getUserRichExp() {
        return userRichExp;
    }

    public String getUserRichLevel() {
        return userRichLevel;
    }

    public String getUserCarLevel() {
        return userCarLevel;
    }

    public String getOpenId() {
        return openId;
    }

    public String getRoomLevel() {
        return roomLevel;
    }

    public String getRoomStatus() {
        return roomStatus;
    }

    public String getManagerLevel() {
        return managerLevel;
    }

    public String getUserPoints() {
        return userPoints;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public String getRoomPassword() {
        return roomPassword;
    }

    public String getUserRoomType() {
        return userRoomType;
    }

    public String getUserCredit() {
        return userCredit;
    }

    public String getIfkill() {
        return ifkill;
    }

    /**
     * Writes only userId, so after setUserId("42") a call to getUid still returns whatever uid
     * held before, which is null on a fresh object.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIsHoster(String userIsHoster) {
        this.userIsHoster = userIsHoster;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public void setUserPasswd(String userPasswd) {
        this.userPasswd = userPasswd;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public void setUserRichExp(String userRichExp) {
        this.userRichExp = userRichExp;
    }

    public void setUserRichLevel(String userRichLevel) {
        this.userRichLevel = userRichLevel;
    }

    public void setUserCarLevel(String userCarLevel) {
        this.userCarLevel = userCarLevel;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setRoomLevel(String roomLevel) {
        this.roomLevel = roomLevel;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }

    public void setManagerLevel(String managerLevel) {
        this.managerLevel = managerLevel;
    }

    public void setUserPoints(String userPoints) {
        this.userPoints = userPoints;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    /**
     * Like setUserId, this leaves the inherited uname untouched, so code that displays getUname
     * sees no change.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Sets only userHeadImg; the inherited uhimg keeps its own value.
     */
    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public void setRoomPassword(String roomPassword) {
        this.roomPassword = roomPassword;
    }

    public void setUserRoomType(String userRoomType) {
        this.userRoomType = userRoomType;
    }

    public void setUserCredit(String userCredit) {
        this.userCredit = userCredit;
    }

    public void setIfkill(String ifkill) {
        this.ifkill = ifkill;
    }
}
