/*
 * Serializable request holder describing which schedule to fetch: an area and area group as
 * strings, plus competition season and competition ids. It has no constructor, so the ids read as
 * 0 and the strings as null until their setters are called.
 */
package net.renleria.competition;

import java.io.Serializable;

public class ZoneScheduleParam implements Serializable {

    private String area;
    private String areaGroup;
    private long compSeason;
    private long competition;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaGroup() {
        return areaGroup;
    }

    public void setAreaGroup(String areaGroup) {
        this.areaGroup = areaGroup;
    }

    public long getCompSeason() {
        return compSeason;
    }

    public void setCompSeason(long compSeason) {
        this.compSeason = compSeason;
    }

    public long getCompetition() {
        return competition;
    }

    public void setCompetition(long competition) {
        this.competition = competition;
    }
}
