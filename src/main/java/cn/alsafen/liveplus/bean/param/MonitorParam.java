/*
 * Bundles a user string, a studio number and a monitored-keyword ID into one serializable
 * parameter. The constructor sets all three fields.
 */
package cn.alsafen.liveplus.bean.param;

import java.io.Serializable;

public class MonitorParam implements Serializable {

	public String user;
	/**
	 * Kept as an int, so an unset studio reads as 0 rather than null.
	 */
	public int studio;
	public String id;// 监控关键词ID

	public MonitorParam(String user, int studio, String id) {
		super();
		this.user = user;
		this.studio = studio;
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public int getStudio() {
		return studio;
	}

	public String getUser() {
		return user;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setStudio(int studio) {
		this.studio = studio;
	}

	public void setUser(String user) {
		this.user = user;
	}

}
