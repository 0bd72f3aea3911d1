/*
 * Holds one competition's summary: id, logo and name, enrollment and race start and end times as
 * text, a status string, a numeric type field, and the sport name and ioc. Every accessor is a
 * direct read or write, so no value is checked or defaulted.
 */
package net.renleria.model;

import java.io.Serializable;

public class HomeCompEntry implements Serializable {
    private long id;
    private String logo;
    private String name;
    /**
     * The four time strings are stored independently; no rule here keeps an end after its start.
     */
    private String enrollStartTime;
    private String enrollEndTime;
    private String raceStartTime;
    private String raceEndTime;
    //status报名状态[PRE_ENROLL 未开放报名,ENROLLING 报名中,ENROLL_FINISH 报名结束,COMPETITION 比赛中,COMPETITION_FINISH 已结束]
    private String status;
    //比赛类型 1 篮球
    private Integer compStatus;
    private String sportProjectName;
    private String ioc;


    /**
     * Returns the boxed Integer as stored, so it is null when never set, and unboxing it to int
     * then throws NullPointerException.
     */
    public Integer getCompStatus() {
        return compStatus;
    }

    public String getEnrollEndTime() {
        return enrollEndTime;
    }

    public String getEnrollStartTime() {
        return enrollStartTime;
    }

    public long getId() {
        return id;
    }

    public String getIoc() {
        return ioc;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getRaceEndTime() {
        return raceEndTime;
    }

    public String getRaceStartTime() {
        return raceStartTime;
    }

    public String getSportProjectName() {
        return sportProjectName;
    }

    /**
     * Returns the raw status text, null when unset; compare it with equals against the listed
     * values.
     */
    public String getStatus() {
        return status;
    }

    public void setCompStatus(Integer compStatus) {
        this.compStatus = compStatus;
    }

    public void setEnrollEndTime(String enrollEndTime) {
        this.enrollEndTime = enrollEndTime;
    }

    public void setEnrollStartTime(String enrollStartTime) {
        this.enrollStartTime = enrollStartTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIoc(String ioc) {
        this.ioc = ioc;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRaceEndTime(String raceEndTime) {
        this.raceEndTime = raceEndTime;
    }

    public void setRaceStartTime(String raceStartTime) {
        this.raceStartTime = raceStartTime;
    }

    public void setSportProjectName(String sportProjectName) {
        this.sportProjectName = sportProjectName;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
