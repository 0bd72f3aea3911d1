/*
 * Describes one team that won a prize: the prize and winner record ids, prize name and date,
 * league and season ids, the team id and name, and a head path string. Every value, ids included,
 * is a String, and each is stored and returned without parsing. It is built either with the
 * no-argument constructor and setters or with the ten-argument constructor that sets every field
 * in one call, and toString lists all ten fields.
 */
package net.renleria.model;

import java.io.Serializable;

/**
 * 类描述: 获奖的队伍备用实体类
 *
 */

public class PrizeWinnerTeams implements Serializable{


    /**
     * These ids are Strings, unlike the int prizeWinnerTeamId in PrizeWinnerSub. Converting
     * between them needs Integer.parseInt, which throws NumberFormatException on non-numeric text.
     */
    public String prizeWinnerTeamId;
    public String prizeId;
    public String prizeWinnerId;
    public String prizeName;
    public String prizeDate;
    public String leagueId;
    public String seasonId;
    public String teamId;
    public String teamName;
    public String headPath;

    public PrizeWinnerTeams() {
        super();
    }


    public String getHeadPath() {
		return headPath;
	}

	public String getLeagueId() {
		return leagueId;
	}

	public String getPrizeDate() {
		return prizeDate;
	}

	public String getPrizeId() {
		return prizeId;
	}

	public String getPrizeName() {
		return prizeName;
	}

	public String getPrizeWinnerId() {
		return prizeWinnerId;
	}

	public String getPrizeWinnerTeamId() {
		return prizeWinnerTeamId;
	}

	public String getSeasonId() {
		return seasonId;
	}

	public String getTeamId() {
		return teamId;
	}

	public String getTeamName() {
		return teamName;
	}

	public void setHeadPath(String headPath) {
		this.headPath = headPath;
	}

	public void setLeagueId(String leagueId) {
		this.leagueId = leagueId;
	}

	public void setPrizeDate(String prizeDate) {
		this.prizeDate = prizeDate;
	}

	public void setPrizeId(String prizeId) {
		this.prizeId = prizeId;
	}

	public void setPrizeName(String prizeName) {
		this.prizeName = prizeName;
	}

	public void setPrizeWinnerId(String prizeWinnerId) {
		this.prizeWinnerId = prizeWinnerId;
	}

	public void setPrizeWinnerTeamId(String prizeWinnerTeamId) {
		this.prizeWinnerTeamId = prizeWinnerTeamId;
	}

	public void setSeasonId(String seasonId) {
		this.seasonId = seasonId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}



    @Override
    public String toString() {
        // String concatenation prints unset fields as null. For example, an object from the
        // no-argument constructor gives PrizeWinnerTeams [prizeWinnerTeamId=null, prizeId=null,
        // ...]. A field added to the class must also be added here to show up.
        return "PrizeWinnerTeams [prizeWinnerTeamId=" + prizeWinnerTeamId
                + ", prizeId=" + prizeId + ", prizeWinnerId=" + prizeWinnerId
                + ", prizeName=" + prizeName + ", prizeDate=" + prizeDate
                + ", leagueId=" + leagueId + ", seasonId=" + seasonId
                + ", teamId=" + teamId + ", teamName=" + teamName
                + ", headPath=" + headPath + "]";
    }


    /**
     * The arguments are in the same order as the fields in toString. All ten share one type, so
     * swapping two arguments still compiles without any error.
     */
    public PrizeWinnerTeams(String prizeWinnerTeamId, String prizeId,
            String prizeWinnerId, String prizeName, String prizeDate,
            String leagueId, String seasonId, String teamId, String teamName,
            String headPath) {
        super();
        this.prizeWinnerTeamId = prizeWinnerTeamId;
        this.prizeId = prizeId;
        this.prizeWinnerId = prizeWinnerId;
        this.prizeName = prizeName;
        this.prizeDate = prizeDate;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        this.teamId = teamId;
        this.teamName = teamName;
        this.headPath = headPath;
    }



}
