package cn.alsafen.liveplus.bean;

import java.io.Serializable;

/**
 * The chat (JMessage) account of a live room: the login name and password of the room's chat user, and the nickname shown with its messages.
 */
public class JMessageUserInfo implements Serializable {

    private String userName;
    private String password;
    private String nickName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
