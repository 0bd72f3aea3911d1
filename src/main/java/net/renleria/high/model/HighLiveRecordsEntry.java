package net.renleria.high.model;

import java.io.Serializable;

/**
 * One highlight live of the current user: id, status (1 live now, 2 ended), type (passed on to the more pop as its deletable flag), name, place, cover and planned start time (a date string).
 */
public class HighLiveRecordsEntry implements Serializable {

    private int id;
    private int type;
    private String name;
    private String locale;
    private String coverUrl;
    private String planLiveTime;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getPlanLiveTime() {
        return planLiveTime;
    }

    public void setPlanLiveTime(String planLiveTime) {
        this.planLiveTime = planLiveTime;
    }

    public int getStatus() {
        return status;
    }
}
