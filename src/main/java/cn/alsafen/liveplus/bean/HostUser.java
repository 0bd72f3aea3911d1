package cn.alsafen.liveplus.bean;

import java.io.Serializable;

/**
 * The host (anchor) of a live room or match live: user id (compared with the current user's id), name and avatar.
 */
public class HostUser implements Serializable {

    private String userId;
    private String userName;
    private String headPath;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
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
