/*
 * Serializable parameter object with a type string, league, season and comp ids and a list of
 * group strings. The constructor sets them together and the setters change them one at a time.
 * Nothing is validated, so nulls and zero ids pass through unchanged.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.List;

public class ShareImgRankParam implements Serializable{



    private String type;
    private long leagueId;
    private long seasonId;
    private List<String> checkGroupList;
    private long compId;
    private long compSeasonId;

    public ShareImgRankParam(String type, long leagueId, long seasonId, List<String> checkGroupList, long compId, long compSeasonId) {
        this.type = type;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        // Stores the caller's list reference rather than a copy, so getCheckGroupList returns that
        // same list and outside edits are visible. Serializing this object requires the runtime
        // list to be serializable.
        this.checkGroupList = checkGroupList;
        this.compId = compId;
        this.compSeasonId = compSeasonId;
    }

    public List<String> getCheckGroupList() {
        return checkGroupList;
    }

    public long getCompId() {
        return compId;
    }

    public long getCompSeasonId() {
        return compSeasonId;
    }

    public long getLeagueId() {
        return leagueId;
    }

    public long getSeasonId() {
        return seasonId;
    }

    public String getType() {
        return type;
    }

    public void setCheckGroupList(List<String> checkGroupList) {
        this.checkGroupList = checkGroupList;
    }

    public void setCompId(long compId) {
        this.compId = compId;
    }

    public void setCompSeasonId(long compSeasonId) {
        this.compSeasonId = compSeasonId;
    }

    public void setLeagueId(long leagueId) {
        this.leagueId = leagueId;
    }

    public void setSeasonId(long seasonId) {
        this.seasonId = seasonId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
