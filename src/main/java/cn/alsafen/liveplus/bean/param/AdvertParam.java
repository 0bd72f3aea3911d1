/*
 * Carries an advert location code and a device identifier, plus either a league ID or a schedule
 * ID, depending on which constructor builds it. The LOCATION_ constants supply the location codes,
 * which run one after another from 26203 to 26210.
 */
package cn.alsafen.liveplus.bean.param;

import java.io.Serializable;

public class AdvertParam implements Serializable {

	/**
	 * 首页
	 */
	public static final int LOCATION_HOME = 26203;
	/**
	 * 联赛
	 */
	public static final int LOCATION_LEAGUE = 26204;
	/**
	 * 赛程
	 */
	public static final int LOCATION_SCHEDULE = 26205;
	/**
	 * 赛事直播
	 */
	public static final int LOCATION_LIVE = 26206;
	/**
	 * 直播横幅
	 */
	public static final int LOCATION_LIVE_BANNER = 26207;
	/**
	 * 赛程页面暂停
	 */
	public static final int LOCATION_SCHEDULE_PAUSE = 26208;
	/**
	 * 闪屏广告
	 */
	public static final int LOCATION_SPLASH = 26209;
	/**
	 * 高清直播
	 */
	public static final int LOCATION_HIGH_LIVE = 26210;

	/**
	 * Meant to hold one of the LOCATION_ constants, but nothing in this class checks the value, so
	 * any int is accepted.
	 */
	public int location;//广告位置
	public String leagueId;//赛事ID
	public String scheduleId;//赛程ID
	public String equipmentUnique;//手机设备机器码，唯一

	public String getEquipmentUnique() {
		return equipmentUnique;
	}

	public String getLeagueId() {
		return leagueId;
	}

	public int getLocation() {
		return location;
	}

	public String getScheduleId() {
		return scheduleId;
	}

	public void setEquipmentUnique(String equipmentUnique) {
		this.equipmentUnique = equipmentUnique;
	}

	public void setLeagueId(String leagueId) {
		this.leagueId = leagueId;
	}

	public void setLocation(int location) {
		this.location = location;
	}

	public void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}

	/**
	 * Both leagueId and scheduleId stay null with this constructor.
	 */
	public AdvertParam(int location, String equipmentUnique) {
		super();
		this.location = location;
		this.equipmentUnique = equipmentUnique;
	}

	/**
	 * The middle string goes to leagueId, and scheduleId stays null.
	 */
	public AdvertParam(int location, String leagueId, String equipmentUnique) {
		super();
		this.location = location;
		this.leagueId = leagueId;
		this.equipmentUnique = equipmentUnique;
	}

	/**
	 * The trailing int i is never read. It only gives this constructor a signature distinct from
	 * the (int, String, String) one. Adding any int argument therefore routes the second string
	 * into scheduleId instead of leagueId, and leagueId stays null.
	 */
	public AdvertParam(int location, String scheduleId,
			String equipmentUnique, int i) {
		super();
		this.location = location;
		this.scheduleId = scheduleId;
		this.equipmentUnique = equipmentUnique;
	}

}
