package net.renleria.pojo;

/**
 * Reply data (bean) of the app's API.
 */
public class UploadUser implements java.io.Serializable {

    public long userId;
    public String userNickName;
    public String headPath;

    public UploadUser() {
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }
}
