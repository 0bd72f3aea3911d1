/*
 * Holds one SCHEDULE_ENGINE row as a plain Serializable object. Each column has a public field as
 * well as a getter and setter, so callers can reach the same state either way. ScheduleEngineDao
 * reads and fills it through the accessors and the full constructor.
 */
package net.renleria.live.db;

import java.io.Serializable;

/**
 * Every field type (Long, String, Boolean) is itself Serializable, so an instance can be written
 * whole by Java serialization.
 */
public class ScheduleEngine implements Serializable {

    /**
     * This is the primary key. It stays null until the row is inserted, when ScheduleEngineDao
     * writes the assigned row id here.
     */
    public Long scheduleEngineId;
    public Long scheduleId;
    public Long engineId;
    public Long userId;
    public String userName;
    public String engineType;
    public String engineGroup;
    public Long stageId;
    public Long seasonId;
    public Long leagueId;
    public String stageDataType;
    /**
     * The field is boxed so it can be null, which matches a NULL IS_END column and is distinct
     * from false.
     */
    public Boolean isEnd;

    /**
     * Leaves every field null.
     */
    public ScheduleEngine() {
    }

    public String getEngineGroup() {
        return engineGroup;
    }

    public Long getEngineId() {
        return engineId;
    }

    public String getEngineType() {
        return engineType;
    }

    public Boolean getIsEnd() {
        return isEnd;
    }

    public Long getLeagueId() {
        return leagueId;
    }

    public Long getScheduleEngineId() {
        return scheduleEngineId;
    }

    public Long getScheduleId() {
        return scheduleId;
    }

    public Long getSeasonId() {
        return seasonId;
    }

    public String getStageDataType() {
        return stageDataType;
    }

    public Long getStageId() {
        return stageId;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setEngineGroup(String engineGroup) {
        this.engineGroup = engineGroup;
    }

    public void setEngineId(Long engineId) {
        this.engineId = engineId;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }

    public void setIsEnd(Boolean isEnd) {
        this.isEnd = isEnd;
    }

    public void setLeagueId(Long leagueId) {
        this.leagueId = leagueId;
    }

    public void setScheduleEngineId(Long scheduleEngineId) {
        this.scheduleEngineId = scheduleEngineId;
    }

    public void setScheduleId(Long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSeasonId(Long seasonId) {
        this.seasonId = seasonId;
    }

    public void setStageDataType(String stageDataType) {
        this.stageDataType = stageDataType;
    }

    public void setStageId(Long stageId) {
        this.stageId = stageId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public ScheduleEngine(Long scheduleEngineId) {
        this.scheduleEngineId = scheduleEngineId;
    }

    /**
     * The argument order matches the column order that ScheduleEngineDao.readEntity passes in, so
     * both must change together.
     */
    public ScheduleEngine(Long scheduleEngineId, Long scheduleId, Long engineId, Long userId, String userName, String engineType, String engineGroup, Long stageId, Long seasonId, Long leagueId, String stageDataType, Boolean isEnd) {
        this.scheduleEngineId = scheduleEngineId;
        this.scheduleId = scheduleId;
        this.engineId = engineId;
        this.userId = userId;
        this.userName = userName;
        this.engineType = engineType;
        this.engineGroup = engineGroup;
        this.stageId = stageId;
        this.seasonId = seasonId;
        this.leagueId = leagueId;
        this.stageDataType = stageDataType;
        this.isEnd = isEnd;
    }
}
