package net.renleria.model;

/**
 * Reply data (bean) of the app's API.
 */
public class UserBaseInfo implements java.io.Serializable {

    public String userNickName;
    public String userName;
    public Long userId;
    public String headPath;

    public UserBaseInfo() {
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }
}
