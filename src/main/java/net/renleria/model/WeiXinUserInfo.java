package net.renleria.model;

/**
 * Reply data (bean) of the app's API.
 */
public class WeiXinUserInfo implements java.io.Serializable {

    public String nickName;
    public Long userId;

    public WeiXinUserInfo() {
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
