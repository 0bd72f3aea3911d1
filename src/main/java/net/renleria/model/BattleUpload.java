/*
 * Holds one upload's data as a serializable bean: user, battle and circle ids, a phone id, a name,
 * a position, a status, two times kept as strings, and a map from integer keys to strings. Each
 * field has a plain getter and setter with no checks. Every field is an object type, so each one
 * reads as null until its setter is called.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.Map;

public class BattleUpload implements Serializable{

    private Integer userId;
    private Integer battleId;
    private String battleName;
    /**
     * Start and create times stay as strings exactly as given; nothing here parses them or checks
     * their format.
     */
    private String startTime;
    private String position;
    private String status;
    private String createTime;
    private String phoneId;
    private Integer circleId;
    private Map<Integer, String> recordMap;

    public Integer getBattleId() {
        return battleId;
    }

    public String getBattleName() {
        return battleName;
    }

    public Integer getCircleId() {
        return circleId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public String getPosition() {
        return position;
    }

    public Map<Integer, String> getRecordMap() {
        return recordMap;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setBattleId(Integer battleId) {
        this.battleId = battleId;
    }

    public void setBattleName(String battleName) {
        this.battleName = battleName;
    }

    public void setCircleId(Integer circleId) {
        this.circleId = circleId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * The parameter is named recordList but takes a map. The map is stored by reference, not
     * copied, so later changes to the caller's map show through getRecordMap. Null is accepted.
     */
    public void setRecordMap(Map<Integer, String> recordList) {
        this.recordMap = recordList;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
