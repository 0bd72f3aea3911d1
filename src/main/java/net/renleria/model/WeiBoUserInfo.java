/*
 * Holds one user's profile as serializable fields, each with a getter and setter, using a mix of
 * object and primitive types. No method checks or changes a value on its way in or out.
 */
package net.renleria.model;

import java.io.Serializable;
import java.sql.Timestamp;

public class WeiBoUserInfo implements Serializable
{
    /**
     * This is a java.sql.Timestamp, so it can go straight to JDBC. Like the String fields, it is
     * null until its setter runs.
     */
    private Timestamp createTime;

    private String headImgUrl;

    /**
     * The field is named isEnabled but is reached through setEnabled and isEnabled, so JavaBeans
     * tooling sees a property called enabled. It defaults to false.
     */
    private boolean isEnabled;

    private String location;

    private String nickName;

    /**
     * A plain int with no range check, so any integer is stored. It reads 0 before setSex is
     * called.
     */
    private int sex;

    private String showName;

    /**
     * unionId is a long while userId is an int, so userId cannot exceed Integer.MAX_VALUE. Both
     * default to 0, which cannot be told apart from a value that was never set.
     */
    private long unionId;

    private int userId;

    public void setCreateTime(final Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setEnabled(final boolean enabled) {
        this.isEnabled = enabled;
    }

    public void setHeadImgUrl(final String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setLocation(final String location) {
        this.location = location;
    }

    public void setNickName(final String nickName) {
        this.nickName = nickName;
    }

    public void setSex(final int sex) {
        this.sex = sex;
    }

    public void setShowName(final String showName) {
        this.showName = showName;
    }

    public void setUnionId(final long unionId) {
        this.unionId = unionId;
    }

    public void setUserId(final int userId) {
        this.userId = userId;
    }

    public Timestamp getCreateTime() {
        return this.createTime;
    }

    public String getHeadImgUrl() {
        return this.headImgUrl;
    }

    public String getLocation() {
        return this.location;
    }

    public String getNickName() {
        return this.nickName;
    }

    public int getSex() {
        return this.sex;
    }

    public String getShowName() {
        return this.showName;
    }

    public long getUnionId() {
        return this.unionId;
    }

    public int getUserId() {
        return this.userId;
    }

    public boolean isEnabled() {
        return this.isEnabled;
    }
}
