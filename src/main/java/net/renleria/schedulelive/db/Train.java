/*
 * Holds one record of seven boxed values, filled either by the full constructor or by setters
 * after the id-only constructor, with no logic beyond get and set; it implements Serializable so
 * instances can go through Java serialization.
 */
package net.renleria.schedulelive.db;

import java.io.Serializable;

/**
 * <b>功能描述：</b> LIVE_TRAIN 的实体对象<br>
 */

public class Train implements Serializable {

    /**
     * 移动端ID（PK）
     */
    private Long localId;
    /**
     * Every field is a wrapper type, so any of them can be null, as all but localId are after the
     * one-argument constructor.
     */
    private Integer trainId;
    private String action;
    private Integer recordTime;

    /**
     * Both coordinates are stored and returned as given, with no range check.
     */
    private Float pointX;
    private Float pointY;

    private Long userId;

    /**
     * Leaves every other field null until a setter fills it.
     */
    public Train(Long localId) {
        this.localId = localId;
    }

    public String getAction() {
        return this.action;
    }

    public Long getLocalId() {
        return this.localId;
    }

    public Float getPointX() {
        return pointX;
    }

    public Float getPointY() {
        return pointY;
    }

    public Integer getRecordTime() {
        return this.recordTime;
    }

    public Integer getTrainId() {
        return this.trainId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public void setPointX(Float pointX) {
        this.pointX = pointX;
    }

    public void setPointY(Float pointY) {
        this.pointY = pointY;
    }

    public void setRecordTime(Integer recordTime) {
        this.recordTime = recordTime;
    }

    public void setTrainId(Integer trainId) {
        this.trainId = trainId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Copies each argument unchanged, nulls included.
     */
    public Train(Long localId, Integer trainId, String action, Integer recordTime, Float pointX, Float pointY, Long userId) {
        this.localId = localId;
        this.trainId = trainId;
        this.action = action;
        this.recordTime = recordTime;
        this.pointX = pointX;
        this.pointY = pointY;
        this.userId = userId;
    }
}
