/*
 * Models one prize award record: identifiers for the prize, winner, league and season, display
 * text, a sort string, and two lists of the winning users and winning teams. Values are only
 * stored and returned. The lists are kept by reference, so a caller that changes a list it passed
 * in or got back also changes this record. Two constructors fill almost all fields at once, and
 * the no-argument one plus setters lets fields be filled one at a time.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.List;

/**
 * 获奖记录 的实体类
 *
 */

public class Prize implements Serializable{
	/**
	 * All ids here are Strings, while PrizeWinnerSub keeps its matching ids as ints, so moving
	 * values between the two classes needs parsing.
	 */
	public String prizeWinnerId;
	public String prizeId;
	public String prizeName;
	public String type;
	public String prizeDate;
	public String leagueId;
	public String seasonId;
	public String seasonName;
	public String remark;
	/**
	 * Kept as a String, so any ordering on it is text order unless a caller parses it: "10" sorts
	 * before "9".
	 */
	public String sort;

	/**
	 * Either list may be null when the record is built with the no-argument constructor, because
	 * nothing here creates an empty list.
	 */
	public List<PrizeWinnerUsers> prizeWinnerUsers;
	public List<PrizeWinnerTeams> prizeWinnerTeams;


	public Prize() {
		super();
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

	public List<PrizeWinnerTeams> getPrizeWinnerTeams() {
		return prizeWinnerTeams;
	}

	public List<PrizeWinnerUsers> getPrizeWinnerUsers() {
		return prizeWinnerUsers;
	}

	public String getRemark() {
		return remark;
	}

	public String getSeasonId() {
		return seasonId;
	}

	public String getSeasonName() {
		return seasonName;
	}

	public String getSort() {
		return sort;
	}

	public String getType() {
		return type;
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

	public void setPrizeWinnerTeams(List<PrizeWinnerTeams> prizeWinnerTeams) {
		this.prizeWinnerTeams = prizeWinnerTeams;
	}

	public void setPrizeWinnerUsers(List<PrizeWinnerUsers> prizeWinnerUsers) {
		this.prizeWinnerUsers = prizeWinnerUsers;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSeasonId(String seasonId) {
		this.seasonId = seasonId;
	}

	public void setSeasonName(String seasonName) {
		this.seasonName = seasonName;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Prize(String prizeWinnerId, String prizeId, String prizeName,
				 String type, String prizeDate, String leagueId, String seasonId,
				 String seasonName, String remark, String sort, List<PrizeWinnerUsers> prizeWinnerUsers,
				 List<PrizeWinnerTeams> prizeWinnerTeams) {
		super();
		this.prizeWinnerId = prizeWinnerId;
		this.prizeId = prizeId;
		this.prizeName = prizeName;
		this.type = type;
		this.prizeDate = prizeDate;
		this.leagueId = leagueId;
		this.seasonId = seasonId;
		this.seasonName = seasonName;
		this.remark = remark;
		this.sort = sort;
		this.prizeWinnerUsers = prizeWinnerUsers;
		this.prizeWinnerTeams = prizeWinnerTeams;
	}

	/**
	 * Works like the twelve-argument form but has no sort parameter, so sort stays null. For
	 * example, new Prize(..., remark, users, teams) gives getSort() == null.
	 */
	public Prize(String prizeWinnerId, String prizeId, String prizeName,
				 String type, String prizeDate, String leagueId, String seasonId,
				 String seasonName, String remark, List<PrizeWinnerUsers> prizeWinnerUsers,
				 List<PrizeWinnerTeams> prizeWinnerTeams) {
		super();
		this.prizeWinnerId = prizeWinnerId;
		this.prizeId = prizeId;
		this.prizeName = prizeName;
		this.type = type;
		this.prizeDate = prizeDate;
		this.leagueId = leagueId;
		this.seasonId = seasonId;
		this.seasonName = seasonName;
		this.remark = remark;
		this.prizeWinnerUsers = prizeWinnerUsers;
		this.prizeWinnerTeams = prizeWinnerTeams;
	}
}
