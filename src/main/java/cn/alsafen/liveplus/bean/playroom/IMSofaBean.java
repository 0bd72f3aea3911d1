package cn.alsafen.liveplus.bean.playroom;

import java.io.Serializable;

/**
 * A user on one of the three sofa seats of a streaming room; the name arrives URL-encoded and is decoded by the room.
 */
public class IMSofaBean implements Serializable {

    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
