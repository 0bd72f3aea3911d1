/*
 * Holds four string fields describing a win, the user and room involved and the prize name. It has
 * no declared constructor, so every field is null until set, and it does not implement
 * Serializable.
 */
package cn.alsafen.liveplus.bean.playroom;

public class IMAYuanWinBean {

	/**
	 * The only field here without a comment of its own; it is read and written like the others
	 * with no checks.
	 */
	public String snatch_name;
	public String user_name;// 用户名称
	public String user_room;// 用户房间号
	public String z_name;// 中奖礼物名称

	public String getSnatch_name() {
		return snatch_name;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getUser_room() {
		return user_room;
	}

	public String getZ_name() {
		return z_name;
	}

	public void setSnatch_name(String snatch_name) {
		this.snatch_name = snatch_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setUser_room(String user_room) {
		this.user_room = user_room;
	}

	public void setZ_name(String z_name) {
		this.z_name = z_name;
	}
}
