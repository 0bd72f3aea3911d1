/*
 * Holds the values of one league group as a plain Serializable bean. It has nine fields that are
 * public and also reachable through getters and setters, and no logic beyond assigning them.
 */
package net.renleria.live.db;

import java.io.Serializable;

/**
 * Serializable works here because every field is a Long or a String, both of which are
 * serializable themselves.
 */
public class LeagueGroup  implements Serializable {

    /**
     * All fields use wrapper types, so null means no value. Being public, they can be changed
     * directly without going through the setters.
     */
    public Long leagueGroupId;

    public Long superLeagueGroupId;

    public Long leagueId;

    public String leagueGroupName;

    public String showName;

    public String remark;
    
    public String historyName;
    
    public String groupPhotoUrl;
    
    public Long   sort;

    public String getGroupPhotoUrl() {
		return groupPhotoUrl;
	}

	public void setGroupPhotoUrl(String groupPhotoUrl) {
		this.groupPhotoUrl = groupPhotoUrl;
	}

	public String getHistoryName() {
		return historyName;
	}

	public void setHistoryName(String historyName) {
		this.historyName = historyName;
	}

	/**
	 * Leaves every field null.
	 */
	public LeagueGroup() {
    }

    /**
     * Sets only leagueGroupId; the other eight fields stay null.
     */
    public LeagueGroup(Long leagueGroupId) {
        this.leagueGroupId = leagueGroupId;
    }

    /**
     * Assigns the arguments in field order. historyName, groupPhotoUrl and sort come after remark,
     * so positional calls must keep that order, because several String parameters sit next to each
     * other and a swap would still compile.
     */
    public LeagueGroup(Long leagueGroupId, Long superLeagueGroupId, Long leagueId, String leagueGroupName,
                       String showName, String remark,
                       String historyName,String groupPhotoUrl,Long sort) {
        this.leagueGroupId = leagueGroupId;
        this.superLeagueGroupId = superLeagueGroupId;
        this.leagueId = leagueId;
        this.leagueGroupName = leagueGroupName;
        this.showName = showName;
        this.remark = remark;
        this.historyName = historyName;
        this.groupPhotoUrl = groupPhotoUrl;
        this.sort = sort;
    }
    public Long getSort() {
		return sort;
	}

	public void setSort(Long sort) {
		this.sort = sort;
	}

	public Long getLeagueGroupId() {
        return leagueGroupId;
    }

    public void setLeagueGroupId(Long leagueGroupId) {
        this.leagueGroupId = leagueGroupId;
    }

    public Long getSuperLeagueGroupId() {
        return superLeagueGroupId;
    }

    public void setSuperLeagueGroupId(Long superLeagueGroupId) {
        this.superLeagueGroupId = superLeagueGroupId;
    }

    public Long getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Long leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueGroupName() {
        return leagueGroupName;
    }

    public void setLeagueGroupName(String leagueGroupName) {
        this.leagueGroupName = leagueGroupName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    /**
     * @return the remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * @param remark the remark to set
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

}
