/*
 * Carries one battle's id, circle id, name, location, status, start time and creator id as
 * nullable boxed fields, with the start time as a Long that the BattleData(AppBattleData)
 * constructor turns into a java.util.Date. Every field is public and also reachable through
 * getters and setters that store values without any check, so both routes read and change the same
 * state.
 */
package net.renleria.model;

import java.io.Serializable;

public class AppBattleData implements Serializable {
    /**
     * Leaves every field null until a setter or the public field assigns it.
     */
    public AppBattleData() {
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
     * BattleData unboxes this with longValue() and passes it to new Date(long), which reads it as
     * milliseconds since the epoch; a null here makes that conversion throw NullPointerException.
     */
    public Long getBattleStartTime() {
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

    public void setBattleStartTime(Long battleStartTime) {
        this.battleStartTime = battleStartTime;
    }

    public void setBattleStatus(String battleStatus) {
        this.battleStatus = battleStatus;
    }

    public void setCircleId(Integer circleId) {
        this.circleId = circleId;
    }

    /**
     * Assigns all seven fields directly. battleId, circleId and battleCreateUserId are all
     * Integer, so passing them in the wrong order still compiles and silently stores the wrong
     * ids.
     */
    public AppBattleData(Integer battleId, Integer circleId, String battleName, String battleLocation, String battleStatus, Long battleStartTime, Integer battleCreateUserId) {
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
    public Long battleStartTime;
    public Integer battleCreateUserId;
}
