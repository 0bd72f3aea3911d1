/*
 * Holds a user's name, room id and client type as plain mutable fields. The field starts at "1",
 * but the only constructor overwrites it, so no instance keeps that default after construction.
 */
package cn.alsafen.liveplus.bean.playroom;

public class User {
	private String  roomid;
	private String clienttype="1";
	private String username;
	
	public User(String username, String roomid, String clienttype) {
		this.username = username;
		this.roomid = roomid;
		this.clienttype = clienttype;
	}

	public String getClienttype() {
		return clienttype;
	}

	public String getRoomid() {
		return roomid;
	}

	public String getUsername() {
		return username;
	}

	public void setClienttype(String clienttype) {
		this.clienttype = clienttype;
	}

	public void setRoomid(String roomid) {
		this.roomid = roomid;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
