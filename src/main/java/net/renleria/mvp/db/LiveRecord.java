/*
 * Holds one recorded game event for a schedule: who acted (user, player name, jersey number,
 * team), in which part and at what time, the action text, and the home and away scores after it,
 * plus flags for a score change and for deletion. Instances are plain mutable beans whose fields
 * are public and also reachable through getters and setters. LiveRecordDao uses those getters to
 * bind values into its statements and uses the full constructor or the setters to fill a record
 * from a cursor. The shorter constructor is for entering a new event and leaves the key null so
 * the database assigns it.
 */
package net.renleria.mvp.db;

import java.io.Serializable;

/**
 * Entity mapped to table "LIVE_RECORD".
 */
public class LiveRecord implements Serializable {

    /**
     * Local row key mapped to the _id column; it is null until an insert through LiveRecordDao,
     * whose updateKeyAfterInsert writes the generated key back here.
     */
    public Long id;
    /**
     * Kept apart from id and stored in LIVE_RECORD_ID; the getter below turns a null value into 0.
     */
    public Long liveRecordId;
    /**
     * 比赛赛程id
     */
    public Long scheduleId;
    /**
     * 局
     */
    public Integer part;
    /**
     * 时间
     */
    public Integer time;
    /**
     * 发生的user_id
     */
    public Long userId;
    /**
     * 姓名
     */
    public String playerName;
    /**
     * 球衣号码
     */
    public Integer jerseyNum;
    /**
     * 球队id
     */
    public Long teamId;
    /**
     * 球队名称
     */
    public String teamName;
    /**
     * Free text for the event; no fixed set of values is enforced by this class or its DAO.
     */
    public String action;
    /**
     * 1 主队 2客队
     */
    public Integer teamType;
    /**
     * 主队得分
     */
    public Integer homeScore;
    /**
     * 客队得分
     */
    public Integer awayScore;
    /**
     * 是否得分变化
     */
    public Boolean isScoreChange;
    /**
     * 终端
     */
    public String terminalType;
    /**
     * 是否已删除
     */
    public Boolean isDelete;
    /**
     * 生成唯一标示
     */
    public String idemfactor;

    /**
     * Nested constants; the teamType enum holds the numeric codes 1 and 2 that the teamType
     * field's own comment defines.
     */
    public static class Contracts {
        public static final String PLATFORM_ANDROID = "ANDROID";

        /**
         * The field teamType is an Integer, not this enum, so store getValue() in it; for example
         * HOME.getValue() gives 1 and AWAY.getValue() gives 2.
         */
        public enum teamType {
            HOME(1),
            AWAY(2);
            public int value;

            teamType(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }

    /**
     * Leaves every field null, so the DAO setters or direct field writes must fill it.
     */
    public LiveRecord() {
    }

    public LiveRecord(Long id) {
        this.id = id;
    }

    /**
     * Argument order is the column order 0 to 17 of LIVE_RECORD, which LiveRecordDao.readEntity
     * relies on when it builds a record from a cursor; swapping two arguments of the same type
     * would compile and silently misplace values.
     */
    public LiveRecord(Long id, Long liveRecordId, Long scheduleId, Integer part, Integer time, Long userId, String playerName, Integer jerseyNum, Long teamId, String teamName, String action, Integer teamType, Integer homeScore, Integer awayScore, Boolean isScoreChange, String terminalType, Boolean isDelete, String idemfactor) {
        this.id = id;
        this.liveRecordId = liveRecordId;
        this.scheduleId = scheduleId;
        this.part = part;
        this.time = time;
        this.userId = userId;
        this.playerName = playerName;
        this.jerseyNum = jerseyNum;
        this.teamId = teamId;
        this.teamName = teamName;
        this.action = action;
        this.teamType = teamType;
        this.homeScore = homeScore;
        this.awayScore = awayScore;
        this.isScoreChange = isScoreChange;
        this.terminalType = terminalType;
        this.isDelete = isDelete;
        this.idemfactor = idemfactor;
    }

    /**
     * 普通的录数据  构造LiveRecord  （同时可以插入数据库）
     */
    public LiveRecord(Long liveRecordId, Long scheduleId,
                      Integer part, Integer time, Long userId,
                      String playerName, Integer jerseyNum, Long teamId,
                      String teamName, String action) {
        // id stays null so an insert gets a generated key; teamType, both scores, isScoreChange,
        // terminalType, isDelete and idemfactor also stay null and are stored as NULL unless set
        // afterwards.
        this.liveRecordId = liveRecordId;
        this.scheduleId = scheduleId;
        this.part = part;
        this.time = time;
        this.userId = userId;
        this.playerName = playerName;
        this.jerseyNum = jerseyNum;
        this.teamId = teamId;
        this.teamName = teamName;
        this.action = action;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLiveRecordId() {
        // Returns 0 instead of null so callers can unbox the result; because
        // LiveRecordDao.bindValues reads through this getter, a null liveRecordId is written to
        // the table as 0 and reads back as 0.
        return liveRecordId == null ? 0L : liveRecordId;
    }

    public void setLiveRecordId(Long liveRecordId) {
        this.liveRecordId = liveRecordId;
    }

    public Long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(Long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public Integer getPart() {
        return part;
    }

    public void setPart(Integer part) {
        this.part = part;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public Integer getJerseyNum() {
        return jerseyNum;
    }

    public void setJerseyNum(Integer jerseyNum) {
        this.jerseyNum = jerseyNum;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Integer getTeamType() {
        return teamType;
    }

    public void setTeamType(Integer teamType) {
        this.teamType = teamType;
    }

    public Integer getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(Integer homeScore) {
        this.homeScore = homeScore;
    }

    public Integer getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(Integer awayScore) {
        this.awayScore = awayScore;
    }

    public Boolean getIsScoreChange() {
        return isScoreChange;
    }

    public void setIsScoreChange(Boolean isScoreChange) {
        this.isScoreChange = isScoreChange;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public String getIdemfactor() {
        return idemfactor;
    }

    public void setIdemfactor(String idemfactor) {
        this.idemfactor = idemfactor;
    }

    @Override
    public String toString() {
        // Includes every field except idemfactor.
        return "LiveRecord{" +
                "id=" + id +
                ", liveRecordId=" + liveRecordId +
                ", scheduleId=" + scheduleId +
                ", part=" + part +
                ", time=" + time +
                ", userId=" + userId +
                ", playerName='" + playerName + '\'' +
                ", jerseyNum=" + jerseyNum +
                ", teamId=" + teamId +
                ", teamName='" + teamName + '\'' +
                ", action='" + action + '\'' +
                ", teamType=" + teamType +
                ", homeScore=" + homeScore +
                ", awayScore=" + awayScore +
                ", isScoreChange=" + isScoreChange +
                ", terminalType='" + terminalType + '\'' +
                ", isDelete=" + isDelete +
                '}';
    }
}
