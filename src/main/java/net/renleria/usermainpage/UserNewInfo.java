package net.renleria.usermainpage;

import java.io.Serializable;
import java.util.List;

public class UserNewInfo implements Serializable {

    private long userId;
    private String userName;
    private String userNickName;
    private String sex;
    private String headPath;
    private LinkData linkData;
    /**
     * This field is boxed so that null means never set; read it through getExistChild, which never
     * returns null.
     */
    private Boolean existChild;
    private String activeCode2;
    /**
     * The field keeps the is prefix, while its accessors isWeiXinBind and setWeiXinBind follow
     * JavaBeans naming for a property called weiXinBind. Tools that bind by field name and tools
     * that bind by accessor therefore see different names. The same holds for isAnchor and
     * isWorker.
     */
    private boolean isWeiXinBind;
    private String userPhone;
    private int leagueCount;
    private int teamCount;
    private List<UserRoleTag> roleTags;
    /**
     * This field is boxed like existChild, so null stands for unset and getFollowed folds it to
     * false.
     */
    private Boolean isFollowed;
    private int followersCount;
    private int friendsCount;
    private int scheduleCount;
    private boolean hasData;
    private boolean isAnchor;
    private String location;
    private boolean woaoVip;
    private String woaoVipExpireTime;
    /**
     * The coin count is kept as a String rather than a number, so it is passed through without
     * parsing or arithmetic.
     */
    private String coinCount;
    private boolean hasRecord;
    private PlayerRecord playerRecord;
    private UserRecord userData;
    private boolean hasNotExpiredLeagueVip;
    private String birthday;
    private int weight;
    /**
     * Weight, height and cardStatus are ints that read 0 until they are set.
     */
    private int height;
    private String cardNum;
    private int cardStatus;
    private String position;
    private boolean isWorker;
    private WorkerStatistics workerStatistics;

    public String getActiveCode2() {
        return activeCode2;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getSex() {
        return sex;
    }

    public String getHeadPath() {
        return headPath;
    }

    public LinkData getLinkData() {
        return linkData;
    }

    public boolean getExistChild() {
        // The conditional has type boolean, so a non-null Boolean is unboxed here. A null field
        // never reaches the unboxing and yields false. For example, a fresh instance returns
        // false, while one after setExistChild(Boolean.TRUE) returns true.
        return existChild == null ? false : existChild;
    }

    public boolean isWeiXinBind() {
        return isWeiXinBind;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public int getLeagueCount() {
        return leagueCount;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public List<UserRoleTag> getRoleTags() {
        return roleTags;
    }

    public Boolean getFollowed() {
        // This returns Boolean but never null: null becomes false, and TRUE or FALSE pass through
        // after unboxing and reboxing, so callers may unbox the result directly.
        return isFollowed == null ? false : isFollowed;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public int getFriendsCount() {
        return friendsCount;
    }

    public int getScheduleCount() {
        return scheduleCount;
    }

    public boolean isHasData() {
        return hasData;
    }

    public boolean isAnchor() {
        return isAnchor;
    }

    public String getLocation() {
        return location;
    }

    public boolean isWoaoVip() {
        return woaoVip;
    }

    public String getWoaoVipExpireTime() {
        return woaoVipExpireTime;
    }

    public String getCoinCount() {
        return coinCount;
    }

    public boolean isHasRecord() {
        return hasRecord;
    }

    public PlayerRecord getPlayerRecord() {
        return playerRecord;
    }

    public UserRecord getUserData() {
        return userData;
    }

    public boolean isHasNotExpiredLeagueVip() {
        return hasNotExpiredLeagueVip;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getWeight() {
        return weight;
    }

    public int getHeight() {
        return height;
    }

    public String getCardNum() {
        return cardNum;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public String getPosition() {
        return position;
    }

    public boolean isWorker() {
        return isWorker;
    }

    public WorkerStatistics getWorkerStatistics() {
        return workerStatistics;
    }

    public void setAnchor(boolean anchor) {
        isAnchor = anchor;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setWorker(boolean worker) {
        isWorker = worker;
    }

    public void setActiveCode2(String activeCode2) {
        this.activeCode2 = activeCode2;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setLinkData(LinkData linkData) {
        this.linkData = linkData;
    }

    /**
     * This is the primitive overload; the argument is autoboxed into the Boolean field, so this
     * path can never store null.
     */
    public void setExistChild(boolean existChild) {
        this.existChild = existChild;
    }

    public void setWeiXinBind(boolean weiXinBind) {
        isWeiXinBind = weiXinBind;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setLeagueCount(int leagueCount) {
        this.leagueCount = leagueCount;
    }

    public void setTeamCount(int teamCount) {
        this.teamCount = teamCount;
    }

    public void setRoleTags(List<UserRoleTag> roleTags) {
        this.roleTags = roleTags;
    }

    /**
     * Accepts null, which resets the value to unset; getFollowed then reports false.
     */
    public void setFollowed(Boolean followed) {
        isFollowed = followed;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public void setFriendsCount(int friendsCount) {
        this.friendsCount = friendsCount;
    }

    public void setScheduleCount(int scheduleCount) {
        this.scheduleCount = scheduleCount;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setWoaoVip(boolean woaoVip) {
        this.woaoVip = woaoVip;
    }

    public void setWoaoVipExpireTime(String woaoVipExpireTime) {
        this.woaoVipExpireTime = woaoVipExpireTime;
    }

    public void setCoinCount(String coinCount) {
        this.coinCount = coinCount;
    }

    public void setHasRecord(boolean hasRecord) {
        this.hasRecord = hasRecord;
    }

    /**
     * Stores the reference as given, so later changes to that PlayerRecord show through
     * getPlayerRecord.
     */
    public void setPlayerRecord(PlayerRecord playerRecord) {
        this.playerRecord = playerRecord;
    }

    public void setUserData(UserRecord userData) {
        this.userData = userData;
    }

    public void setHasNotExpiredLeagueVip(boolean hasNotExpiredLeagueVip) {
        this.hasNotExpiredLeagueVip = hasNotExpiredLeagueVip;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setWorkerStatistics(WorkerStatistics workerStatistics) {
        this.workerStatistics = workerStatistics;
    }

    /**
     * This is the boxed overload and the only path that can store null. A call with a literal null
     * resolves here because null cannot convert to boolean, and getExistChild then reads false.
     */
    public void setExistChild(Boolean existChild) {
        this.existChild = existChild;
    }
}
