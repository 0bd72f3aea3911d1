/*
 * Holds a room ID, a user name and a wealth level and experience value, all as Strings, set
 * together by the one constructor. Unlike the param classes, it does not implement Serializable.
 */
package cn.alsafen.liveplus.bean.playroom;

/**
 * 主播实体
 */
public class HosterWealth {

	public String roomid;
	public String username;
	/**
	 * Level and experience are kept as text, so any numeric comparison needs parsing by the
	 * caller, and a non-numeric value is not rejected here.
	 */
	public String wealthlevel;
	public String wealthexp;

	/**
	 * All four arguments are Strings, so their order at the call site is not checked by the
	 * compiler.
	 */
	public HosterWealth(String roomid, String username, String wealthlevel,
			String wealthexp) {
		super();
		this.roomid = roomid;
		this.username = username;
		this.wealthlevel = wealthlevel;
		this.wealthexp = wealthexp;
	}

	public String getRoomid() {
		return roomid;
	}

	public String getUsername() {
		return username;
	}

	public String getWealthexp() {
		return wealthexp;
	}

	public String getWealthlevel() {
		return wealthlevel;
	}

	public void setRoomid(String roomid) {
		this.roomid = roomid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setWealthexp(String wealthexp) {
		this.wealthexp = wealthexp;
	}

	public void setWealthlevel(String wealthlevel) {
		this.wealthlevel = wealthlevel;
	}

}
