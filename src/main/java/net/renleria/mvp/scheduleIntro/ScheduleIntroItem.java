/*
 * Groups one schedule with its three role lists behind plain getters and setters.
 */
package net.renleria.mvp.scheduleIntro;

import java.io.Serializable;
import java.util.List;

/**
 * The adapter reads the schedule for info and league rows, the first represents entry for role
 * rows, referees for type-4 lists and records for type-5 lists.
 */
public class ScheduleIntroItem implements Serializable {

    /**
     * 赛程信息
     */
    public NewSchedule schedule;

    /**
     * 球队代表
     */
    public List<Role> represents;

    /**
     * 裁判
     */
    public List<Role> referees;

    /**
     * 记录员
     */
    public List<Role> records;


    /**
     * Keeps the given references as they are, with no copy and no null check, so any of the four
     * may be null.
     */
    public ScheduleIntroItem(NewSchedule schedule, List<Role> represents, List<Role> referees, List<Role>
            records) {
        this.schedule = schedule;
        this.represents = represents;
        this.referees = referees;
        this.records = records;
    }

    public List<Role> getRecords() {
        return records;
    }

    public List<Role> getReferees() {
        return referees;
    }

    public List<Role> getRepresents() {
        return represents;
    }

    public NewSchedule getSchedule() {
        return schedule;
    }

    public void setRecords(List<Role> records) {
        this.records = records;
    }

    public void setReferees(List<Role> referees) {
        this.referees = referees;
    }

    public void setRepresents(List<Role> represents) {
        this.represents = represents;
    }

    public void setSchedule(NewSchedule schedule) {
        this.schedule = schedule;
    }
}
