/*
 * Entity for one row of the LIVE_ERRORLOG table, pairing a schedule id with a live action id under
 * a nullable primary key that ActionErrorLogDao reads and writes.
 */
package net.renleria.schedulelive.db;

import java.io.Serializable;

public class ActionErrorLog implements Serializable {
    public Long id;
    public Long scheduleId;
    public Long liveActionId;

    /**
     * Leaves id null so that inserting the entity lets the database assign the key, which the DAO
     * then writes back.
     */
    public static ActionErrorLog createActionErrorLog(long scheduleId, long actionId) {
        return new ActionErrorLog(null, scheduleId, actionId);
    }

    public ActionErrorLog() {
    }

    public ActionErrorLog(Long id) {
        this.id = id;
    }

    public ActionErrorLog(Long id, Long scheduleId, Long liveActionId) {
        this.id = id;
        this.scheduleId = scheduleId;
        this.liveActionId = liveActionId;
    }

    public Long getId() {
        return id;
    }

    public Long getLiveActionId() {
        return liveActionId;
    }

    public Long getScheduleId() {
        return scheduleId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLiveActionId(Long liveActionId) {
        this.liveActionId = liveActionId;
    }

    public void setScheduleId(Long scheduleId) {
        this.scheduleId = scheduleId;
    }


}
