/*
 * Holds a playback's title, user name, head image and an array of video URLs, each set and read
 * back unchanged.
 */
package net.renleria.network.pojo;

import java.io.Serializable;

public class PlayBackResponse implements Serializable{

    private String userName;
    private String title;
    private String userHeadImg;
    private String[] videoUrl;

    public String getTitle() {
        return title;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns the stored array itself, so edits to its elements show through here. It is null if
     * never set.
     */
    public String[] getVideoUrl() {
        return videoUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVideoUrl(String[] videoUrl) {
        this.videoUrl = videoUrl;
    }
}
