/*
 * Serializable holder for one team's entry in a league, with public nullable fields and plain
 * accessors. Its first six fields match the LEAGUE_TEAM columns that LeagueTeamDao reads and
 * writes; logoUrl is not one of those columns.
 */
package net.renleria.live.db;

import java.io.Serializable;

public class LeagueTeam implements Serializable{

    public Long leagueTeamId;
    public Long leagueId;
    public Long teamId;
    public String leagueTeamName;
    public String showName;
    public Integer playerCount;
    public String logoUrl;

    public LeagueTeam() {
    }

    public Long getLeagueId() {
        return leagueId;
    }

    public Long getLeagueTeamId() {
        return leagueTeamId;
    }

    public String getLeagueTeamName() {
        return leagueTeamName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public Integer getPlayerCount() {
        return playerCount;
    }

    public String getShowName() {
        return showName;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setLeagueId(Long leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueTeamId(Long leagueTeamId) {
        this.leagueTeamId = leagueTeamId;
    }

    public void setLeagueTeamName(String leagueTeamName) {
        this.leagueTeamName = leagueTeamName;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setPlayerCount(Integer playerCount) {
        this.playerCount = playerCount;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public LeagueTeam(Long leagueTeamId) {
        this.leagueTeamId = leagueTeamId;
    }

    /**
     * Parameter order follows the LEAGUE_TEAM columns, which LeagueTeamDao.readEntity depends on;
     * logoUrl is not set here and stays null.
     */
    public LeagueTeam(Long leagueTeamId, Long leagueId, Long teamId, String leagueTeamName, String showName, Integer playerCount) {
        this.leagueTeamId = leagueTeamId;
        this.leagueId = leagueId;
        this.teamId = teamId;
        this.leagueTeamName = leagueTeamName;
        this.showName = showName;
        this.playerCount = playerCount;
    }
}
