/*
 * Describes a player's place on a team: head image path, jersey number, leader flag and several
 * ids, all as Strings except the Integer flag. The flag's accessors are named isLeader() and
 * setLeader(Integer), unlike the getX/setX pairs used for the other fields. Neither toString nor
 * the seven-argument constructor touches isLeader, so the flag can only be set through setLeader
 * or by writing the field directly.
 */
package net.renleria.model;

import java.io.Serializable;

public class TeamPlayer implements Serializable{

	public String headPath;
	/**
	 * The jersey number is text, so values like "07" and "7" stay distinct.
	 */
	public String jerseyNumber;
	/**
	 * Integer rather than boolean, and it may be null; this class defines no meaning for its
	 * values.
	 */
	public Integer isLeader;

	/**
	 * Shares its name with the field, which Java allows because fields and methods are looked up
	 * separately.
	 */
	public Integer isLeader() {
		return isLeader;
	}
	public void setLeader(Integer isLeader) {
		this.isLeader = isLeader;
	}

	public String playerId;
	public String playerName;
	public String teamId;
	public String teamPlayerId;
	public String userId;
	
	public String getHeadPath() {
		return headPath;
	}
	public String getJerseyNumber() {
		return jerseyNumber;
	}
	public String getPlayerId() {
		return playerId;
	}
	public String getPlayerName() {
		return playerName;
	}
	public String getTeamId() {
		return teamId;
	}
	public String getTeamPlayerId() {
		return teamPlayerId;
	}
	public String getUserId() {
		return userId;
	}
	public void setHeadPath(String headPath) {
		this.headPath = headPath;
	}
	public void setJerseyNumber(String jerseyNumber) {
		this.jerseyNumber = jerseyNumber;
	}

	public void setPlayerId(String playerId) {
		this.playerId = playerId;
	}
	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}
	public void setTeamPlayerId(String teamPlayerId) {
		this.teamPlayerId = teamPlayerId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * Lists every field except isLeader.
	 */
	@Override
	public String toString() {
		return "TeamPlayer [headPath=" + headPath + ", jerseyNumber=" + jerseyNumber + ", playerId=" + playerId
				+ ", playerName=" + playerName + ", teamId=" + teamId + ", teamPlayerId=" + teamPlayerId + ", userId="
				+ userId + "]";
	}
	/**
	 * Sets the seven String fields in the order they are declared; isLeader remains null.
	 */
	public TeamPlayer(String headPath, String jerseyNumber, String playerId, String playerName, String teamId,
			String teamPlayerId, String userId) {
		super();
		this.headPath = headPath;
		this.jerseyNumber = jerseyNumber;
		this.playerId = playerId;
		this.playerName = playerName;
		this.teamId = teamId;
		this.teamPlayerId = teamPlayerId;
		this.userId = userId;
	}
	/**
	 * Leaves every field, including isLeader, null.
	 */
	public TeamPlayer() {
		super();
	}
	
}
