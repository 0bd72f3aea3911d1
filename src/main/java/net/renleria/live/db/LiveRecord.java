/*
 * Holds one LIVE_RECORD row: a schedule id, part, time, user id and name, jersey number, team id
 * and name, and an action string. Every field is boxed so that a NULL column maps to null.
 * LiveRecordDao fills it through the ten-argument constructor or the setters and reads it through
 * the getters, using getPlayerName and setPlayerName for the USER_NAME column.
 */
package net.renleria.live.db;

/**
 * Entity mapped to table LIVE_RECORD.
 */
public class LiveRecord {

    /**
     * Stays null until the caller sets it or LiveRecordDao.updateKeyAfterInsert stores the row id
     * after an insert.
     */
    private Long liveRecordId;

    private Long scheduleId;
    private Integer part;
    private Integer time;
    private Long userId;
    /**
     * Read and written only through getPlayerName and setPlayerName; there is no accessor named
     * after this field.
     */
    private String userName;
    private Integer jerseyNum;
    private Long teamId;
    private String teamName;
    private String action;

    /**
     * Prints every field in declaration order and shows unset ones as null, e.g. LiveRecord
     * [liveRecordId=null, scheduleId=3, ...].
     */
    @Override
    public String toString() {
        return "LiveRecord [liveRecordId=" + liveRecordId + ", scheduleId="
                + scheduleId + ", part=" + part + ", time=" + time + ", userId="
                + userId + ", userName=" + userName + ", jerseyNum=" + jerseyNum
                + ", teamId=" + teamId + ", teamName=" + teamName + ", action="
                + action + "]";
    }

    public LiveRecord() {
    }

    public LiveRecord(Long liveRecordId) {
        this.liveRecordId = liveRecordId;
    }

    public LiveRecord(Long liveRecordId, Long scheduleId, Integer part, Integer time, Long userId, String userName, Integer jerseyNum, Long teamId, String teamName, String action) {
        this.liveRecordId = liveRecordId;
        this.scheduleId = scheduleId;
        this.part = part;
        this.time = time;
        this.userId = userId;
        this.userName = userName;
        this.jerseyNum = jerseyNum;
        this.teamId = teamId;
        this.teamName = teamName;
        this.action = action;
    }

    public Long getLiveRecordId() {
        return liveRecordId;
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

    /**
     * Returns the userName field. LiveRecordDao binds this value to the USER_NAME column.
     */
    public String getPlayerName() {
        return userName;
    }

    public void setPlayerName(String userName) {
        this.userName = userName;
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

}
