/*
 * Holds one record joining prize, winner, user, league and season values as a mutable Serializable
 * bean. The implicit no-argument constructor creates an empty instance, and each field is then
 * filled through its own setter, with no validation and no checks between fields.
 */
package net.renleria.model;

import java.io.Serializable;

public class PrizeWinnerUsers implements Serializable {
	private String prizeWinnerUserId;
	
	private String prizeId;
	
	private String prizeWinnerId;

	private String prizeName;
	
	/**
	 * The prize date is kept as free text, and nothing here parses it or checks its format.
	 */
	private String prizeDate;

	/**
	 * Because leagueId and seasonId are primitives, they read as 0 until set, while every String
	 * field reads as null.
	 */
	private int leagueId;
	
	private int seasonId;
	
	private String userId;
	
	private String userName;
	
	private String headPath;

	public String getHeadPath() {
		return headPath;
	}

	public void setHeadPath(String headPath) {
		this.headPath = headPath;
	}

	public int getLeagueId() {
		return leagueId;
	}

	public void setLeagueId(int leagueId) {
		this.leagueId = leagueId;
	}

	public String getPrizeDate() {
		return prizeDate;
	}

	public void setPrizeDate(String prizeDate) {
		this.prizeDate = prizeDate;
	}

	public String getPrizeId() {
		return prizeId;
	}

	public void setPrizeId(String prizeId) {
		this.prizeId = prizeId;
	}

	public String getPrizeName() {
		return prizeName;
	}

	public void setPrizeName(String prizeName) {
		this.prizeName = prizeName;
	}

	public String getPrizeWinnerId() {
		return prizeWinnerId;
	}

	public void setPrizeWinnerId(String prizeWinnerId) {
		this.prizeWinnerId = prizeWinnerId;
	}

	public String getPrizeWinnerUserId() {
		return prizeWinnerUserId;
	}

	/**
	 * Each setter stores its argument as given, so null or empty strings pass straight through.
	 */
	public void setPrizeWinnerUserId(String prizeWinnerUserId) {
		this.prizeWinnerUserId = prizeWinnerUserId;
	}

	public int getSeasonId() {
		return seasonId;
	}

	public void setSeasonId(int seasonId) {
		this.seasonId = seasonId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
