/*
 * Serializable record for one stored playback of a match: its own id, the owning match id, a file
 * id, a name, URLs for the video and its cover, and start, create and update times, all set
 * through setters.
 */
package net.renleria.game.model;

import java.io.Serializable;

public class GameMatchPlaybackEntry implements Serializable
{
    private String coverUrl;
    /**
     * The three time fields are plain strings, so their format is whatever the producer wrote.
     */
    private String createTime;
    /**
     * Held as a long here, whereas GameUploadPlaybackParam carries its file id as a String, so
     * moving a value between the two needs a conversion.
     */
    private long fileId;
    private long id;
    private long matchId;
    private String name;
    private String startTime;
    private String updateTime;
    private String url;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getFileId() {
        return fileId;
    }

    public long getId() {
        return id;
    }

    public long getMatchId() {
        return matchId;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
