/*
 * Bundles the data sets that make up one league's state (seasons, stages, season teams, teams,
 * season-team players, players, schedules, live records, team and player statistics, sports
 * centres) together with the league id, so they can be passed or serialized as a single object. It
 * does no work of its own. Each setter stores the caller's list reference as is, and each getter
 * hands that same reference back, so a change made through a returned list is seen by the holder
 * and by everyone else holding it. Every field stays null until its setter runs.
 */
package net.renleria.live.model;

import java.io.Serializable;
import java.util.List;

import net.renleria.live.db.Player;
import net.renleria.live.db.Season;
import net.renleria.live.db.SeasonTeam;
import net.renleria.live.db.SeasonTeamPlayer;
import net.renleria.live.db.SportsCenter;
import net.renleria.live.db.Stage;
import net.renleria.live.db.Team;
import net.renleria.live.db.TeamStatistics;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;

/**
 * Serializing an instance also writes every list and every element in it, so each list
 * implementation and element type must itself be serializable at runtime, or writing fails with
 * NotSerializableException.
 */
public class AppLeagueInit implements Serializable{

	/**
	 * Integer rather than int, so a holder whose league id was never set returns null, not 0.
	 */
	private Integer leagueId;

	private List<Season> seasons;

	private List<Stage> stages;

	private List<SeasonTeam> seasonTeams;

	private List<Team> teams;

	private List<SeasonTeamPlayer> seasonTeamPlayers;

	private List<Player> players;

	private List<Schedule> schedules;

	private List<LiveRecord> liveRecords;

	private List<TeamStatistics> teamStatistics;

	private List<PlayerStatistics> playerStatistics;

	private List<SportsCenter> sportsCenters;

	public Integer getLeagueId() {
		return leagueId;
	}

	public List<LiveRecord> getLiveRecords() {
		return liveRecords;
	}

	public List<PlayerStatistics> getPlayerStatistics() {
		return playerStatistics;
	}

	public List<Player> getPlayers() {
		return players;
	}

	public List<Schedule> getSchedules() {
		return schedules;
	}

	public List<SeasonTeamPlayer> getSeasonTeamPlayers() {
		return seasonTeamPlayers;
	}

	public List<SeasonTeam> getSeasonTeams() {
		return seasonTeams;
	}

	public List<Season> getSeasons() {
		return seasons;
	}

	public List<SportsCenter> getSportsCenters() {
		return sportsCenters;
	}

	public List<Stage> getStages() {
		return stages;
	}

	public List<TeamStatistics> getTeamStatistics() {
		return teamStatistics;
	}

	public List<Team> getTeams() {
		return teams;
	}

	public void setLeagueId(Integer leagueId) {
		this.leagueId = leagueId;
	}

	public void setLiveRecords(List<LiveRecord> liveRecords) {
		this.liveRecords = liveRecords;
	}

	public void setPlayerStatistics(List<PlayerStatistics> playerStatistics) {
		this.playerStatistics = playerStatistics;
	}

	public void setPlayers(List<Player> players) {
		this.players = players;
	}

	public void setSchedules(List<Schedule> schedules) {
		this.schedules = schedules;
	}

	public void setSeasonTeamPlayers(List<SeasonTeamPlayer> seasonTeamPlayers) {
		this.seasonTeamPlayers = seasonTeamPlayers;
	}

	public void setSeasonTeams(List<SeasonTeam> seasonTeams) {
		this.seasonTeams = seasonTeams;
	}

	public void setSeasons(List<Season> seasons) {
		this.seasons = seasons;
	}

	public void setSportsCenters(List<SportsCenter> sportsCenters) {
		this.sportsCenters = sportsCenters;
	}

	public void setStages(List<Stage> stages) {
		this.stages = stages;
	}

	public void setTeamStatistics(List<TeamStatistics> teamStatistics) {
		this.teamStatistics = teamStatistics;
	}

	public void setTeams(List<Team> teams) {
		this.teams = teams;
	}

	@Override
	public String toString() {
		// Each list is rendered through its own toString, so the text grows with the size of every
		// list, and an unset field appears as "null" rather than being skipped.
		return "AppLeagueInit [leagueId=" + leagueId + ", seasons=" + seasons
				+ ", stages=" + stages + ", seasonTeams=" + seasonTeams
				+ ", teams=" + teams + ", seasonTeamPlayers="
				+ seasonTeamPlayers + ", players=" + players + ", schedules="
				+ schedules + ", liveRecords=" + liveRecords
				+ ", teamStatistics=" + teamStatistics + ", playerStatistics="
				+ playerStatistics + ", sportsCenters=" + sportsCenters + "]";
	}

}
