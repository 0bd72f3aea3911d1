/*
 * Carries two Strings, a team id and its new introduction, and gets its no-arg constructor from
 * Java, so both fields start null.
 */
package net.renleria.model;

import java.io.Serializable;

/**
 * 简介参数
 */
public class UpdateTeamParam implements Serializable{

	/**
	 * Stored as given, with no length or emptiness check.
	 */
	public String introduction;
	public String teamId;
	
	public String getIntroduction() {
		return introduction;
	}
	public String getTeamId() {
		return teamId;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}
	
}
