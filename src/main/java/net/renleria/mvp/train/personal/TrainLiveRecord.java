/*
 * Serializable bean for one live training record, holding scores, timing, shooting coordinates and
 * team, target and user ids. It has only getters and setters, with no validation and no fields
 * derived from other fields.
 */
package net.renleria.mvp.train.personal;

import java.io.Serializable;

/**
 * Every field is a wrapper type, so on a new record each getter returns null until its setter
 * runs. Unboxing an unset value, as in int t = getTime(), throws NullPointerException.
 */
public class TrainLiveRecord implements Serializable{
    private String action;

    /**
     * Stored apart from homeScore, and no setter updates the other, so the two scores change only
     * by separate calls.
     */
    private Integer awayScore;

    private Integer homeScore;

    private Long localId;

    private Integer part;

    /**
     * X and Y are set by separate setters, so a record can hold one coordinate while the other is
     * still null.
     */
    private Float shootingPointX;

    private Float shootingPointY;

    private Integer targetId;

    private Integer targetType;

    private Integer teamFlag;

    private Long teamId;

    private Integer time;

    /**
     * Unlike the boxed ids, this one stays null rather than 0 when never set.
     */
    private Long userId;

    public String getAction() {
        return this.action;
    }

    public Integer getAwayScore() {
        return this.awayScore;
    }

    public Integer getHomeScore() {
        return this.homeScore;
    }

    public Long getLocalId() {
        return this.localId;
    }

    public Integer getPart() {
        return this.part;
    }

    public Float getShootingPointX() {
        return this.shootingPointX;
    }

    public Float getShootingPointY() {
        return this.shootingPointY;
    }

    public Integer getTargetId() {
        return this.targetId;
    }

    public Integer getTargetType() {
        return this.targetType;
    }

    public Integer getTeamFlag() {
        return this.teamFlag;
    }

    public Long getTeamId() {
        return this.teamId;
    }

    public Integer getTime() {
        return this.time;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAwayScore(Integer awayScore) {
        this.awayScore = awayScore;
    }

    public void setHomeScore(Integer homeScore) {
        this.homeScore = homeScore;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public void setPart(Integer part) {
        this.part = part;
    }

    public void setShootingPointX(Float shootingPointX) {
        this.shootingPointX = shootingPointX;
    }

    public void setShootingPointY(Float shootingPointY) {
        this.shootingPointY = shootingPointY;
    }

    public void setTargetId(Integer targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(Integer targetType) {
        this.targetType = targetType;
    }

    public void setTeamFlag(Integer teamFlag) {
        this.teamFlag = teamFlag;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
