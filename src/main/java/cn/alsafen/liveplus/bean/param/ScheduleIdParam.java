/*
 * Holds a schedule ID and, optionally, a league ID for a request. The one-argument constructor
 * leaves the league ID unset.
 */
package cn.alsafen.liveplus.bean.param;

import java.io.Serializable;

public class ScheduleIdParam implements Serializable {

	public String scheduleId;//赛程ID
	public String leagueId;//赛事ID

	public String getLeagueId() {
		return leagueId;
	}

	public String getScheduleId() {
		return scheduleId;
	}

	public void setLeagueId(String leagueId) {
		this.leagueId = leagueId;
	}

	public void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}

	/**
	 * leagueId stays null with this constructor, so readers of getLeagueId must allow for that.
	 */
	public ScheduleIdParam(String scheduleId) {
		super();
		this.scheduleId = scheduleId;
	}

	/**
	 * Both arguments are Strings, so swapping them at a call site still compiles and silently
	 * exchanges the IDs.
	 */
	public ScheduleIdParam(String scheduleId, String leagueId) {
		super();
		this.scheduleId = scheduleId;
		this.leagueId = leagueId;
	}

}
