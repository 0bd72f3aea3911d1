package net.renleria.db;

/**
 * A signed-in account; the row with isCurrent set is the current user (token = its token).
 */
public class Account implements java.io.Serializable {

    public String birthday;

    private Long userId;
    private String token;
    private String userName;
    private String userNickName;
    private String headImgUrl;
    private String phone;
    private boolean isCurrent;
    private String sex;
    private String cardNum;

    /** Filled from the login reply, not stored: the user's player record and body data. */
    private net.renleria.live.db.Player player;

    private boolean hasPlayer;

    private String location;

    private String height;

    private String weight;

    public Account() {
    }

    public Account(Long userId, String token, String userName, String userNickName, String headImgUrl, String phone, boolean isCurrent, String sex, String cardNum) {
        this.userId = userId;
        this.token = token;
        this.userName = userName;
        this.userNickName = userNickName;
        this.headImgUrl = headImgUrl;
        this.phone = phone;
        this.isCurrent = isCurrent;
        this.sex = sex;
        this.cardNum = cardNum;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(boolean isCurrent) {
        this.isCurrent = isCurrent;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public net.renleria.live.db.Player getPlayer() {
        return player;
    }

    public void setPlayer(net.renleria.live.db.Player player) {
        this.player = player;
    }

    public boolean isHasPlayer() {
        return hasPlayer;
    }

    public void setHasPlayer(boolean hasPlayer) {
        this.hasPlayer = hasPlayer;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
