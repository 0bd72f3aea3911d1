/*
 * Serializable bean for one live listing that holds a cover address, a creation time, a title and
 * two ids, each stored and returned unchanged by its accessors.
 */
package net.renleria.model;

import java.io.Serializable;

public class NonLiveEntry implements Serializable{

    private String coverUrl;
    /**
     * Kept as text, so any ordering by time or parsing of its format is left to the caller.
     */
    private String createTime;
    private int liveId;
    private String liveTitle;
    private long studioId;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getLiveId() {
        return liveId;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public long getStudioId() {
        return studioId;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setStudioId(long studioId) {
        this.studioId = studioId;
    }
}
