/*
 * Wraps one long video id in a Serializable object; the constructor sets it and the setter can
 * replace it later.
 */
package net.renleria.download;

import java.io.Serializable;

public class StartedEvent implements Serializable {
    private long videoId;

    public StartedEvent(long videoId) {
        this.videoId = videoId;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }
}
