/*
 * Carries a video URL and a playback position as one serializable event object. The constructor
 * sets both values, and the setters can replace either one later.
 */
package net.renleria.fragment.entry;

import java.io.Serializable;

public class HandleLiveMessageEvent implements Serializable{


    private String videoUrl;

    /**
     * 直播回放当前位置 毫秒
     */
    private long positionTimestamp;


    /**
     * positionTimestamp is taken in milliseconds, per the field comment; passing seconds would
     * place the position a thousand times earlier than intended.
     */
    public HandleLiveMessageEvent(String videoUrl, long positionTimestamp){
        this.videoUrl = videoUrl;
        this.positionTimestamp = positionTimestamp;
    }
    public long getPositionTimestamp() {
        return positionTimestamp;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setPositionTimestamp(long positionTimestamp) {
        this.positionTimestamp = positionTimestamp;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

}
