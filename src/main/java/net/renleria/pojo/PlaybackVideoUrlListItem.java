/*
 * Describes one entry of a playback video list: name, index, part, duration, cover and video URLs,
 * a visibility flag, a download id and a platform type. Every field has a plain getter and setter.
 * Until set, the numbers are 0, invisible is false and the strings are null.
 */
package net.renleria.pojo;

import java.io.Serializable;

public class PlaybackVideoUrlListItem implements Serializable {
    public String name;
    public int index;
    public String part;
    public double duration;
    public String coverUrl;
    public String videoUrl;
    /**
     * The boolean getter follows the is-prefix form, isInvisible, rather than getInvisible.
     */
    public boolean invisible;
    /**
     * The value stays 0 until setDownloadId is called, so 0 cannot be told apart from "never
     * assigned".
     */
    public int downloadId;
    public int platformType;

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    public String getPart() {
        return part;
    }

    public double getDuration() {
        return duration;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public int getPlatformType() {
        return platformType;
    }
}
