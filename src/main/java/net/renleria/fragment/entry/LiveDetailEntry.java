/*
 * Groups one league's identity (id, name and emblem URL) with its list of LiveScheduleEntry
 * matches and a CompetitionSpecialEntry, as a serializable object. It only stores and returns
 * these references.
 */
package net.renleria.fragment.entry;

import java.io.Serializable;
import java.util.List;

import net.renleria.model.CompetitionSpecialEntry;

public class LiveDetailEntry implements Serializable{


    private long leagueId;

    private String leagueName;

    private String emblemUrl;

    /**
     * schedules stays null until set, and the getter returns the stored list itself, so edits made
     * through it change this entry.
     */
    private List<LiveScheduleEntry> schedules;

    /**
     * Java serialization of this entry also writes this object, so it throws
     * NotSerializableException if that class is not Serializable.
     */
    private CompetitionSpecialEntry specialRelateVO;

    public String getEmblemUrl() {
        return emblemUrl;
    }

    public long getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public List<LiveScheduleEntry> getSchedules() {
        return schedules;
    }

    public CompetitionSpecialEntry getSpecialRelateVO() {
        return specialRelateVO;
    }

    public void setEmblemUrl(String emblemUrl) {
        this.emblemUrl = emblemUrl;
    }

    public void setLeagueId(long leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setSchedules(List<LiveScheduleEntry> schedules) {
        this.schedules = schedules;
    }

    public void setSpecialRelateVO(CompetitionSpecialEntry specialRelateVO) {
        this.specialRelateVO = specialRelateVO;
    }
}
