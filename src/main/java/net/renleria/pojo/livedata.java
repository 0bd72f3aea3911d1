/*
 * Carries one record's values as public mutable fields, with a getter and a setter for each and no
 * logic beyond assignment. Most fields are int, long or String, but eight are declared as Object,
 * so they accept and return any reference, including null, and callers must check the runtime type
 * before casting. The class declares no constructor, so the implicit no-argument one leaves
 * numbers at 0 and references at null until they are filled.
 */
package net.renleria.pojo;

import java.io.Serializable;

public class livedata implements Serializable {

    public int liveId;
    public String liveLocation;
    public String liveCoverImage;
    public String liveNickName;
    public int liveWatchers;
    /**
     * These four Object fields impose no type: whatever a setter or a direct write stores comes
     * back unchanged from the getter, whatever its class, or null.
     */
    public Object liveType;
    public Object isTop;
    public Object gmtModified;
    public Object liveUid;
    public String liveAvatar;
    public int liveStatus;
    public int platformType;
    public int userId;
    /**
     * isDeleted and relationSourceId are Object, unlike the int fields around them, so an unset
     * value reads as null rather than as a primitive default of 0.
     */
    public Object isDeleted;
    public Object relationSourceId;
    public int type;
    /**
     * createTime and finishTime are long while liveDurations is int, so the two times can hold
     * values past the int range. Nothing here ties liveDurations to the difference between them.
     */
    public long createTime;
    public long finishTime;
    public int liveDurations;
    public int platformRoomId;
    public String liveTitle;
    public int platformUserId;
    public int scheduleId;
    /**
     * sort and isShow are the last of the Object-typed fields. Reading them as a number or a flag
     * needs an instanceof check first, since a wrong cast throws ClassCastException.
     */
    public Object sort;
    public Object isShow;

    public int getLiveId() {
        return liveId;
    }

    public String getLiveLocation() {
        return liveLocation;
    }

    public String getLiveCoverImage() {
        return liveCoverImage;
    }

    public String getLiveNickName() {
        return liveNickName;
    }

    public int getLiveWatchers() {
        return liveWatchers;
    }

    /**
     * Returns the stored reference as Object: the caller gets exactly what was set, or null if
     * nothing was.
     */
    public Object getLiveType() {
        return liveType;
    }

    public Object getIsTop() {
        return isTop;
    }

    public Object getGmtModified() {
        return gmtModified;
    }

    public Object getLiveUid() {
        return liveUid;
    }

    public String getLiveAvatar() {
        return liveAvatar;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public int getPlatformType() {
        return platformType;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Uses the get prefix rather than is because the field is Object, not boolean.
     */
    public Object getIsDeleted() {
        return isDeleted;
    }

    public Object getRelationSourceId() {
        return relationSourceId;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the full long. Narrowing it to int at a call site would drop the high 32 bits.
     */
    public long getCreateTime() {
        return createTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public int getLiveDurations() {
        return liveDurations;
    }

    public int getPlatformRoomId() {
        return platformRoomId;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public int getPlatformUserId() {
        return platformUserId;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public Object getSort() {
        return sort;
    }

    public Object getIsShow() {
        return isShow;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setLiveLocation(String liveLocation) {
        this.liveLocation = liveLocation;
    }

    public void setLiveCoverImage(String liveCoverImage) {
        this.liveCoverImage = liveCoverImage;
    }

    public void setLiveNickName(String liveNickName) {
        this.liveNickName = liveNickName;
    }

    public void setLiveWatchers(int liveWatchers) {
        this.liveWatchers = liveWatchers;
    }

    /**
     * Accepts any object, so nothing keeps liveType to a single class across instances.
     */
    public void setLiveType(Object liveType) {
        this.liveType = liveType;
    }

    public void setIsTop(Object isTop) {
        this.isTop = isTop;
    }

    public void setGmtModified(Object gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setLiveUid(Object liveUid) {
        this.liveUid = liveUid;
    }

    public void setLiveAvatar(String liveAvatar) {
        this.liveAvatar = liveAvatar;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setIsDeleted(Object isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setRelationSourceId(Object relationSourceId) {
        this.relationSourceId = relationSourceId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * Stored as given; zero or negative values pass through unchanged.
     */
    public void setLiveDurations(int liveDurations) {
        this.liveDurations = liveDurations;
    }

    public void setPlatformRoomId(int platformRoomId) {
        this.platformRoomId = platformRoomId;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setPlatformUserId(int platformUserId) {
        this.platformUserId = platformUserId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public void setIsShow(Object isShow) {
        this.isShow = isShow;
    }
}
