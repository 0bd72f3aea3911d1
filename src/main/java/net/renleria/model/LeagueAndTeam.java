/*
 * Carries a team's league membership in two shapes: nested League and SearchTeam objects reached
 * through getLeague and getSearchTeam, and a flat set of league and team columns. The flat fields
 * have getters but no setters, so they are filled by writing the public fields directly, while
 * leaderId and the nested objects have setters. Nothing keeps the flat columns in step with
 * mLeague or mSearchTeam. Serializing an instance also serializes those nested objects when they
 * are set, so their types must be serializable.
 */
package net.renleria.model;

import java.io.Serializable;

import net.renleria.live.db.League;
import net.renleria.pojo.SearchTeam;

/**
 * 球队所的联赛信息
 */

public class LeagueAndTeam implements Serializable {

    public String leaderId;
    public League mLeague;
    public SearchTeam mSearchTeam;
    /** The manage list parses league and team rows flat into this class. */
    public Long leagueId;
    public String leagueName;
    public String leagueShortName;
    /**
     * teamCount and playerCount are boxed Integers, while scheduleCount and fansCount are Strings,
     * so callers must read each kind differently and expect null when a value is unset.
     */
    public Integer teamCount;
    public String scheduleCount;
    public String fansCount;
    public String emblemUrl;
    /**
     * This is a boxed Boolean, so getIsPass returns null when it is unset, and unboxing that
     * result straight into a boolean would throw.
     */
    public Boolean isPass;
    public Long teamId;
    public String teamName;
    public String city;
    public Integer playerCount;
    public String logoUrl;

    public Long getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeagueShortName() {
        return leagueShortName;
    }

    public Integer getTeamCount() {
        return teamCount;
    }

    public String getScheduleCount() {
        return scheduleCount;
    }

    public String getFansCount() {
        return fansCount;
    }

    public String getEmblemUrl() {
        return emblemUrl;
    }

    public Boolean getIsPass() {
        return isPass;
    }

    public Long getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getCity() {
        return city;
    }

    public Integer getPlayerCount() {
        return playerCount;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public League getLeague() {
        return mLeague;
    }

    public SearchTeam getSearchTeam() {
        return mSearchTeam;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public void setLeague(League league) {
        mLeague = league;
    }

    public void setSearchTeam(SearchTeam searchTeam) {
        mSearchTeam = searchTeam;
    }
}
