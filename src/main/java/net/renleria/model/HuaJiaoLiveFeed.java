/*
 * Holds one live-stream feed record as eleven public String fields, each mirrored by a plain
 * getter and setter, plus a toString that prints every field. Because the fields are public,
 * reading or writing them directly has the same effect as using the accessors. Nothing validates
 * or converts a value, so counts such as watchers and durations stay as text, and any field may be
 * null.
 */
package net.renleria.model;

public class HuaJiaoLiveFeed {

    public String avatar;
    public String nickname;
    public String createTime;
    public String image;
    /**
     * Kept as text rather than a number, so a caller that sums or compares viewer counts must
     * parse it first and handle null or non-numeric values.
     */
    public String watchers;
    public String durations;
    public String location;
    public String huaJiaoUid;
    /**
     * huaJiaoUid, huaJiaoSn, huaJiaoRoomId and userId are independent fields, and nothing here
     * checks that they agree with one another.
     */
    public String huaJiaoSn;
    public String huaJiaoRoomId;
    public String userId;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getWatchers() {
        return watchers;
    }

    public void setWatchers(String watchers) {
        this.watchers = watchers;
    }

    public String getDurations() {
        return durations;
    }

    public void setDurations(String durations) {
        this.durations = durations;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getHuaJiaoUid() {
        return huaJiaoUid;
    }

    public void setHuaJiaoUid(String huaJiaoUid) {
        this.huaJiaoUid = huaJiaoUid;
    }

    public String getHuaJiaoSn() {
        return huaJiaoSn;
    }

    public void setHuaJiaoSn(String huaJiaoSn) {
        this.huaJiaoSn = huaJiaoSn;
    }

    public String getHuaJiaoRoomId() {
        return huaJiaoRoomId;
    }

    public void setHuaJiaoRoomId(String huaJiaoRoomId) {
        this.huaJiaoRoomId = huaJiaoRoomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints nickname before avatar, which differs from the declaration order. A null field
        // appears as the text null inside quotes, for example nickname='null'.
        return "HuaJiaoLiveFeed{" +
                "nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", createTime='" + createTime + '\'' +
                ", image='" + image + '\'' +
                ", watchers='" + watchers + '\'' +
                ", durations='" + durations + '\'' +
                ", location='" + location + '\'' +
                ", huaJiaoUid='" + huaJiaoUid + '\'' +
                ", huaJiaoSn='" + huaJiaoSn + '\'' +
                ", huaJiaoRoomId='" + huaJiaoRoomId + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
