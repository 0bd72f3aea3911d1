/*
 * Serializable data holder for one selectable zone, with plain getters and setters and no checks
 * of its own. ZoneListPop shows a list of these entries and hands the tapped one to its itemClick
 * callback. Unset long and int fields read as 0 and unset strings read as null.
 */
package net.renleria.competition;

import java.io.Serializable;

public class ZoneListEntry implements Serializable {

    private long competition;
    private long competitionSeason;
    /**
     * ZoneListPop.onCreate compares this value with its selectedZoneId to pick the row to scroll
     * to. That comparison runs only when the selected id is non-zero, so an entry with id 0 is
     * never singled out by it.
     */
    private long id;
    private String name;
    private int runType;
    private long seasonStage;
    private String seasonStageName;

    public long getCompetition() {
        return competition;
    }

    public void setCompetition(long competition) {
        this.competition = competition;
    }

    public long getCompetitionSeason() {
        return competitionSeason;
    }

    public void setCompetitionSeason(long competitionSeason) {
        this.competitionSeason = competitionSeason;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRunType() {
        return runType;
    }

    public void setRunType(int runType) {
        this.runType = runType;
    }

    public long getSeasonStage() {
        return seasonStage;
    }

    public void setSeasonStage(long seasonStage) {
        this.seasonStage = seasonStage;
    }

    public String getSeasonStageName() {
        return seasonStageName;
    }

    public void setSeasonStageName(String seasonStageName) {
        this.seasonStageName = seasonStageName;
    }
}
