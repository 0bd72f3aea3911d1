/*
 * Holds a playback's title, the user's name and head image, and a list of video URLs, with plain
 * getters and setters; Serializable.
 */
package cn.alsafen.liveplus.http.service;

import java.io.Serializable;
import java.util.List;

public class PlayBackResponse implements Serializable {

    private String title;
    private String userName;
    private String userHeadImg;
    /**
     * setVideoUrl keeps the caller's list reference rather than a copy, and the field is null
     * until set.
     */
    private List<String> videoUrl;

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public List<String> getVideoUrl() {
        return videoUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public void setVideoUrl(List<String> videoUrl) {
        this.videoUrl = videoUrl;
    }

}
