/*
 * Holds the visibility switches for one source, identified by sourceId and sourceType, with
 * separate flags for hiding data, live and playback. Each flag is a primitive boolean, so a new
 * instance has all three false until a setter runs. Only the implicit no-argument constructor
 * exists, so every field, the id included, is filled through setters.
 */
package net.renleria.model;

import java.io.Serializable;

public class LiveSettingEntry implements Serializable {
    private long id;

    private long sourceId;

    private int sourceType;

    private boolean hideData;

    private boolean hideLive;

    private boolean hidePlayback;

    public long getId() {
        return id;
    }

    public long getSourceId() {
        return sourceId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public boolean isHideData() {
        return hideData;
    }

    public boolean isHideLive() {
        return hideLive;
    }

    public boolean isHidePlayback() {
        return hidePlayback;
    }

    public void setHideData(boolean hideData) {
        this.hideData = hideData;
    }

    public void setHideLive(boolean hideLive) {
        this.hideLive = hideLive;
    }

    public void setHidePlayback(boolean hidePlayback) {
        this.hidePlayback = hidePlayback;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
