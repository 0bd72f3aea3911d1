/*
 * Serializable bean holding an administrator entry's own id, a user id, a league id, an admin
 * type, a user name, a join time and an active flag, with plain getters and setters and no checks.
 */
package net.renleria.live.model;

import java.io.Serializable;

/**
 * 联赛 赛事管理员 web 数据实体类
 */
public class LeagueAdmin  implements Serializable {
	
	private Integer leagueAdminId;
	private Integer userId;
	private Integer leagueId;
	private String adminType;
	private String userName;
	/**
	 * Held as a plain string and never parsed here, so its format is whatever the caller supplies.
	 */
	private String joinTime;
	/**
	 * A Boolean object, so it is null until set; unboxing getIsActive() into a boolean while it is
	 * null throws NullPointerException.
	 */
	private Boolean isActive;

	public String getAdminType() {
		return adminType;
	}

	public Boolean getIsActive() {
		return isActive;
	}

	public String getJoinTime() {
		return joinTime;
	}

	public Integer getLeagueAdminId() {
		return leagueAdminId;
	}

	public Integer getLeagueId() {
		return leagueId;
	}

	public Integer getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setAdminType(String adminType) {
		this.adminType = adminType;
	}

	public void setIsActive(Boolean isActive) {
		this.isActive = isActive;
	}

	public void setJoinTime(String joinTime) {
		this.joinTime = joinTime;
	}

	public void setLeagueAdminId(Integer leagueAdminId) {
		this.leagueAdminId = leagueAdminId;
	}

	public void setLeagueId(Integer leagueId) {
		this.leagueId = leagueId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
