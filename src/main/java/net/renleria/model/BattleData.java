/*
 * Represents a battle with a java.util.Date start time. It is built either from separate values or
 * by converting an AppBattleData, whose Long start time becomes a Date while the other fields are
 * copied as references. Fields are public and mirrored by plain getters and setters, with no
 * validation.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.Date;

public class BattleData implements Serializable {
    /**
     * A fixed serialVersionUID lets Java serialization accept streams written by a compatible
     * earlier form of the class; changing the number makes objects serialized before the change
     * fail to deserialize.
     */
    public static final long serialVersionUID = 2549650794013448882L;

    public BattleData() {
    }

    public Integer getBattleCreateUserId() {
        return this.battleCreateUserId;
    }

    public Integer getBattleId() {
        return this.battleId;
    }

    public String getBattleLocation() {
        return this.battleLocation;
    }

    public String getBattleName() {
        return this.battleName;
    }

    /**
     * Returns the stored Date instance itself, so calling setTime on the result changes this
     * record.
     */
    public Date getBattleStartTime() {
        return this.battleStartTime;
    }

    public String getBattleStatus() {
        return this.battleStatus;
    }

    public Integer getCircleId() {
        return this.circleId;
    }

    public void setBattleCreateUserId(Integer battleCreateUserId) {
        this.battleCreateUserId = battleCreateUserId;
    }

    public void setBattleId(Integer battleId) {
        this.battleId = battleId;
    }

    public void setBattleLocation(String battleLocation) {
        this.battleLocation = battleLocation;
    }

    public void setBattleName(String battleName) {
        this.battleName = battleName;
    }

    public void setBattleStartTime(Date battleStartTime) {
        this.battleStartTime = battleStartTime;
    }

    public void setBattleStatus(String battleStatus) {
        this.battleStatus = battleStatus;
    }

    public void setCircleId(Integer circleId) {
        this.circleId = circleId;
    }

    /**
     * Requires a non-null appBattleData whose start time is also non-null, or longValue() throws
     * NullPointerException. The Long is read as epoch milliseconds, so a value of 1500 becomes a
     * Date 1.5 seconds after the epoch. Every other field is copied as-is, and nulls are kept.
     */
    public BattleData(AppBattleData appBattleData) {
        this.battleId = appBattleData.getBattleId();
        this.circleId = appBattleData.getCircleId();
        this.battleName = appBattleData.getBattleName();
        this.battleLocation = appBattleData.getBattleLocation();
        this.battleStatus = appBattleData.getBattleStatus();
        this.battleStartTime = new Date(appBattleData.getBattleStartTime().longValue());
        this.battleCreateUserId = appBattleData.getBattleCreateUserId();
    }

    /**
     * Stores the given Date reference directly, so the caller and this record share one mutable
     * instance.
     */
    public BattleData(Integer battleId, Integer circleId, String battleName, String battleLocation, String battleStatus, Date battleStartTime, Integer battleCreateUserId) {
        this.battleId = battleId;
        this.circleId = circleId;
        this.battleName = battleName;
        this.battleLocation = battleLocation;
        this.battleStatus = battleStatus;
        this.battleStartTime = battleStartTime;
        this.battleCreateUserId = battleCreateUserId;
    }

    public Integer battleId;
    public Integer circleId;
    public String battleName;
    public String battleLocation;
    public String battleStatus;
    public Date battleStartTime;
    public Integer battleCreateUserId;
}
