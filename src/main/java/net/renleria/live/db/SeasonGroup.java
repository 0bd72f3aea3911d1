/*
 * Holds one season group as a Serializable bean that SeasonGroupDao reads and writes, plus three
 * fields that DAO never stores: isChoice, seasonGroupName and teamList. Identity rests on
 * seasonGroupId alone through equals and hashCode, so hash-based collections find groups by id
 * whatever their other fields hold.
 */
package net.renleria.live.db;

import java.io.Serializable;
import java.util.List;

import net.renleria.db.SeasonTeamRank;

@SuppressWarnings("serial")
public class SeasonGroup implements  Serializable {

    @Override
    public boolean equals(Object obj) {
        // getClass is compared exactly, so a subclass instance never equals a SeasonGroup. Groups
        // are equal when their ids are equal or both null; two unsaved groups built with
        // SeasonGroup(String) therefore count as one element of a HashSet.
        if (obj!=null && obj.getClass().equals(SeasonGroup.class)) {
            SeasonGroup g = (SeasonGroup)obj;

            if ((g.getSeasonGroupId()==null && getSeasonGroupId() == null)
                    || g.getSeasonGroupId()!=null && g.getSeasonGroupId().equals(getSeasonGroupId()))
                return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal ids give equal hashes, and a null id gives 0 for every group
        // whose id is null.
        return getSeasonGroupId() == null ? 0 : getSeasonGroupId().hashCode();
    }

    public Long seasonGroupId;
    public Long superSeasonGroupId;
    public Long leagueGroupId;
    public Long seasonId;
    public String showName;
    public String remark;
    public String historyName;
    public String groupPhotoUrl;
    public Long sort;
    public Long teamCount;
    
    /**
     * Kept only in memory: not a column of SeasonGroupDao, and every constructor leaves it false.
     */
    public boolean isChoice;//当前赛季赛制是否被选择
    public boolean isChoice() {
		return isChoice;
	}

	public void setChoice(boolean isChoice) {
		this.isChoice = isChoice;
	}

    public String seasonGroupName;//赛制名字
    
    /**
     * Not persisted by SeasonGroupDao; Java serialization writes it with the object, so the list
     * and its elements must then be serializable.
     */
    public List<SeasonTeamRank> teamList;
    
    
	public SeasonGroup(){
		
	}
	
	public String getGroupPhotoUrl() {
		return groupPhotoUrl;
	}

	public String getHistoryName() {
		return historyName;
	}

	public Long getLeagueGroupId() {
		return leagueGroupId;
	}

	public String getRemark() {
		return remark;
	}

	public Long getSeasonGroupId() {
		return seasonGroupId;
	}

	public String getSeasonGroupName() {
		return seasonGroupName;
	}

	public Long getSeasonId() {
		return seasonId;
	}

	public String getShowName() {
		return showName;
	}

	public Long getSort() {
		return sort;
	}

	public Long getSuperSeasonGroupId() {
		return superSeasonGroupId;
	}

	public Long getTeamCount() {
		return teamCount;
	}

	public List<SeasonTeamRank> getTeamList() {
		return teamList;
	}

	public void setGroupPhotoUrl(String groupPhotoUrl) {
		this.groupPhotoUrl = groupPhotoUrl;
	}

	public void setHistoryName(String historyName) {
		this.historyName = historyName;
	}

	public void setLeagueGroupId(Long leagueGroupId) {
		this.leagueGroupId = leagueGroupId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSeasonGroupId(Long seasonGroupId) {
		this.seasonGroupId = seasonGroupId;
	}

	public void setSeasonGroupName(String seasonGroupName) {
		this.seasonGroupName = seasonGroupName;
	}

	public void setSeasonId(Long seasonId) {
		this.seasonId = seasonId;
	}

	public void setShowName(String showName) {
		this.showName = showName;
	}

	public void setSort(Long sort) {
		this.sort = sort;
	}

	public void setSuperSeasonGroupId(Long superSeasonGroupId) {
		this.superSeasonGroupId = superSeasonGroupId;
	}

	public void setTeamCount(Long teamCount) {
		this.teamCount = teamCount;
	}

	public void setTeamList(List<SeasonTeamRank> teamList) {
		this.teamList = teamList;
	}

	/**
	 * The constructor SeasonGroupDao.readEntity calls, taking the ten stored columns in column
	 * order; seasonGroupName and teamList stay null and isChoice false.
	 */
	public SeasonGroup(Long seasonGroupId, Long superSeasonGroupId,
			Long leagueGroupId, Long seasonId, String showName, String remark,
			String historyName, String groupPhotoUrl, Long sort, Long teamCount) {
		this.seasonGroupId = seasonGroupId;
		this.superSeasonGroupId = superSeasonGroupId;
		this.leagueGroupId = leagueGroupId;
		this.seasonId = seasonId;
		this.showName = showName;
		this.remark = remark;
		this.historyName = historyName;
		this.groupPhotoUrl = groupPhotoUrl;
		this.sort = sort;
		this.teamCount = teamCount;
	}

	@Override
	public String toString() {
		// Leaves out isChoice; teamList is printed through the list's own toString.
		return "SeasonGroup{seasonGroupId=" + seasonGroupId
				+ ", superSeasonGroupId=" + superSeasonGroupId
				+ ", leagueGroupId=" + leagueGroupId + ", seasonId=" + seasonId
				+ ", showName='" + showName + "', remark='" + remark
				+ "', historyName='" + historyName + "', groupPhotoUrl='"
				+ groupPhotoUrl + "', sort=" + sort + ", teamCount=" + teamCount
				+ ", seasonGroupName='"
				+ seasonGroupName + "', teamList=" + teamList + "}";
	}

	/**
	 * The id alone is enough for equals and hashCode, so such an object can serve as a lookup key
	 * for the group with that id.
	 */
	public SeasonGroup(Long seasonGroupId) {
		this.seasonGroupId = seasonGroupId;
	}

	public SeasonGroup(String showName) {
		this.showName = showName;
	}

	
}
