/*
 * Collects search criteria as public fields: a live type, a team ID list, a league ID, a start and
 * end time, and a type. There is no declared constructor, so every field starts null until its
 * setter runs or the field is assigned directly.
 */
package cn.alsafen.liveplus.bean.param;

import java.io.Serializable;
import java.util.List;

public class LiveRecordFilterParam implements Serializable {

	public String liveType;//直播类型
	/**
	 * Stays null, not empty, until a list is supplied.
	 */
	public List<String> teamIdList;// 根据选择的球队tid查询
	public String league;// 根据选择的赛事id查询
	/**
	 * Times are kept as plain strings, and no format is checked or parsed in this class.
	 */
	public String startTime;// 搜索的开赛时间
	public String endTime;// 搜索的完赛时间
	public String type;// 根据选择的赛事有无直播或录像查询

	public String getEndTime() {
		return endTime;
	}

	public String getLeague() {
		return league;
	}

	public String getLiveType() {
		return liveType;
	}

	public String getStartTime() {
		return startTime;
	}

	public List<String> getTeamIdList() {
		return teamIdList;
	}

	public String getType() {
		return type;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setLeague(String league) {
		this.league = league;
	}

	public void setLiveType(String liveType) {
		this.liveType = liveType;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	/**
	 * Stores the caller's list reference itself rather than a copy, so later changes to that list
	 * show through this object.
	 */
	public void setTeamIdList(List<String> teamIdList) {
		this.teamIdList = teamIdList;
	}

	public void setType(String type) {
		this.type = type;
	}

}
