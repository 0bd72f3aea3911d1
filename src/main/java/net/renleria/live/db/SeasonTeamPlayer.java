/*
 * Holds one player of a team in a season as a Serializable bean with public fields, getters,
 * setters and four constructors. The no-argument constructor leaves every field null. The
 * fourteen-argument constructor fills every field. The deprecated twelve-argument one fills the
 * same fields in the same order but stops before height and weight, which stay null. The
 * one-argument constructor sets only the id.
 */
package net.renleria.live.db;

import java.io.Serializable;

/***
 * 
 * userId : 已经绑定的用户
 * playerName : 球员名称
 * state : 状态
 * jerseyNumber : 球员号码
 * location : 球员位置
 * remark : 备注
 * **/
@SuppressWarnings("serial")
public class SeasonTeamPlayer implements Serializable {

    public Long seasonTeamPlayerId;
    public Long userId;
    public Long teamId;
    public Long seasonId;
    public String playerName;
    public String state;
    /**
     * An Integer, so a player without a number holds null rather than 0; unboxing it into an int
     * would then throw NullPointerException.
     */
    public Integer jerseyNumber;
    public String location;
    public String remark;
    /**
     * A Boolean, so it may be null as well as true or false; only its setter and the two long
     * constructors assign it.
     */
    public Boolean isUpdate;
    public String headPath;
    public Integer absenceTimes;
    /**
     * height and weight are free-form Strings, so no unit or numeric range is enforced here.
     */
    public String height;
    public String weight;
    
    public SeasonTeamPlayer() {
    }

    public Integer getAbsenceTimes() {
		return absenceTimes;
	}
	public String getHeadPath() {
        return headPath;
    }
	public String getHeight() {
		return height;
	}
    public Boolean getIsUpdate() {
        return isUpdate;
    }
    public Integer getJerseyNumber() {
		return jerseyNumber;
	}
	public String getLocation() {
		return location;
	}
	public String getPlayerName() {
		return playerName;
	}
	public String getRemark() {
		return remark;
	}
	public Long getSeasonId() {
		return seasonId;
	}
	public Long getSeasonTeamPlayerId() {
		return seasonTeamPlayerId;
	}
	public String getState() {
		return state;
	}
	public Long getTeamId() {
		return teamId;
	}
	public Long getUserId() {
		return userId;
	}
	public String getWeight() {
		return weight;
	}
    public void setAbsenceTimes(Integer absenceTimes) {
		this.absenceTimes = absenceTimes;
	}
    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }
    public void setHeight(String height) {
		this.height = height;
	}
    public void setIsUpdate(Boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
    public void setJerseyNumber(Integer jerseyNumber) {
		this.jerseyNumber = jerseyNumber;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSeasonId(Long seasonId) {
		this.seasonId = seasonId;
	}
	public void setSeasonTeamPlayerId(Long seasonTeamPlayerId) {
		this.seasonTeamPlayerId = seasonTeamPlayerId;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setTeamId(Long teamId) {
		this.teamId = teamId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	

	/**
	 * Argument order follows field declaration order; swapping two adjacent arguments of one type,
	 * such as teamId and seasonId, still compiles but stores the values in the wrong fields.
	 */
	public SeasonTeamPlayer(Long seasonTeamPlayerId, Long userId, Long teamId,
			Long seasonId, String playerName, String state, Integer jerseyNumber,
			String location, String remark, Boolean isUpdate, String headPath,
			Integer absenceTimes, String height, String weight) {
		this.seasonTeamPlayerId = seasonTeamPlayerId;
		this.userId = userId;
		this.teamId = teamId;
		this.seasonId = seasonId;
		this.playerName = playerName;
		this.state = state;
		this.jerseyNumber = jerseyNumber;
		this.location = location;
		this.remark = remark;
		this.isUpdate = isUpdate;
		this.headPath = headPath;
		this.absenceTimes = absenceTimes;
		this.height = height;
		this.weight = weight;
	}

	/**
	 * Every field but the id stays null.
	 */
	public SeasonTeamPlayer(Long seasonTeamPlayerId) {
		this.seasonTeamPlayerId = seasonTeamPlayerId;
	}

	/**请勿调用**/
	@Deprecated
	public SeasonTeamPlayer(Long seasonTeamPlayerId, Long userId, Long teamId,
			Long seasonId, String playerName, String state, Integer jerseyNumber,
			String location, String remark, Boolean isUpdate, String headPath,
			Integer absenceTimes) {
		// Matches the fourteen-argument constructor up to absenceTimes; height and weight are
		// never assigned, so they stay null.
		this.seasonTeamPlayerId = seasonTeamPlayerId;
		this.userId = userId;
		this.teamId = teamId;
		this.seasonId = seasonId;
		this.playerName = playerName;
		this.state = state;
		this.jerseyNumber = jerseyNumber;
		this.location = location;
		this.remark = remark;
		this.isUpdate = isUpdate;
		this.headPath = headPath;
		this.absenceTimes = absenceTimes;
	}
    
}
