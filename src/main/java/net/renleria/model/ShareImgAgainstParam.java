/*
 * Serializable parameter object holding a type string, league, season and comp ids and a list of
 * stage strings. The six-argument constructor supplies all of them, and each can be replaced
 * through a setter. Nothing is checked, so a null type, null list or zero id is stored as given.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.List;

public class ShareImgAgainstParam implements Serializable{


    private String type;
    private long leagueId;
    private long seasonId;
    private List<String> checkStageList;
    private long compId;
    private long compSeasonId;

    public ShareImgAgainstParam(String type, long leagueId, long seasonId, List<String> checkStageList, long compId, long compSeasonId) {
        this.type = type;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        // The caller's list is kept by reference, not copied, so later edits to it show through
        // getCheckStageList. Java serialization here also needs that list to be serializable at
        // runtime.
        this.checkStageList = checkStageList;
        this.compId = compId;
        this.compSeasonId = compSeasonId;
    }



    public List<String> getCheckStageList() {
        return checkStageList;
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

    public void setCheckStageList(List<String> checkStageList) {
        this.checkStageList = checkStageList;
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
