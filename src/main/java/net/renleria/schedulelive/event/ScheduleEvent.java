/*
 * Event pairing a string signal type with a long schedule id. Since signalType is a plain String,
 * subscribers telling cases apart should compare it with equals rather than ==, because two equal
 * strings need not be the same object.
 */
package net.renleria.schedulelive.event;

/**
 * 用于通知schedule的改变
 */

public class ScheduleEvent {
    public String signalType; //！！通知类型
    public long scheduleId;  //比赛ID

    public ScheduleEvent(String signalType, long scheduleId) {
        this.signalType = signalType;
        this.scheduleId = scheduleId;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public String getSignalType() {
        return signalType;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSignalType(String signalType) {
        this.signalType = signalType;
    }
}
