/*
 * Wraps a single long schedule value, set at construction, as a Serializable parameter object with
 * a getter and setter.
 */
package net.renleria.model;

import java.io.Serializable;

public class ScheduleIdLongParam implements Serializable{
    public long schedule;

    public ScheduleIdLongParam(long schedule) {
        this.schedule = schedule;
    }

    public long getSchedule() {
        return schedule;
    }

    public void setSchedule(long schedule) {
        this.schedule = schedule;
    }
}
