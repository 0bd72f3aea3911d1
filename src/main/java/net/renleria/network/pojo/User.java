package net.renleria.network.pojo;

/**
 * Reply data (bean) of the app's API.
 */
public class User implements java.io.Serializable {

    public Long userId;
    public String userName;
    public String headPath;

    public User() {
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }
}
