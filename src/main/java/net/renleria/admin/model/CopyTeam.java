/*
 * Holds one selectable team entry: its name, id, schedule count, a list of prize names and a
 * chosen flag. No constructor is declared, so every instance starts with false, 0 and null values
 * until its setters run.
 */
package net.renleria.admin.model;

import java.io.Serializable;
import java.util.List;

public class CopyTeam implements Serializable{
    /**
     * Read through isChoice() and written through setChoice(boolean). The field name and the
     * accessor name differ, so a search for setIsChoice finds nothing.
     */
    public boolean isChoice;
    public String teamName;
    public int scheduleCount;
    public int teamId;
    /**
     * Null until setPrizeName is called, so callers must check for null before iterating.
     */
    public List<String> prizeName;

    public List<String> getPrizeName() {
        return prizeName;
    }

    public int getScheduleCount() {
        return scheduleCount;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setPrizeName(List<String> prizeName) {
        this.prizeName = prizeName;
    }

    public void setScheduleCount(int scheduleCount) {
        this.scheduleCount = scheduleCount;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
