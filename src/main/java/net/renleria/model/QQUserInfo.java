package net.renleria.model;

/**
 * Reply data (bean) of the app's API.
 */
public class QQUserInfo implements java.io.Serializable {

    public String nickName;
    public Long userId;

    public QQUserInfo() {
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
