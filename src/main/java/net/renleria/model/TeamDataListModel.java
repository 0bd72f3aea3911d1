/*
 * Wraps one entry of a team-data list: an int type together with optional League, Season,
 * PrizeWinnerTeams, Ability and TeamData objects and a format string. Each constructor fills a
 * different subset of these fields and leaves the rest null. None of the constructors sets
 * statisticsFormat; only its setter or a direct field write does.
 */
package net.renleria.model;

import java.io.Serializable;

import net.renleria.live.db.League;
import net.renleria.live.db.Season;

public class TeamDataListModel implements Serializable{

	/**
	 * As a primitive, type is 0 when the no-arg constructor is used, never null.
	 */
	public int type;
	/**
	 * Despite the plural name, this holds a single League.
	 */
	public League leagues;
	public Ability ability;
	public TeamData teamData;
	public Season season;
	public PrizeWinnerTeams pwts;
	public String statisticsFormat;
	
	
	public Ability getAbility() {
		return ability;
	}
	public League getLeagues() {
		return leagues;
	}
	public PrizeWinnerTeams getPwts() {
		return pwts;
	}
	public Season getSeason() {
		return season;
	}
	public String getStatisticsFormat() {
		return statisticsFormat;
	}
	public TeamData getTeamData() {
		return teamData;
	}
	public int getType() {
		return type;
	}
	public void setAbility(Ability ability) {
		this.ability = ability;
	}
	public void setLeagues(League leagues) {
		this.leagues = leagues;
	}
	public void setPwts(PrizeWinnerTeams pwts) {
		this.pwts = pwts;
	}
	public void setSeason(Season season) {
		this.season = season;
	}
	public void setStatisticsFormat(String statisticsFormat) {
		this.statisticsFormat = statisticsFormat;
	}
	public void setTeamData(TeamData teamData) {
		this.teamData = teamData;
	}
	public void setType(int type) {
		this.type = type;
	}
	@Override
	public String toString() {
		// Shows only type, leagues and teamData; season, pwts, ability and statisticsFormat are
		// omitted.
		return "TeamDataListModel [type=" + type + ", leagues=" + leagues + ", teamData=" + teamData + "]";
	}
	
	/**
	 * Sets everything except statisticsFormat; ability comes last in the argument list even though
	 * it is declared before teamData.
	 */
	public TeamDataListModel(int type, League leagues, TeamData teamData, Season season,
			PrizeWinnerTeams pwts, Ability ability) {
		super();
		this.type = type;
		this.leagues = leagues;
		this.teamData = teamData;
		this.season = season;
		this.pwts = pwts;
		this.ability=ability;
	}
	/**
	 * Sets type, leagues, season and pwts; teamData and ability stay null.
	 */
	public TeamDataListModel(int type, League leagues, Season season,
			PrizeWinnerTeams pwts) {
		super();
		this.type = type;
		this.leagues = leagues;
		this.season = season;
		this.pwts = pwts;
	}
	
	/**
	 * Sets only type, leagues and teamData; season, pwts and ability stay null.
	 */
	public TeamDataListModel(int type, League leagues, TeamData teamData) {
		super();
		this.type = type;
		this.leagues = leagues;
		this.teamData = teamData;
	}
	public TeamDataListModel() {
		super();
	}
	
	
}
