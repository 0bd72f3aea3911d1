/*
 * Bundles a video URL with a long position as a Serializable value; the constructor sets both
 * fields, and setters can replace them later without any validation.
 */
package net.renleria.fragment.entry;

import java.io.Serializable;

public class PlaybackVideoEvent implements Serializable {
    private String videoUrl;
    private long position;

    public PlaybackVideoEvent(String videoUrl,long position){
        this.videoUrl = videoUrl;
        this.position = position;
    }

    public long getPosition() {
        return position;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
