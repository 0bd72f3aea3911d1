/*
 * Holds one entry of the online-user list: name, avatar, uid, room number, pendant and rich level,
 * all as Strings with plain getters and setters.
 */
package cn.alsafen.liveplus.bean.playroom;

/**
 * 您上线的第一时间，我会推送所有在线用户名单给您
 */
public class IMOnlineUsers {

	public String user_name;
	public String user_head_img;
	public String uid;
	public String room_num;
	public String pendant;
	/**
	 * A String here, while other beans keep the rich level as an int, so parse it before any
	 * numeric comparison.
	 */
	public String rich_level;

	public String getRich_level() {
		return rich_level;
	}

	public void setRich_level(String rich_level) {
		this.rich_level = rich_level;
	}

	public String getPendant() {
		return pendant;
	}

	public void setPendant(String pendant) {
		this.pendant = pendant;
	}

	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public String getUser_head_img() {
		return user_head_img;
	}
	public void setUser_head_img(String user_head_img) {
		this.user_head_img = user_head_img;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getRoom_num() {
		return room_num;
	}
	public void setRoom_num(String room_num) {
		this.room_num = room_num;
	}
}
