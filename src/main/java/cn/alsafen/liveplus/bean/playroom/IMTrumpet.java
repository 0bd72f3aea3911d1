/*
 * Plain mutable holder of four strings (a message, a room, a room user name and a user name), each
 * with a getter and setter.
 */
package cn.alsafen.liveplus.bean.playroom;

public class IMTrumpet {
	private String msg;
	private String room;
	private String room_username;
	private String user_name;

	public String getMsg() {
		return msg;
	}

	public String getRoom_username() {
		return room_username;
	}

	/**
	 * The room field is reached through the name roomid, so getRoomid and setRoomid read and write
	 * room.
	 */
	public String getRoomid() {
		return room;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setRoom_username(String room_username) {
		this.room_username = room_username;
	}

	public void setRoomid(String roomid) {
		this.room = roomid;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

}
