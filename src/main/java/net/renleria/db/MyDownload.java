/*
 * Holds the data of one download record. Its name, URL, size, status, cover and local path are
 * text, and it links to a schedule and a video by numeric id, with a product type and three
 * nullable flags. The 13-argument constructor fills every field except highLive and check, which
 * are primitive booleans that start false and change only through their setters. Fields are public
 * and also exposed through getter and setter pairs, so either route reads and writes the same
 * state.
 */
package net.renleria.db;

/**
 * Unlike MediaSchedule this class does not implement Serializable, so Java serialization of an
 * instance throws NotSerializableException.
 */
public class MyDownload {
    /**
     * Nullable key; the one-argument constructor sets only this field.
     */
    public Long downloadId;
    public String downloadName;
    public String downloadUrl;
    /**
     * Size and status are held as text, so any numeric or state comparison has to parse them
     * first.
     */
    public String downloadSize;
    public String downloadStatus;
    public String downloadCover;
    public String downloadPath;
    /**
     * A Long here, while MediaSchedule keeps its scheduleId as a String, so comparing the two
     * needs a conversion.
     */
    public Long scheduleId;
    public Long videoId;
    public Integer productType;
    public Boolean downloadOwnVideo;
    public Boolean costDownloadOwnCount;
    public Boolean isPlayback;

    /**
     * Primitive, so it is never null and defaults to false; none of the constructors set it.
     */
    public boolean highLive;
    public boolean check;

    public boolean isHighLive() {
        return highLive;
    }

    public void setHighLive(boolean highLive) {
        this.highLive = highLive;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public Boolean getDownloadOwnVideo() {
        return downloadOwnVideo;
    }

    public void setDownloadOwnVideo(Boolean downloadOwnVideo) {
        this.downloadOwnVideo = downloadOwnVideo;
    }

    public Boolean getCostDownloadOwnCount() {
        return costDownloadOwnCount;
    }

    public void setCostDownloadOwnCount(Boolean costDownloadOwnCount) {
        this.costDownloadOwnCount = costDownloadOwnCount;
    }

    /**
     * Parameter order follows the field declarations from downloadId to isPlayback; highLive and
     * check stay false.
     */
    public MyDownload(Long downloadId, String downloadName, String downloadUrl, String downloadSize, String downloadStatus, String downloadCover, String downloadPath, Long scheduleId, Long videoId, Integer productType, Boolean downloadOwnVideo, Boolean costDownloadOwnCount, Boolean isPlayback) {
        this.downloadId = downloadId;
        this.downloadName = downloadName;
        this.downloadUrl = downloadUrl;
        this.downloadSize = downloadSize;
        this.downloadStatus = downloadStatus;
        this.downloadCover = downloadCover;
        this.downloadPath = downloadPath;
        this.scheduleId = scheduleId;
        this.videoId = videoId;
        this.productType = productType;
        this.downloadOwnVideo = downloadOwnVideo;
        this.costDownloadOwnCount = costDownloadOwnCount;
        this.isPlayback = isPlayback;
    }

    /**
     * Leaves every wrapper field null and both primitive flags false.
     */
    public MyDownload() {
    }

    public MyDownload(Long downloadId) {
        this.downloadId = downloadId;
    }

    public Long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(Long downloadId) {
        this.downloadId = downloadId;
    }

    public String getDownloadName() {
        return downloadName;
    }

    public void setDownloadName(String downloadName) {
        this.downloadName = downloadName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(String downloadSize) {
        this.downloadSize = downloadSize;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public String getDownloadCover() {
        return downloadCover;
    }

    public void setDownloadCover(String downloadCover) {
        this.downloadCover = downloadCover;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public Long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(Long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public Long getVideoId() {
        return videoId;
    }

    public void setVideoId(Long videoId) {
        this.videoId = videoId;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    /**
     * Returns the wrapper, so a caller that unboxes it directly in a condition gets a
     * NullPointerException when it was never set.
     */
    public Boolean getIsPlayback() {
        return isPlayback;
    }

    public void setIsPlayback(Boolean isPlayback) {
        this.isPlayback = isPlayback;
    }
}
