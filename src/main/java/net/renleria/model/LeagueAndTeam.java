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

    public String getLeaderId() {
        return leaderId;
    }

    /**
     * The accessors drop the m prefix, so bean-style mapping sees league and searchTeam while
     * field-style mapping sees mLeague and mSearchTeam.
     */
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
