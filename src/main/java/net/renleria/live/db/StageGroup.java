/*
 * Carries one group within a stage: its own id, the stage, league group and season ids, a nullable
 * show flag and a team count. It also holds two lists of SeasonTeamRank entries and a group name,
 * kept only in memory. StageGroupDao persists the six leading fields, while sgts, teamList and
 * seasonGroupName are filled through constructors or setters.
 */
package net.renleria.live.db;

import java.io.Serializable;
import java.util.List;

import net.renleria.db.SeasonTeamRank;

public class StageGroup implements Serializable {
	public Long stageGroupId;// :赛程分组唯一ID
	public Long stageId;// :赛程唯一ID
	public Long leagueGroupId;// :联赛分组唯一ID
	public Long seasonId;// :赛季唯一ID
	public Boolean isShow;// :是否显示
	public Long teamCount;// :球队数

	/**
	 * This is the only constructor that also sets sgts; teamList and seasonGroupName stay null.
	 */
	public StageGroup(Long stageGroupId, Long stageId, Long leagueGroupId,
			Long seasonId, Boolean isShow, Long teamCount,
			List<SeasonTeamRank> sgts) {
		super();
		this.stageGroupId = stageGroupId;
		this.stageId = stageId;
		this.leagueGroupId = leagueGroupId;
		this.seasonId = seasonId;
		this.isShow = isShow;
		this.teamCount = teamCount;
		this.sgts = sgts;
	}

	/**
	 * This list is separate from teamList; each has its own getter and setter, and StageGroupDao
	 * stores neither.
	 */
	public List<SeasonTeamRank> sgts;
	public String seasonGroupName;

	public List<SeasonTeamRank> teamList;


	public Boolean getIsShow() {
		return isShow;
	}

	public Long getLeagueGroupId() {
		return leagueGroupId;
	}

	public String getSeasonGroupName() {
		return seasonGroupName;
	}

	public Long getSeasonId() {
		return seasonId;
	}

	public List<SeasonTeamRank> getSgts() {
		return sgts;
	}

	public Long getStageGroupId() {
		return stageGroupId;
	}

	public Long getStageId() {
		return stageId;
	}

	public Long getTeamCount() {
		return teamCount;
	}

	public List<SeasonTeamRank> getTeamList() {
		return teamList;
	}

	public void setIsShow(Boolean isShow) {
		this.isShow = isShow;
	}

	public void setLeagueGroupId(Long leagueGroupId) {
		this.leagueGroupId = leagueGroupId;
	}

	public void setSeasonGroupName(String seasonGroupName) {
		this.seasonGroupName = seasonGroupName;
	}

	public void setSeasonId(Long seasonId) {
		this.seasonId = seasonId;
	}

	public void setSgts(List<SeasonTeamRank> sgts) {
		this.sgts = sgts;
	}

	public void setStageGroupId(Long stageGroupId) {
		this.stageGroupId = stageGroupId;
	}

	public void setStageId(Long stageId) {
		this.stageId = stageId;
	}

	public void setTeamCount(Long teamCount) {
		this.teamCount = teamCount;
	}

	public void setTeamList(List<SeasonTeamRank> teamList) {
		this.teamList = teamList;
	}

	public StageGroup() {
	}

	public StageGroup(Long stageGroupId) {
		this.stageGroupId = stageGroupId;
	}

	/**
	 * StageGroupDao.readEntity calls this with arguments in column order, so any of them may be
	 * null from a NULL column, and all three extra fields stay null.
	 */
	public StageGroup(Long stageGroupId, Long stageId, Long leagueGroupId,
			Long seasonId, Boolean isShow, Long teamCount) {
		this.stageGroupId = stageGroupId;
		this.stageId = stageId;
		this.leagueGroupId = leagueGroupId;
		this.seasonId = seasonId;
		this.isShow = isShow;
		this.teamCount = teamCount;
	}

}
