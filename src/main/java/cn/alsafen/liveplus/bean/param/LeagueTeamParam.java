/*
 * Holds a league ID and, optionally, a team name as a serializable parameter. Which constructor is
 * used decides whether the team name is set.
 */
package cn.alsafen.liveplus.bean.param;

import java.io.Serializable;

public class LeagueTeamParam implements Serializable {

	public String leagueId;//赛事ID
	public String teamName;//球队名称

	public String getLeagueId() {
		return leagueId;
	}

	public String getTeamName() {
		return teamName;
	}

	public void setLeagueId(String leagueId) {
		this.leagueId = leagueId;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	/**
	 * teamName stays null here, so anything reading it must handle the missing name.
	 */
	public LeagueTeamParam(String leagueId) {
		super();
		this.leagueId = leagueId;
	}

	public LeagueTeamParam(String leagueId, String teamName) {
		super();
		this.leagueId = leagueId;
		this.teamName = teamName;
	}

}
