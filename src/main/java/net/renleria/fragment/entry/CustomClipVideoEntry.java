/*
 * Describes one clip video (the class Javadoc calls it a batch highlight) as a serializable bean:
 * where the file and its cover live, which schedule and creator it belongs to, its width, height,
 * size and timing, and a status and deleted flag. Every getter returns its field as stored and
 * every setter overwrites it with no validation, so values stay zero, false or null until
 * assigned.
 */
package net.renleria.fragment.entry;

import java.io.Serializable;

/**
 * 批量集锦
 */
public class CustomClipVideoEntry implements Serializable{
    private int id;
    /**
     * videoType has no constants in this class, so the meaning of each number is not defined here.
     */
    private int videoType;
    private String fileId;
    private String url;
    private String coverUrl;
    /**
     * scheduleId and creatorId are longs while id is an int, so the long scheduleId from the
     * schedule entries fits here without narrowing.
     */
    private long scheduleId;
    private long creatorId;
    private String taskId;
    private String name;
    private String downloadName;
    /**
     * width and height default to 0 until set, so an entry with no size information reads as 0 by
     * 0.
     */
    private int width;
    private int height;
    private String txAccount;
    /**
     * duration, remainDays and playbackStartTime are kept as strings, so any numeric or time
     * parsing happens outside this class.
     */
    private String duration;
    private int timeOffset;
    /**
     * size is an int, so it cannot hold values above Integer.MAX_VALUE (about 2.1 billion).
     */
    private int size;
    private String remainDays;
    /**
     * Like videoType, status is a bare int with no named values in this class.
     */
    private int status;
    private String playbackStartTime;
    /**
     * Under JavaBeans naming, isDeleted() and setDeleted() form a property called deleted, while
     * the field itself is named isDeleted. Tools that map by field name and tools that map by
     * accessor therefore see different names.
     */
    private boolean isDeleted;

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public String getDownloadName() {
        return downloadName;
    }

    public String getDuration() {
        return duration;
    }

    public String getFileId() {
        return fileId;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPlaybackStartTime() {
        return playbackStartTime;
    }

    public String getRemainDays() {
        return remainDays;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public int getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getTimeOffset() {
        return timeOffset;
    }

    public String getTxAccount() {
        return txAccount;
    }

    public String getUrl() {
        return url;
    }

    public int getVideoType() {
        return videoType;
    }

    public int getWidth() {
        return width;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    /**
     * The parameter is named deleted, so assigning to isDeleted without this. does not hit a
     * shadowing problem.
     */
    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setDownloadName(String downloadName) {
        this.downloadName = downloadName;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlaybackStartTime(String playbackStartTime) {
        this.playbackStartTime = playbackStartTime;
    }

    public void setRemainDays(String remainDays) {
        this.remainDays = remainDays;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTimeOffset(int timeOffset) {
        this.timeOffset = timeOffset;
    }

    public void setTxAccount(String txAccount) {
        this.txAccount = txAccount;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
