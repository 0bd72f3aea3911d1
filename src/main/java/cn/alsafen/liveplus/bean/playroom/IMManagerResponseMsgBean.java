/*
 * Plain mutable holder of two integer levels and three strings, each read and written through a
 * matching getter and setter.
 */
package cn.alsafen.liveplus.bean.playroom;

public class IMManagerResponseMsgBean {
	private int level;
	private String manager;
	private int manager_level;
	private String uid;
	private String user_name;

	public int getLevel() {
		return level;
	}

	public String getManager() {
		return manager;
	}

	/**
	 * This accessor pair keeps the underscore of its field name, unlike the pair for user_name
	 * below.
	 */
	public int getManager_level() {
		return manager_level;
	}

	public String getUid() {
		return uid;
	}

	/**
	 * The user_name field is exposed as getUsername/setUsername, so bean-style property lookup
	 * sees it as username rather than user_name.
	 */
	public String getUsername() {
		return user_name;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setManager(String manager) {
		this.manager = manager;
	}

	public void setManager_level(int manager_level) {
		this.manager_level = manager_level;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUsername(String username) {
		this.user_name = username;
	}

}
