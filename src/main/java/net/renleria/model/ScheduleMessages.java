/*
 * Carries one schedule message: its text, title and time as Strings, the ids of the schedule,
 * message, user and host user, a read flag, and the related Schedule and HostUser objects. Values
 * enter either all at once through the full constructor or one by one through setters, and leave
 * through getters or toString; nothing is checked or computed.
 */
package net.renleria.model;

import java.io.Serializable;

import net.renleria.mvp.db.Schedule;

/**
 * Java serialization of an instance succeeds only if the referenced HostUser and Schedule objects
 * are themselves serializable or null.
 */
public class ScheduleMessages implements Serializable {
    private String content;
    private HostUser hostUser;
    private String hostUserId;
    /**
     * The read state is kept as a String rather than a boolean, so callers must compare its text.
     */
    private String isReaded;
    private Schedule schedule;
    private String scheduleId;
    private String scheduleMessageId;
    private String time;
    private String title;
    private String userId;

    public ScheduleMessages() {
    }

    public String getContent() {
        return this.content;
    }

    public HostUser getHostUser() {
        return this.hostUser;
    }

    public String getHostUserId() {
        return this.hostUserId;
    }

    public String getIsReaded() {
        return this.isReaded;
    }

    public Schedule getSchedule() {
        return this.schedule;
    }

    public String getScheduleId() {
        return this.scheduleId;
    }

    public String getScheduleMessageId() {
        return this.scheduleMessageId;
    }

    public String getTime() {
        return this.time;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHostUser(HostUser hostUser) {
        this.hostUser = hostUser;
    }

    public void setHostUserId(String hostUserId) {
        this.hostUserId = hostUserId;
    }

    public void setIsReaded(String isReaded) {
        this.isReaded = isReaded;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setScheduleMessageId(String scheduleMessageId) {
        this.scheduleMessageId = scheduleMessageId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * String concatenation calls each field's toString, so hostUser and schedule print in their
     * own format and null fields print as the word null.
     */
    public String toString() {
        return "ScheduleMessages [content=" + this.content + ", hostUser=" + this.hostUser + ", hostUserId=" + this.hostUserId + ", isReaded=" + this.isReaded + ", schedule=" + this.schedule + ", scheduleId=" + this.scheduleId + ", scheduleMessageId=" + this.scheduleMessageId + ", time=" + this.time + ", title=" + this.title + ", userId=" + this.userId + "]";
    }

    /**
     * Assigns each argument to the field of the same name as given, with no null checks; argument
     * order must match the parameter list, since most parameters are Strings and a swap would
     * still compile.
     */
    public ScheduleMessages(String content, HostUser hostUser, String hostUserId, String isReaded, Schedule schedule, String scheduleId, String scheduleMessageId, String time, String title, String userId) {
        this.content = content;
        this.hostUser = hostUser;
        this.hostUserId = hostUserId;
        this.isReaded = isReaded;
        this.schedule = schedule;
        this.scheduleId = scheduleId;
        this.scheduleMessageId = scheduleMessageId;
        this.time = time;
        this.title = title;
        this.userId = userId;
    }
}
