package net.renleria.usermainpage;

import java.io.Serializable;

public class UserEditInfo implements Serializable {

    private String userNickName;
    /**
     * This id is an int, so a value above Integer.MAX_VALUE cannot be held here; UserInfoEntry and
     * UserNewInfo keep their user id as a long.
     */
    private int userId;
    private String userName;
    private String sex;
    private String headPath;
    private String playerHeadPath;
    private String teamPlayerNumber;
    private String location;
    private String cardNum;
    private String birthday;
    private String position;
    /**
     * Primitive flags default to false, so an instance whose setters were never called reads false
     * for existChild, hasPlayer and hasTeamPlayer.
     */
    private boolean existChild;
    private boolean hasPlayer;//是否是当前用户
    private boolean hasTeamPlayer;
    private String activeCode2;
    /**
     * Weight and height default to 0 when unset, so a stored 0 cannot be told apart from a value
     * that was never supplied.
     */
    private int weight;
    private int height;

    public String getUserNickName() {
        return userNickName;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getSex() {
        return sex;
    }

    public String getHeadPath() {
        return headPath;
    }

    public String getPlayerHeadPath() {
        return playerHeadPath;
    }

    public String getTeamPlayerNumber() {
        return teamPlayerNumber;
    }

    public String getLocation() {
        return location;
    }

    public boolean isExistChild() {
        return existChild;
    }

    public boolean isHasPlayer() {
        return hasPlayer;
    }

    public boolean isHasTeamPlayer() {
        return hasTeamPlayer;
    }

    public String getActiveCode2() {
        return activeCode2;
    }

    public String getCardNum() {
        return cardNum;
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

    public String getPosition() {
        return position;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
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

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setPlayerHeadPath(String playerHeadPath) {
        this.playerHeadPath = playerHeadPath;
    }

    public void setTeamPlayerNumber(String teamPlayerNumber) {
        this.teamPlayerNumber = teamPlayerNumber;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setExistChild(boolean existChild) {
        this.existChild = existChild;
    }

    public void setHasPlayer(boolean hasPlayer) {
        this.hasPlayer = hasPlayer;
    }

    public void setHasTeamPlayer(boolean hasTeamPlayer) {
        this.hasTeamPlayer = hasTeamPlayer;
    }

    public void setActiveCode2(String activeCode2) {
        this.activeCode2 = activeCode2;
    }
}
