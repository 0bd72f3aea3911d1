/*
 * Bundles the text, user id and live id for one report into a single Serializable object.
 */
package cn.alsafen.liveplus.bean;

import java.io.Serializable;

public class ReportBarrageParam implements Serializable {
    public String content;
    public String userId;
    public int liveId;

    /**
     * This is the only constructor and it takes all three values. Because it is declared, Java
     * supplies no no-argument constructor, so every instance starts with all three fields given.
     */
    public ReportBarrageParam(String content, String userId, int liveId) {
        this.content = content;
        this.userId = userId;
        this.liveId = liveId;
    }

    public String getContent() {
        return content;
    }

    public int getLiveId() {
        return liveId;
    }

    public String getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
