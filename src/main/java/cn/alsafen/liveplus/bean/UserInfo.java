/*
 * Holds one user's profile and account data as public fields, with a getter and setter for each
 * and a toString that prints them all. Most values, including levels, flags and money amounts, are
 * Strings; redgiftCash is a double and the two level-progress fields are LevelBean objects. Fields
 * marked @Deprecated still have ordinary accessors and still appear in toString.
 * ThirdLoginUserinfo builds on this class by adding its own fields beside these rather than
 * replacing them.
 */
package cn.alsafen.liveplus.bean;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field of a Serializable class. Both LevelBean
 * fields, when non-null, must therefore refer to Serializable objects, or writing throws
 * NotSerializableException.
 */
public class UserInfo implements Serializable {

    /**
     * uid : 527936
     * uname : demo_user
     * uemail :
     * usname :
     * uhimgb : http://uimg.example/image/uhimg/demo_user.jpg
     * uhimg : http://uimg.example/image/uhimgs/demo_user.jpg
     * urtitle : 初级主播
     * urlogo : http://u.example/urlogo/hyc1.gif
     * rvnum : 6
     * uhlevel : 9
     * roomid : 577936
     * userfrom : hycjcyx
     * follownum : 2
     * mobile : 13800000000
     * bomoney : 16333
     * bobeans : 0
     * roomNotice :
     * roomIsLive : false
     * urlevel : 1
     * redgiftCash : 7.8
     * wxOpenid :
     * richexp : 77
     * userSex : 1
     * uihoster : 1
     * sourceImg : http://img.example/icon-report.png
     * sourceUrl : /419824700?fid=2304K500
     * identityAuthStatus : 0
     * uhlevelProgress : {"currentCount":0,"nextLevelCurrentCount":0,"nextLevelTargetCount":0,"targetCount":0}
     * urlevelProgress : {"currentCount":0,"nextLevelCurrentCount":0,"nextLevelTargetCount":0,"targetCount":0}
     * commentaryTag : 1
     * isVip : 0
     * isHost : 1
     * isLive : 0
     *
     * "isFirstCz": "1"//用户是否首冲（1是 0否）
     */

    public String uid;
    public String uname;
    @Deprecated
    public String uemail;//not use
    @Deprecated
    public String usname;//not use
    @Deprecated
    public String uhimgb;//not use
    public String uhimg;
    @Deprecated
    public String urtitle;//not use
    @Deprecated
    public String urlogo;//not use
    @Deprecated
    public String rvnum;//not use
    /**
     * uhlevel and urlevel are plain Strings. Nothing here checks them against the matching
     * LevelBean progress fields, and their setters accept any text.
     */
    public String uhlevel;//主播等级
    public String roomid;
    public String userfrom;//渠道
    @Deprecated
    public String follownum;//not use
    public String mobile;
    /**
     * Money-like values such as this balance are text, and converting them is left to callers.
     * Double.parseDouble and new BigDecimal both throw NumberFormatException on empty text.
     */
    public String bomoney;//余额
    public String bobeans;//not use
    public String roomNotice;//房间公告
    @Deprecated
    public String roomIsLive;//room是否在直播 not use
    public String urlevel;//账号等级
    /**
     * Unlike the other amounts, this one is a double. It defaults to 0.0, and a value like 7.8 is
     * stored as the nearest binary fraction rather than exactly.
     */
    public double redgiftCash;//橘子币：可提现
    public String wxOpenid;
    public String richexp;//账号经验
    public String userSex;//性别
    public String uihoster;
    public String sourceImg;
    public String sourceUrl;
    public String identityAuthStatus;//主播认证状态
    /**
     * Both progress fields are null until set. toString prints them through LevelBean's own
     * toString.
     */
    public LevelBean uhlevelProgress;
    public LevelBean urlevelProgress;
    /**
     * This is the only field with an initial value. It reads "0", the "no" answer in the class
     * comment, until setIsFirstCz changes it, and setIsFirstCz(null) makes it null.
     */
    public String isFirstCz = "0";
    public String pendant;//账号挂件
    public String commentaryTag;//指定解说标签
    /**
     * isVip, isHost and isLive are text, so a check must compare with equals. Using == on Strings
     * compares references and can be false for equal text.
     */
    public String isVip;//是否VIP
    public String isHost;//是否为主播
    public String isLive;//是否在直播状态

    /**
     * Returns null on a fresh object, as every String getter here does except getIsFirstCz.
     */
    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getUemail() {
        return uemail;
    }

    public String getUsname() {
        return usname;
    }

    public String getUhimgb() {
        return uhimgb;
    }

    public String getUhimg() {
        return uhimg;
    }

    public String getUrtitle() {
        return urtitle;
    }

    public String getUrlogo() {
        return urlogo;
    }

    public String getRvnum() {
        return rvnum;
    }

    public String getUhlevel() {
        return uhlevel;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getUserfrom() {
        return userfrom;
    }

    public String getFollownum() {
        return follownum;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBomoney() {
        return bomoney;
    }

    public String getBobeans() {
        return bobeans;
    }

    public String getRoomNotice() {
        return roomNotice;
    }

    public String getRoomIsLive() {
        return roomIsLive;
    }

    public String getUrlevel() {
        return urlevel;
    }

    /**
     * Returns 0.0 when never set, so a caller cannot tell an unset amount from a zero one.
     */
    public double getRedgiftCash() {
        return redgiftCash;
    }

    public String getWxOpenid() {
        return wxOpenid;
    }

    public String getRichexp() {
        return richexp;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getUihoster() {
        return uihoster;
    }

    public String getSourceImg() {
        return sourceImg;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getIdentityAuthStatus() {
        return identityAuthStatus;
    }

    public LevelBean getUhlevelProgress() {
        return uhlevelProgress;
    }

    public LevelBean getUrlevelProgress() {
        return urlevelProgress;
    }

    public String getIsFirstCz() {
        return isFirstCz;
    }

    public String getPendant() {
        return pendant;
    }

    public String getCommentaryTag() {
        return commentaryTag;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getIsHost() {
        return isHost;
    }

    public String getIsLive() {
        return isLive;
    }

    /**
     * Every setter here only assigns. None trims, validates or rejects null, so any value,
     * including empty text, is stored as given.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setUemail(String uemail) {
        this.uemail = uemail;
    }

    public void setUsname(String usname) {
        this.usname = usname;
    }

    public void setUhimgb(String uhimgb) {
        this.uhimgb = uhimgb;
    }

    public void setUhimg(String uhimg) {
        this.uhimg = uhimg;
    }

    public void setUrtitle(String urtitle) {
        this.urtitle = urtitle;
    }

    public void setUrlogo(String urlogo) {
        this.urlogo = urlogo;
    }

    public void setRvnum(String rvnum) {
        this.rvnum = rvnum;
    }

    public void setUhlevel(String uhlevel) {
        this.uhlevel = uhlevel;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public void setUserfrom(String userfrom) {
        this.userfrom = userfrom;
    }

    public void setFollownum(String follownum) {
        this.follownum = follownum;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setBomoney(String bomoney) {
        this.bomoney = bomoney;
    }

    public void setBobeans(String bobeans) {
        this.bobeans = bobeans;
    }

    public void setRoomNotice(String roomNotice) {
        this.roomNotice = roomNotice;
    }

    public void setRoomIsLive(String roomIsLive) {
        this.roomIsLive = roomIsLive;
    }

    public void setUrlevel(String urlevel) {
        this.urlevel = urlevel;
    }

    public void setRedgiftCash(double redgiftCash) {
        this.redgiftCash = redgiftCash;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }

    public void setRichexp(String richexp) {
        this.richexp = richexp;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public void setUihoster(String uihoster) {
        this.uihoster = uihoster;
    }

    public void setSourceImg(String sourceImg) {
        this.sourceImg = sourceImg;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setIdentityAuthStatus(String identityAuthStatus) {
        this.identityAuthStatus = identityAuthStatus;
    }

    /**
     * Stores the reference it is given, so later changes made through that LevelBean object show
     * up here too.
     */
    public void setUhlevelProgress(LevelBean uhlevelProgress) {
        this.uhlevelProgress = uhlevelProgress;
    }

    public void setUrlevelProgress(LevelBean urlevelProgress) {
        this.urlevelProgress = urlevelProgress;
    }

    public void setIsFirstCz(String isFirstCz) {
        this.isFirstCz = isFirstCz;
    }

    public void setPendant(String pendant) {
        this.pendant = pendant;
    }

    public void setCommentaryTag(String commentaryTag) {
        this.commentaryTag = commentaryTag;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setIsHost(String isHost) {
        this.isHost = isHost;
    }

    public void setIsLive(String isLive) {
        this.isLive = isLive;
    }

    /**
     * Builds the text by string concatenation over every field declared in this class, in
     * declaration order. A field added later appears here only if it is also added to this chain.
     */
    @Override
    public String toString() {
        // Quoted fields print a null as the text null inside quotes, so uid "7" with uname unset
        // gives UserInfo{uid='7', uname='null', and so on. redgiftCash and the two LevelBean
        // fields are printed without quotes.
        return "UserInfo{" +
                "uid='" + uid + '\'' +
                ", uname='" + uname + '\'' +
                ", uemail='" + uemail + '\'' +
                ", usname='" + usname + '\'' +
                ", uhimgb='" + uhimgb + '\'' +
                ", uhimg='" + uhimg + '\'' +
                ", urtitle='" + urtitle + '\'' +
                ", urlogo='" + urlogo + '\'' +
                ", rvnum='" + rvnum + '\'' +
                ", uhlevel='" + uhlevel + '\'' +
                ", roomid='" + roomid + '\'' +
                ", userfrom='" + userfrom + '\'' +
                ", follownum='" + follownum + '\'' +
                ", mobile='" + mobile + '\'' +
                ", bomoney='" + bomoney + '\'' +
                ", bobeans='" + bobeans + '\'' +
                ", roomNotice='" + roomNotice + '\'' +
                ", roomIsLive='" + roomIsLive + '\'' +
                ", urlevel='" + urlevel + '\'' +
                ", redgiftCash=" + redgiftCash +
                ", wxOpenid='" + wxOpenid + '\'' +
                ", richexp='" + richexp + '\'' +
                ", userSex='" + userSex + '\'' +
                ", uihoster='" + uihoster + '\'' +
                ", sourceImg='" + sourceImg + '\'' +
                ", sourceUrl='" + sourceUrl + '\'' +
                ", identityAuthStatus='" + identityAuthStatus + '\'' +
                ", uhlevelProgress=" + uhlevelProgress +
                ", urlevelProgress=" + urlevelProgress +
                ", isFirstCz='" + isFirstCz + '\'' +
                ", pendant='" + pendant + '\'' +
                ", commentaryTag='" + commentaryTag + '\'' +
                ", isVip='" + isVip + '\'' +
                ", isHost='" + isHost + '\'' +
                ", isLive='" + isLive + '\'' +
                '}';
    }
}
