package net.renleria.model;

/**
 * Body of the calls that take a schedule id.
 */
public class ScheduleIdParam implements java.io.Serializable {

    private String scheduleId;

    public ScheduleIdParam() {
    }

    public ScheduleIdParam(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
