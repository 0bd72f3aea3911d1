/*
 * Carries the details of one gift sent in a room: the sender, the gift id and count, room
 * identifiers, the sender's levels and VIP type, the avatar, and two flags. It holds no logic.
 * Every field is public, and each getter or setter only reads or writes its field.
 */
package cn.alsafen.liveplus.bean.playroom;

public class SendGift {
	public String currentRoomid;
	public String date;
	public String fromUser;
	public int giftcount;
	public String giftid;
	public int manager_level;
	public String room_username;
	public String roomid;
	/**
	 * serial_count starts at 0, while richlevel here and vip_type below start at -1, so an object
	 * whose levels were never assigned reports -1 rather than 0.
	 */
	public int serial_count = 0;
	public String uid;
	public int richlevel = -1;
	//用户VIP类型
	public int vip_type = -1;
	
	/**
	 * Both boolean flags start false. Their accessors are is_mystery() and isAnchor(), and their
	 * setters are setIs_mystery and setAnchor.
	 */
	public boolean is_mystery = false;
	
	public String user_head_img;
	
	public boolean isAnchor = false;
	
	public String getCurrentRoomid() {
		return currentRoomid;
	}
	public String getDate() {
		return date;
	}
	public String getFromUser() {
		return fromUser;
	}
	public int getGiftcount() {
		return giftcount;
	}
	public String getGiftid() {
		return giftid;
	}
	public int getManager_level() {
		return manager_level;
	}
	public int getRichlevel() {
		return richlevel;
	}
	public String getRoom_username() {
		return room_username;
	}
	public String getRoomid() {
		return roomid;
	}
	public int getSerial_count() {
		return serial_count;
	}
	public String getUid() {
		return uid;
	}
	public String getUser_head_img() {
		return user_head_img;
	}
	public int getVip_type() {
		return vip_type;
	}
	/**
	 * This method shares its name with the field; Java keeps field and method names apart, so both
	 * resolve.
	 */
	public boolean is_mystery() {
		return is_mystery;
	}
	public boolean isAnchor() {
		return isAnchor;
	}
	public void setAnchor(boolean isAnchor) {
		this.isAnchor = isAnchor;
	}
	public void setCurrentRoomid(String currentRoomid) {
		this.currentRoomid = currentRoomid;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setFromUser(String fromUser) {
		this.fromUser = fromUser;
	}
	public void setGiftcount(int giftcount) {
		this.giftcount = giftcount;
	}
	public void setGiftid(String giftid) {
		this.giftid = giftid;
	}
	public void setIs_mystery(boolean is_mystery) {
		this.is_mystery = is_mystery;
	}
	public void setManager_level(int manager_level) {
		this.manager_level = manager_level;
	}
	public void setRichlevel(int richlevel) {
		this.richlevel = richlevel;
	}
	public void setRoom_username(String room_username) {
		this.room_username = room_username;
	}
	public void setRoomid(String roomid) {
		this.roomid = roomid;
	}
	public void setSerial_count(int serial_count) {
		this.serial_count = serial_count;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setUser_head_img(String user_head_img) {
		this.user_head_img = user_head_img;
	}
	public void setVip_type(int vip_type) {
		this.vip_type = vip_type;
	}
}
