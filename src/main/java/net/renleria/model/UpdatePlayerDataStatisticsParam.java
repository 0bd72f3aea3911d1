/*
 * Carries five String inputs for updating a player's entry: head image path, lucky number, name,
 * team id and user id. No constructor is declared, so Java supplies the no-arg one, and each field
 * starts as null until set directly or through its setter.
 */
package net.renleria.model;

import java.io.Serializable;

public class UpdatePlayerDataStatisticsParam implements Serializable{

	public String headPath;
	/**
	 * Kept as text, with no numeric check.
	 */
	public String luckyNumber;
	public String playerName;
	/**
	 * teamId and userId arrive as separate Strings; nothing here checks that they belong together.
	 */
	public String teamId;
	public String userId;
	
	
	public String getHeadPath() {
		return headPath;
	}
	public String getLuckyNumber() {
		return luckyNumber;
	}
	public String getPlayerName() {
		return playerName;
	}
	public String getTeamId() {
		return teamId;
	}
	public String getUserId() {
		return userId;
	}
	public void setHeadPath(String headPath) {
		this.headPath = headPath;
	}
	public void setLuckyNumber(String luckyNumber) {
		this.luckyNumber = luckyNumber;
	}
	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	
}
