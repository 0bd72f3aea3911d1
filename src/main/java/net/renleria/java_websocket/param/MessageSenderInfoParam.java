/*
 * Serializable holder for the sender of a message: id, role, avatar logo and nickname. Each field
 * is public and has a getter and a setter.
 */
package net.renleria.java_websocket.param;

import java.io.Serializable;

public class MessageSenderInfoParam implements Serializable {
    public String userId;
    /**
     * Stays 0 when unset, which matches none of the ROLE_ values (1 to 3) in SocketConstants.
     */
    public int role;
    public String logo; //头像
    public String nickName; //昵称

    public String getLogo() {
        return logo;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRole() {
        return role;
    }

    public String getUserId() {
        return userId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
