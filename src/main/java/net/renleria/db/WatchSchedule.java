/*
 * Holds one live match message for a schedule: its ids, text, time, both team scores, match
 * status, team name, part, color, team id and timestamp. All fields are public and the class is
 * Serializable, so an instance can be written out whole with Java serialization. teamId and
 * timestamp have getters but no setters, so code fills them by assigning the fields directly.
 */
package net.renleria.db;

import java.io.Serializable;

/**
 * <li/>scheduleId 比赛 Id
 * <li/>message 消息内容
 */
public class WatchSchedule implements Serializable {

    /**
     * Leaves every field at its default: null for references, 0 for part, teamId and timestamp.
     */
    public WatchSchedule() {
    }

    /**
     * Boxed Long, so the id can be null, unlike the primitive part, teamId and timestamp.
     */
    public Long watchMessageId;
    public String liveMessageId;
    /**
     * The schedule id, scores and status are kept as text, so any numeric comparison has to parse
     * them first.
     */
    public String scheduleId;
    public String message;
    public String time;
    public String homeTeamScore;
    public String awayTeamScore;
    public String matchStatus;
    public String teamName;
    /**
     * Primitive, so an unset part reads as 0.
     */
    public int part;
    public String color;
    /** The team the message is about (0 when none), and the message's moment in milliseconds, as the live message list gives them. */
    public long teamId;
    public long timestamp;

    public long getTeamId() {
        return teamId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public void setAwayTeamScore(String awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public void setHomeTeamScore(String homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getPart() {
        return part;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public Long getWatchMessageId() {
        return watchMessageId;
    }

    public void setWatchMessageId(Long watchMessageId) {
        this.watchMessageId = watchMessageId;
    }

    public String getLiveMessageId() {
        return liveMessageId;
    }

    public void setLiveMessageId(String liveMessageId) {
        this.liveMessageId = liveMessageId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Sets ten fields; color stays null and teamId and timestamp stay 0, so callers who need those
     * must assign them afterwards.
     */
    public WatchSchedule(Long watchMessageId, String liveMessageId, String scheduleId, String message, String time, String homeTeamScore, String awayTeamScore, String matchStatus, String teamName, int part) {
        this.watchMessageId = watchMessageId;
        this.liveMessageId = liveMessageId;
        this.scheduleId = scheduleId;
        this.message = message;
        this.time = time;
        this.homeTeamScore = homeTeamScore;
        this.awayTeamScore = awayTeamScore;
        this.matchStatus = matchStatus;
        this.teamName = teamName;
        this.part = part;
    }

    /**
     * Sets only the id, leaving every other field null or 0.
     */
    public WatchSchedule(Long watchMessageId) {
        this.watchMessageId = watchMessageId;
    }
}
