/*
 * Carries the inputs for editing a player: birthday, head image path, height, location, sex, name,
 * weight, lucky number and the user and team ids, all as Strings. No constructor is declared, so
 * an instance starts with every field null and is filled through its setters or public fields.
 */
package net.renleria.model;

import java.io.Serializable;

/**
 * 编辑队员参数
 */
public class UpdatePlayerParam implements Serializable{

	/**
	 * Birthday, height and weight are plain text, and no date format, unit or range is checked
	 * here.
	 */
	public String birthday;
	public String headPath;
	public String height;
	public String location;
	/**
	 * Stored as a String; this class fixes no allowed values.
	 */
	public String sex;
	public String playerName;
	public String weight;
	public String luckyNumber;
	/**
	 * userId and teamId are both carried, and nothing here validates either one.
	 */
	public String userId;
	public String teamId;
	
	public String getBirthday() {
		return birthday;
	}
	public String getHeadPath() {
		return headPath;
	}
	public String getHeight() {
		return height;
	}
	public String getLocation() {
		return location;
	}
	public String getLuckyNumber() {
		return luckyNumber;
	}
	public String getPlayerName() {
		return playerName;
	}
	public String getSex() {
		return sex;
	}
	public String getTeamId() {
		return teamId;
	}
	public String getUserId() {
		return userId;
	}
	public String getWeight() {
		return weight;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setHeadPath(String headPath) {
		this.headPath = headPath;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public void setLuckyNumber(String luckyNumber) {
		this.luckyNumber = luckyNumber;
	}
	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	
	
}
