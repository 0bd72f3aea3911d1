/*
 * Holds one season team as a Serializable bean with public fields and matching getters and
 * setters. isPass stands apart from the other fields: the seven-argument constructor leaves it
 * null and toString leaves it out.
 */
package net.renleria.live.db;

import java.io.Serializable;

@SuppressWarnings("serial")
public class SeasonTeam implements Serializable {
    
    public Long seasonTeamId;
    public Long seasonId;
    public Long teamId;
    public String seasonTeamName;
    public String showName;
    public String logoUrl;
    public Integer playerCount;
    /**
     * A Boolean, so null is possible besides true and false, and every constructor here leaves it
     * null.
     */
    public Boolean isPass;
    
    public Boolean getIsPass() {
		return isPass;
	}
	public void setIsPass(Boolean isPass) {
		this.isPass = isPass;
	}
	public String getLogoUrl() {
		return logoUrl;
	}
	public Integer getPlayerCount() {
		return playerCount;
	}
	public Long getSeasonId() {
		return seasonId;
	}
	public Long getSeasonTeamId() {
		return seasonTeamId;
	}
	public String getSeasonTeamName() {
		return seasonTeamName;
	}
	public String getShowName() {
		return showName;
	}
	public Long getTeamId() {
		return teamId;
	}
	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}
	public void setPlayerCount(Integer playerCount) {
		this.playerCount = playerCount;
	}
	public void setSeasonId(Long seasonId) {
		this.seasonId = seasonId;
	}
	public void setSeasonTeamId(Long seasonTeamId) {
		this.seasonTeamId = seasonTeamId;
	}
	public void setSeasonTeamName(String seasonTeamName) {
		this.seasonTeamName = seasonTeamName;
	}
	public void setShowName(String showName) {
		this.showName = showName;
	}
	public void setTeamId(Long teamId) {
		this.teamId = teamId;
	}
	
	
	@Override
	public String toString() {
		return "SeasonTeam [seasonTeamId=" + seasonTeamId + ", seasonId="
				+ seasonId + ", teamId=" + teamId + ", seasonTeamName="
				+ seasonTeamName + ", showName=" + showName + ", logoUrl="
				+ logoUrl + ", playerCount=" + playerCount + "]";
	}
	
	/**
	 * Sets every field except isPass, which stays null; the explicit super() call adds nothing
	 * beyond what Java does anyway.
	 */
	public SeasonTeam(Long seasonTeamId, Long seasonId, Long teamId,
			String seasonTeamName, String showName, String logoUrl,
			Integer playerCount) {
		super();
		this.seasonTeamId = seasonTeamId;
		this.seasonId = seasonId;
		this.teamId = teamId;
		this.seasonTeamName = seasonTeamName;
		this.showName = showName;
		this.logoUrl = logoUrl;
		this.playerCount = playerCount;
	}
	/**
	 * Sets only the id; all other fields, isPass included, stay null.
	 */
	public SeasonTeam(Long seasonTeamId) {
		this.seasonTeamId = seasonTeamId;
	}
	public SeasonTeam() {
	}
    
    
}
