package net.renleria.model;

import net.renleria.mvp.db.Schedule;

import java.util.List;

/**
 * Reply data (bean) of the app's API.
 */
public class AttentionSchedule implements java.io.Serializable {

    public List<Schedule> records;


    public AttentionSchedule() {
    }

    public List<Schedule> getRecords() {
        return records;
    }

    public void setRecords(List<Schedule> records) {
        this.records = records;
    }
}
