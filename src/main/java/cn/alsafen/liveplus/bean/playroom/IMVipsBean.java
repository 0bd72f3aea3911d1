/*
 * Holds one VIP list entry: uid, name, avatar, VIP expiry, room number, pendant, level and live
 * state. The expiry and the level are both kept as Strings, so any date or numeric handling
 * happens outside this class.
 */
package cn.alsafen.liveplus.bean.playroom;

public class IMVipsBean {

	public String uid;
	public String user_name;
	public String user_head_img;
	/**
	 * The name is spelled vip_exprie_timestamp and the accessors keep that spelling, so search for
	 * it as written.
	 */
	public String vip_exprie_timestamp;
	public String room_num;
	public String pendant;
	public String uLevel;
	public boolean is_live;

	/**
	 * The bean is-prefix rule is applied to a field already named is_live, which yields isIs_live.
	 */
	public boolean isIs_live() {
		return is_live;
	}

	public void setIs_live(boolean is_live) {
		this.is_live = is_live;
	}

	public String getPendant() {
		return pendant;
	}

	public void setPendant(String pendant) {
		this.pendant = pendant;
	}

	public String getuLevel() {
		return uLevel;
	}

	public void setuLevel(String uLevel) {
		this.uLevel = uLevel;
	}

	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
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
	public String getVip_exprie_timestamp() {
		return vip_exprie_timestamp;
	}
	public void setVip_exprie_timestamp(String vip_exprie_timestamp) {
		this.vip_exprie_timestamp = vip_exprie_timestamp;
	}
	public String getRoom_num() {
		return room_num;
	}
	public void setRoom_num(String room_num) {
		this.room_num = room_num;
	}
}
