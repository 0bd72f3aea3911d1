/*
 * Holds one live broadcast record tied to a schedule: broadcaster identity and images, title and
 * location, status, timing, watcher count, and ids on a third-party platform. Every field is a
 * boxed Integer or a String, so anything never set reads as null rather than 0. Accessors only
 * read or write their field, and toString reports just two of the fields.
 */
package net.renleria.model;

import java.io.Serializable;

public class ScheduleLive implements Serializable {
    public Integer liveId;
    /**
     * Comparing two Integer ids with == compares references, which only matches equal values
     * inside the Integer cache range, so use equals; unboxing a null id throws
     * NullPointerException.
     */
    public Integer scheduleId;
    public Integer userId;
    public String liveLocation;
    public String liveTitle;
    public Integer liveStatus;
    public String liveAvatar;
    public String liveCoverImage;
    /**
     * createTime and finishTime are plain strings; no format is parsed or checked here.
     */
    public String createTime;
    public String liveNickName;
    public String finishTime;
    /**
     * liveDurations is stored on its own; nothing here computes it from createTime and finishTime
     * or keeps them consistent.
     */
    public Integer liveDurations;
    public Integer isEnabled;
    public Integer liveWatchers;
    public Integer platformRoomId;
    /**
     * type is a free string kept apart from the numeric platformType, and neither is checked
     * against the other.
     */
    public String type;
    public Integer platformUserId;
    /**
     * sort and platformType are raw integers with no mapping in this class; their meaning comes
     * from whoever fills them.
     */
    public Integer sort;
    public Integer platformType;

    public String getCreateTime() {
        return createTime;
    }

    /**
     * 直播结束时间
     * @return
     */
    public String getFinishTime() {
        return finishTime;
    }

    public Integer getIsEnadled() {
        return isEnabled;
    }

    /**
     * 直播主账号头像
     * @return
     */
    public String getLiveAvatar() {
        return liveAvatar;
    }

    /**
     * 直播主封面照片
     * @return
     */
    public String getLiveCoverImage() {
        return liveCoverImage;
    }

    public Integer getLiveDurations() {
        return liveDurations;
    }

    /**
     * 直播录像在平台中的ID
     * @return
     */
    public Integer getLiveId() {
        return liveId;
    }

    public String getLiveLocation() {
        return liveLocation;
    }

    /**
     * 直播主账号名称
     * @return
     */
    public String getLiveNickName() {
        return liveNickName;
    }

    /**
     * 直播状态
     * @return
     */
    public Integer getLiveStatus() {
        return liveStatus;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public Integer getLiveWatchers() {
        return liveWatchers;
    }

    /**
     * 第三方直播平台的直播Id
     * @return
     */
    public Integer getPlatformRoomId() {
        return platformRoomId;
    }

    /**
     * 平台类型
     * @return
     */
    public Integer getPlatformType() {
        return platformType;
    }

    /**
     * 第三方直播平台的直播主ID
     * @return
     */
    public Integer getPlatformUserId() {
        return platformUserId;
    }

    public Integer getScheduleId() {
        return scheduleId;
    }

    public Integer getSort() {
        return sort;
    }

    public String getType() {
        return type;
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * Setters accept null for every field, so a value is cleared by passing null.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * setIsEnabled writes the same isEnabled field that getIsEnadled reads.
     */
    public void setIsEnabled(Integer isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setLiveAvatar(String liveAvatar) {
        this.liveAvatar = liveAvatar;
    }

    public void setLiveCoverImage(String liveCoverImage) {
        this.liveCoverImage = liveCoverImage;
    }

    public void setLiveDurations(Integer liveDurations) {
        this.liveDurations = liveDurations;
    }

    public void setLiveId(Integer liveId) {
        this.liveId = liveId;
    }

    public void setLiveLocation(String liveLocation) {
        this.liveLocation = liveLocation;
    }

    public void setLiveNickName(String liveNickName) {
        this.liveNickName = liveNickName;
    }

    public void setLiveStatus(Integer liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setLiveWatchers(Integer liveWatchers) {
        this.liveWatchers = liveWatchers;
    }

    public void setPlatformRoomId(Integer platformRoomId) {
        this.platformRoomId = platformRoomId;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public void setPlatformUserId(Integer platformUserId) {
        this.platformUserId = platformUserId;
    }

    public void setScheduleId(Integer scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Only liveStatus and liveCoverImage appear in the text: with liveStatus 1 and cover a.png
        // the result is ScheduleLive{, liveStatus=1, liveCoverImage='a.png'}, and unset values
        // print as null.
        return "ScheduleLive{" +
                ", liveStatus=" + liveStatus +
                ", liveCoverImage='" + liveCoverImage + '\'' +
                '}';
    }
}
