/*
 * Describes a recorded replay: time, id, view count, cover image, ptype, title and uploader name,
 * plus a list of VideoInfo entries that each give an id, sharpness, a video URL and two share
 * URLs. Both classes implement Serializable, so a ReplayInfo can pass through Java serialization,
 * but only if the List stored in videoList is itself serializable. Time and view count are kept as
 * Strings, not numbers.
 */
package cn.alsafen.liveplus.bean.playroom;

import java.io.Serializable;
import java.util.List;

public class ReplayInfo implements Serializable{
    public String time;
    public String id;
    /**
     * A String, so sorting or adding view counts needs parsing first.
     */
    public String viewTimes;
    public String imgUrl;
    public String ptype;
    public String title;
    public String uName;
    public List<VideoInfo> videoList;
    /**
     * VideoInfo is a non-static inner class, so each instance keeps a hidden reference to its
     * enclosing ReplayInfo and must be created as replayInfo.new VideoInfo(); serializing a
     * VideoInfo on its own also writes out that outer ReplayInfo.
     */
    public class VideoInfo implements Serializable{
        public String id;
        public String sharpness;
        public String videoUrl;
        public String shareUrl;
        public String shareUrlNew;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSharpness() {
            return sharpness;
        }

        public void setSharpness(String sharpness) {
            this.sharpness = sharpness;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareUrlNew() {
            return shareUrlNew;
        }

        public void setShareUrlNew(String shareUrlNew) {
            this.shareUrlNew = shareUrlNew;
        }
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getViewTimes() {
        return viewTimes;
    }

    public void setViewTimes(String viewTimes) {
        this.viewTimes = viewTimes;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getuName() {
        return uName;
    }

    public void setuName(String uName) {
        this.uName = uName;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * replay.
     */
    public List<VideoInfo> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoInfo> videoList) {
        this.videoList = videoList;
    }
}
