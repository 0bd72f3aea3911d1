/*
 * Groups recent data that travels together: lists of appointments, competitions and schedules plus
 * one latest-message summary, each held as set with no defaults.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.List;

public class HomeRecentlyEntry implements Serializable {
    //最近预约
    private List<HomeRecentlyAppointmentEntry> appointments;
    //最近报名
    private List<HomeRecentlyCompetitionEntry> competitions;
    //最近赛程
    private List<HomeRecentlyScheduleEntry> schedules;
    //最近消息
    private HomeRecentlyMessageEntry recentlyMessage;

    /**
     * Returns the stored list itself, or null if never set; the same holds for the other two list
     * getters, so check before iterating.
     */
    public List<HomeRecentlyAppointmentEntry> getAppointments() {
        return appointments;
    }

    public List<HomeRecentlyCompetitionEntry> getCompetitions() {
        return competitions;
    }

    /**
     * Can be null; a message that is present but has no content is detected separately by its
     * isAllNull().
     */
    public HomeRecentlyMessageEntry getRecentlyMessage() {
        return recentlyMessage;
    }

    public List<HomeRecentlyScheduleEntry> getSchedules() {
        return schedules;
    }

    public void setAppointments(List<HomeRecentlyAppointmentEntry> appointments) {
        this.appointments = appointments;
    }

    public void setCompetitions(List<HomeRecentlyCompetitionEntry> competitions) {
        this.competitions = competitions;
    }

    public void setRecentlyMessage(HomeRecentlyMessageEntry recentlyMessage) {
        this.recentlyMessage = recentlyMessage;
    }

    public void setSchedules(List<HomeRecentlyScheduleEntry> schedules) {
        this.schedules = schedules;
    }
}
