/*
 * Serializable data holder for one live broadcast cover: ids for the live, source, room, user,
 * studio, platform user and schedule, plus cover image, title, location, timestamps, a type, a
 * status and a top flag. Each accessor only reads or assigns its field, and nothing validates or
 * converts values, so unset numbers stay 0, strings stay null and the flag stays false.
 */
package net.renleria.allleague;

import java.io.Serializable;

public class FindLiveCover implements Serializable {
    private int liveId;
    private int sourceId;
    private int type;
    private String coverImg;
    private String title;
    private String liveLocation;
    /**
     * Both times are kept as plain strings, with no parsing or format check here, so callers must
     * agree on the format themselves.
     */
    private String addTime;
    private String updateTime;
    /**
     * The id fields mix int and long widths; values beyond the int range fit only the long ones,
     * namely liveUid, roomId, userId, studioId and platformUserId.
     */
    private long liveUid;
    private long roomId;
    private long userId;
    private long studioId;
    private int platformType;
    private long platformUserId;
    private int scheduleId;
    /**
     * Because this boolean field is named isTop, its accessors are isTop() and setTop(), so
     * bean-style tools see a property named top rather than isTop.
     */
    private boolean isTop;
    private int status;

    public String getAddTime() {
        return addTime;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getLiveId() {
        return liveId;
    }

    public String getLiveLocation() {
        return liveLocation;
    }

    public long getLiveUid() {
        return liveUid;
    }

    public int getPlatformType() {
        return platformType;
    }

    public long getPlatformUserId() {
        return platformUserId;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public int getSourceId() {
        return sourceId;
    }

    public int getStatus() {
        return status;
    }

    public long getStudioId() {
        return studioId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setLiveLocation(String liveLocation) {
        this.liveLocation = liveLocation;
    }

    public void setLiveUid(long liveUid) {
        this.liveUid = liveUid;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public void setPlatformUserId(long platformUserId) {
        this.platformUserId = platformUserId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudioId(long studioId) {
        this.studioId = studioId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * No this. prefix is needed here, since the parameter name top does not shadow the field
     * isTop.
     */
    public void setTop(boolean top) {
        isTop = top;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
