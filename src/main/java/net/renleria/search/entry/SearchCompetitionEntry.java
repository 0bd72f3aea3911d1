/*
 * Carries one competition found by search as a serializable bean: its id, name, logo, location,
 * status and its enrollment and schedule windows. All times and the match time range are kept as
 * Strings that are set and read unchanged, with no parsing and no check that a start comes before
 * its end.
 */
package net.renleria.search.entry;

import java.io.Serializable;

public class SearchCompetitionEntry implements Serializable {

    /**
     * Enrollment start and end are independent Strings, so an empty or missing window shows only
     * as null values.
     */
    private String enrollEndTime;
    private String enrollStartTime;
    /**
     * id is a primitive long and reads 0 until setId is called.
     */
    private long id;
    private String location;
    private String logo;
    /**
     * matchTimeRange is stored apart from the schedule start and end times and is not derived from
     * them, so callers set both.
     */
    private String matchTimeRange;
    private String name;
    private String scheduleEndTime;
    private String scheduleStartTime;


    private String status;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEnrollEndTime() {
        return enrollEndTime;
    }

    public void setEnrollEndTime(String enrollEndTime) {
        this.enrollEndTime = enrollEndTime;
    }

    public String getEnrollStartTime() {
        return enrollStartTime;
    }

    public void setEnrollStartTime(String enrollStartTime) {
        this.enrollStartTime = enrollStartTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMatchTimeRange() {
        return matchTimeRange;
    }

    public void setMatchTimeRange(String matchTimeRange) {
        this.matchTimeRange = matchTimeRange;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScheduleEndTime() {
        return scheduleEndTime;
    }

    public void setScheduleEndTime(String scheduleEndTime) {
        this.scheduleEndTime = scheduleEndTime;
    }

    public String getScheduleStartTime() {
        return scheduleStartTime;
    }

    public void setScheduleStartTime(String scheduleStartTime) {
        this.scheduleStartTime = scheduleStartTime;
    }
}
