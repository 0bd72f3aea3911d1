/*
 * Holds one team's id, full and short names, logo URL string and two nullable counts as a
 * Serializable value object. Its state is readable both through public fields and through matching
 * getters and setters.
 */
package net.renleria.schedulelive.db;

import java.io.Serializable;

/**
 * Default Java serialization writes all six fields, since none is transient.
 */
public class TeamInfo implements Serializable {

    /**
     * The fields are public, so code can change them directly without going through the setters.
     */
    public Long teamId;
    public String teamName;
    public String teamShortName;
    public String logoUrl;
    /**
     * The counts are boxed Integer values, so null means no value. Unboxing a null count into an
     * int throws a NullPointerException.
     */
    public Integer freeDetailScheduleCount;
    public Integer freeSimpleScheduleCount;

    /**
     * This constructor leaves every field null.
     */
    public TeamInfo() {
    }

    /**
     * This constructor sets only the id and leaves the names, logo URL and counts null.
     */
    public TeamInfo(Long teamId) {
        this.teamId = teamId;
    }

    /**
     * The arguments are assigned in field order with no checks, so any of them may be null.
     */
    public TeamInfo(Long teamId, String teamName, String teamShortName, String logoUrl, Integer freeDetailScheduleCount, Integer freeSimpleScheduleCount) {
        this.teamId = teamId;
        this.teamName = teamName;
        this.teamShortName = teamShortName;
        this.logoUrl = logoUrl;
        this.freeDetailScheduleCount = freeDetailScheduleCount;
        this.freeSimpleScheduleCount = freeSimpleScheduleCount;
    }

    public Integer getFreeDetailScheduleCount() {
        return freeDetailScheduleCount;
    }

    public void setFreeDetailScheduleCount(Integer freeDetailScheduleCount) {
        this.freeDetailScheduleCount = freeDetailScheduleCount;
    }

    public Integer getFreeSimpleScheduleCount() {
        return freeSimpleScheduleCount;
    }

    public void setFreeSimpleScheduleCount(Integer freeSimpleScheduleCount) {
        this.freeSimpleScheduleCount = freeSimpleScheduleCount;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamShortName() {
        return teamShortName;
    }

    public void setTeamShortName(String teamShortName) {
        this.teamShortName = teamShortName;
    }

}
