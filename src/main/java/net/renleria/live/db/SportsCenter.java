/*
 * Holds one sports venue: its id, its name and the id of the league it belongs to, all as nullable
 * wrappers. SportsCenterDao reads and writes these three fields as the columns of its table, and
 * the class can be passed through Java serialization.
 */
package net.renleria.live.db;

import java.io.Serializable;

public class SportsCenter implements Serializable{
    /** 场馆ID */
    public Long sportCenterId;

    /** 场馆名称 */
    public String sportsCenterName;

    /** 联赛id */
    public Long leagueId;

	public Long getLeagueId() {
		return leagueId;
	}

	public Long getSportCenterId() {
		return sportCenterId;
	}

	public String getSportsCenterName() {
		return sportsCenterName;
	}

	public void setLeagueId(Long leagueId) {
		this.leagueId = leagueId;
	}

	public void setSportCenterId(Long sportCenterId) {
		this.sportCenterId = sportCenterId;
	}

	public void setSportsCenterName(String sportsCenterName) {
		this.sportsCenterName = sportsCenterName;
	}

	@Override
	public String toString() {
		return "SportsCenter [sportCenterId=" + sportCenterId
				+ ", sportsCenterName=" + sportsCenterName + ", leagueId="
				+ leagueId + "]";
	}

	public SportsCenter() {
	}

	public SportsCenter(String sportsCenterName) {
		this.sportsCenterName = sportsCenterName;
	}

	public SportsCenter(Long sportCenterId) {
		this.sportCenterId = sportCenterId;
	}

	/**
	 * The argument order matches the column order that SportsCenterDao.readEntity reads, so any of
	 * the three can arrive as null from a NULL column.
	 */
	public SportsCenter(Long sportCenterId, String sportsCenterName, Long leagueId) {
		this.sportCenterId = sportCenterId;
		this.sportsCenterName = sportsCenterName;
		this.leagueId = leagueId;
	}

}
