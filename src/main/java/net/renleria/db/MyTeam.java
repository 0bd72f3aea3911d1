/*
 * Holds a team record: a league id, Long fan and schedule counts, int flags for admin, CEO and fan
 * roles, two status strings, an optional TeamModel and an admin count. MyTeamDao persists the
 * league id, the two counts, the three flags and the two strings; team and adminCount live only in
 * memory. The class is Serializable, so a non-null team must also be Serializable or serialization
 * fails.
 */
package net.renleria.db;

import java.io.Serializable;

public class MyTeam implements Serializable{

	 public Long leagueId;
    public Long fansCount;
    public Long scheduleCount;
    /**
     * Int flags; MyTeamDao stores any nonzero value as 1 and reads NULL back as 0.
     */
    public int isTeamAdmin;
    public int isTeamCEO;
    public int isTeamFans;
    public String afterScheduleCount;
    public int adminCount;
    public TeamModel team;
    public String playerEnterTeamStatus;

	/**
	 * No-arg constructor that MyTeamDao uses before filling fields through setters.
	 */
	public MyTeam() {
	}

	public MyTeam(Long leagueId) {
        this.leagueId = leagueId;
    }

	/**
	 * Leaves team and adminCount at their defaults, null and 0.
	 */
	public MyTeam(Long leagueId, Long fansCount, Long scheduleCount, int isTeamAdmin, int isTeamCEO, int isTeamFans, String afterScheduleCount, String playerEnterTeamStatus) {
		this.leagueId = leagueId;
		this.fansCount = fansCount;
		this.scheduleCount = scheduleCount;
		this.isTeamAdmin = isTeamAdmin;
		this.isTeamCEO = isTeamCEO;
		this.isTeamFans = isTeamFans;
		this.afterScheduleCount = afterScheduleCount;
		this.playerEnterTeamStatus = playerEnterTeamStatus;
	}

	public int getAdminCount() {
		return adminCount;
	}

	public String getAfterScheduleCount() {
		return afterScheduleCount;
	}

	public Long getFansCount() {
		return fansCount;
	}

	public int getIsTeamAdmin() {
		return isTeamAdmin;
	}

	public int getIsTeamCEO() {
		return isTeamCEO;
	}

	public int getIsTeamFans() {
		return isTeamFans;
	}

	public Long getLeagueId() {
		return leagueId;
	}

	public String getPlayerEnterTeamStatus() {
		return playerEnterTeamStatus;
	}

	public Long getScheduleCount() {
		return scheduleCount;
	}

	public TeamModel getTeam() {
		return team;
	}

	public void setAdminCount(int adminCount) {
		this.adminCount = adminCount;
	}

	public void setAfterScheduleCount(String afterScheduleCount) {
		this.afterScheduleCount = afterScheduleCount;
	}

	public void setFansCount(Long fansCount) {
		this.fansCount = fansCount;
	}

	public void setIsTeamAdmin(int isTeamAdmin) {
		this.isTeamAdmin = isTeamAdmin;
	}

	public void setIsTeamCEO(int isTeamCEO) {
		this.isTeamCEO = isTeamCEO;
	}

	public void setIsTeamFans(int isTeamFans) {
		this.isTeamFans = isTeamFans;
	}

	public void setLeagueId(Long leagueId) {
		this.leagueId = leagueId;
	}

	public void setPlayerEnterTeamStatus(String playerEnterTeamStatus) {
		this.playerEnterTeamStatus = playerEnterTeamStatus;
	}

	public void setScheduleCount(Long scheduleCount) {
		this.scheduleCount = scheduleCount;
	}

	public void setTeam(TeamModel team) {
		this.team = team;
	}
}
