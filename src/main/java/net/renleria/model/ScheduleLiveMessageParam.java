/*
 * Carries the four string arguments of a live-message request for one schedule: the schedule id, a
 * status, a direction value and the id of the latest message.
 */
package net.renleria.model;

import java.io.Serializable;

public class ScheduleLiveMessageParam  implements Serializable {
    public String direction;
    public String latestMessageId;
    public String scheduleId;
    public String status;

    /**
     * Parameters come in the order scheduleId, status, direction, latestMessageId, unlike the
     * field order; all four are Strings, so swapped arguments still compile. Because this
     * constructor is declared, Java adds no no-argument one.
     */
    public ScheduleLiveMessageParam(String scheduleId, String status, String direction, String latestMessageId) {
        this.scheduleId = scheduleId;
        this.status = status;
        this.direction = direction;
        this.latestMessageId = latestMessageId;
    }

    public String getDirection() {
        return direction;
    }

    public String getLatestMessageId() {
        return latestMessageId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getStatus() {
        return status;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setLatestMessageId(String latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
