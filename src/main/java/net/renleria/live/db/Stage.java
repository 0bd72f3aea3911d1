/*
 * Carries one stage of a season: its ids, name, match type, data type and a nullable statistics
 * flag, plus in-memory lists of StageGroup objects and a selection flag. StageDao stores only the
 * six scalar fields. The lists and isChoice are set through setters or constructors and are never
 * read from or written to its table.
 */
package net.renleria.live.db;

import java.io.Serializable;
import java.util.List;

public class Stage implements Serializable {
	/**
	 * Named text values for four kinds of stage, held as static fields of this nested class.
	 */
	public static class Contracts{
		public static String warmup = "Warmup";
		public static String group = "Group";
		public static String knockout = "Knockout";
		public static String allstar = "Allstar";
	}
	public Long stageId;
	public Long seasonId;
	public String stageName;
	public String matchType;
	public String dataType;
	
	public Boolean isStatistics;

	public List<StageGroup> stageGroupList;
	
	public List<StageGroup> stageGroups;
	
	/**
	 * This is a primitive, so it starts false and has no null state, unlike isStatistics.
	 */
	public boolean isChoice;

	/**
	 * Sets stageGroups only; stageGroupList stays null until setStageGroupList is called.
	 */
	public Stage(Long stageId, Long seasonId, String stageName,
			String matchType, String dataType, Boolean isStatistics,
			List<StageGroup> stageGroups) {
		super();
		this.stageId = stageId;
		this.seasonId = seasonId;
		this.stageName = stageName;
		this.matchType = matchType;
		this.dataType = dataType;
		this.isStatistics = isStatistics;
		this.stageGroups = stageGroups;
	}

	public String getDataType() {
		return dataType;
	}

	public Boolean getIsStatistics() {
		return isStatistics;
	}

	public String getMatchType() {
		return matchType;
	}

	public Long getSeasonId() {
		return seasonId;
	}

	public List<StageGroup> getStageGroupList() {
		return stageGroupList;
	}

	public List<StageGroup> getStageGroups() {
		return stageGroups;
	}

	public Long getStageId() {
		return stageId;
	}

	public String getStageName() {
		return stageName;
	}

	public boolean isChoice() {
		return isChoice;
	}

	public void setChoice(boolean isChoice) {
		this.isChoice = isChoice;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public void setIsStatistics(Boolean isStatistics) {
		this.isStatistics = isStatistics;
	}

	public void setMatchType(String matchType) {
		this.matchType = matchType;
	}

	public void setSeasonId(Long seasonId) {
		this.seasonId = seasonId;
	}

	public void setStageGroupList(List<StageGroup> stageGroupList) {
		this.stageGroupList = stageGroupList;
	}

	public void setStageGroups(List<StageGroup> stageGroups) {
		this.stageGroups = stageGroups;
	}

	public void setStageId(Long stageId) {
		this.stageId = stageId;
	}

	public void setStageName(String stageName) {
		this.stageName = stageName;
	}

	@Override
	public String toString() {
		// Prints only the scalar fields; neither group list nor isChoice appears.
		return "Stage [stageId=" + stageId + ", seasonId=" + seasonId
				+ ", stageName=" + stageName + ", matchType=" + matchType
				+ ", dataType=" + dataType + ", isStatistics=" + isStatistics
				+ "]";
	}

	/**
	 * The argument order matches the columns that StageDao.readEntity reads, so a NULL column
	 * arrives here as a null argument and both lists stay null.
	 */
	public Stage(Long stageId, Long seasonId, String stageName,
			String matchType, String dataType, Boolean isStatistics) {
		super();
		this.stageId = stageId;
		this.seasonId = seasonId;
		this.stageName = stageName;
		this.matchType = matchType;
		this.dataType = dataType;
		this.isStatistics = isStatistics;
	}
	
	
	public Stage() {
	}

	
	public Stage(Long stageId) {
		this.stageId = stageId;
	}

	public Stage(String stageName) {
		this.stageName = stageName;
	}

}
