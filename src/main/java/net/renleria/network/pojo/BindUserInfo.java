package net.renleria.network.pojo;

/**
 * Reply data (bean) of the app's API.
 */
public class BindUserInfo implements java.io.Serializable {

    public String userPhone;

    public String userNickName;

    public Long userId;


    public BindUserInfo() {
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
