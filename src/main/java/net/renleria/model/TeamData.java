/*
 * Bundles a team's statistics: win, draw and loss counts and six averages as Strings, lists of
 * League and PrizeWinnerTeams, two Gson JsonObject maps, a format string and an Ability totals
 * object. The eleven-argument constructor sets only the counts, the lists and the averages. The
 * maps, the format and teamSumData stay null until their setters are called. toString also leaves
 * out those four fields, so a log line from it does not show them.
 */
package net.renleria.model;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;

import net.renleria.live.db.League;

public class TeamData implements Serializable{

	/**
	 * The counts are Strings, so any sum or ratio needs parsing first; for example, a win rate
	 * from winCount "3" and lostCount "1" needs both turned into numbers.
	 */
	public String drawCount;
	public String lostCount;
	public String winCount;
	public String a_avg;
	public String b_avg;
	public String rs_avg;
	public String s_avg;
	public String score_avg;
	public String y3_avg;
	/**
	 * The fully qualified java.util.List here is the same type as the imported List used in the
	 * constructor.
	 */
	public java.util.List<League> leagues;
	public java.util.List<PrizeWinnerTeams> pwts;
	/**
	 * Both maps are Gson JsonObjects, and their keys and shape are not fixed by this class.
	 */
	public JsonObject leagueMap;
	public JsonObject seasonMap;
	public String statisticsFormat;
	public Ability teamSumData;
	
	/**
	 * Leaves every field null, including the lists, so a caller must check for null before
	 * iterating leagues or pwts.
	 */
	public TeamData() {
	}

	public String getA_avg() {
		return a_avg;
	}
	public String getB_avg() {
		return b_avg;
	}
	public String getDrawCount() {
		return drawCount;
	}
	public JsonObject getLeagueMap() {
		return leagueMap;
	}

	public java.util.List<League> getLeagues() {
		return leagues;
	}

	public String getLostCount() {
		return lostCount;
	}

	public java.util.List<PrizeWinnerTeams> getPwts() {
		return pwts;
	}

	public String getRs_avg() {
		return rs_avg;
	}

	public String getS_avg() {
		return s_avg;
	}

	public String getScore_avg() {
		return score_avg;
	}

	public JsonObject getSeasonMap() {
		return seasonMap;
	}

	public String getStatisticsFormat() {
		return statisticsFormat;
	}

	public Ability getTeamSumData() {
		return teamSumData;
	}

	public String getWinCount() {
		return winCount;
	}

	public String getY3_avg() {
		return y3_avg;
	}

	public void setA_avg(String a_avg) {
		this.a_avg = a_avg;
	}

	public void setB_avg(String b_avg) {
		this.b_avg = b_avg;
	}

	public void setDrawCount(String drawCount) {
		this.drawCount = drawCount;
	}

	public void setLeagueMap(JsonObject leagueMap) {
		this.leagueMap = leagueMap;
	}

	public void setLeagues(java.util.List<League> leagues) {
		this.leagues = leagues;
	}

	public void setLostCount(String lostCount) {
		this.lostCount = lostCount;
	}

	public void setPwts(java.util.List<PrizeWinnerTeams> pwts) {
		this.pwts = pwts;
	}

	public void setRs_avg(String rs_avg) {
		this.rs_avg = rs_avg;
	}

	public void setS_avg(String s_avg) {
		this.s_avg = s_avg;
	}

	public void setScore_avg(String score_avg) {
		this.score_avg = score_avg;
	}

	public void setSeasonMap(JsonObject seasonMap) {
		this.seasonMap = seasonMap;
	}

	public void setStatisticsFormat(String statisticsFormat) {
		this.statisticsFormat = statisticsFormat;
	}

	public void setTeamSumData(Ability teamSumData) {
		this.teamSumData = teamSumData;
	}

	public void setWinCount(String winCount) {
		this.winCount = winCount;
	}

	public void setY3_avg(String y3_avg) {
		this.y3_avg = y3_avg;
	}

	/**
	 * Prints the counts, lists and averages only; leagueMap, seasonMap, statisticsFormat and
	 * teamSumData do not appear.
	 */
	@Override
	public String toString() {
		return "TeamData{" +
				"drawCount='" + drawCount + '\'' +
				", lostCount='" + lostCount + '\'' +
				", winCount='" + winCount + '\'' +
				", leagues=" + leagues +
				", pwts=" + pwts +
				", a_avg='" + a_avg + '\'' +
				", b_avg='" + b_avg + '\'' +
				", rs_avg='" + rs_avg + '\'' +
				", s_avg='" + s_avg + '\'' +
				", score_avg='" + score_avg + '\'' +
				", y3_avg='" + y3_avg + '\'' +
				'}';
	}

	/**
	 * The parameter order differs from the field order, since the two lists come right after the
	 * counts and before the averages. The lists are stored by reference, so later changes to the
	 * caller's lists show through this object.
	 */
	public TeamData(String drawCount, String lostCount, String winCount, List<League> leagues, List<PrizeWinnerTeams> pwts, String a_avg, String b_avg, String rs_avg, String s_avg, String score_avg, String y3_avg) {
		this.drawCount = drawCount;
		this.lostCount = lostCount;
		this.winCount = winCount;
		this.leagues = leagues;
		this.pwts = pwts;
		this.a_avg = a_avg;
		this.b_avg = b_avg;
		this.rs_avg = rs_avg;
		this.s_avg = s_avg;
		this.score_avg = score_avg;
		this.y3_avg = y3_avg;
	}
}
