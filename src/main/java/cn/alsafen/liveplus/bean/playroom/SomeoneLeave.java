/*
 * Holds one leave notice for a room: the user's name, the room number, a rich level and an
 * allusers value, all kept as strings.
 */
package cn.alsafen.liveplus.bean.playroom;

public class SomeoneLeave {
	public String username;
	public String room_num;
	public String richlevel;
	public String allusers;
	
	
	/**
	 * This is the only constructor, so every instance is created by passing all four values,
	 * though any of them may be null.
	 */
	public SomeoneLeave(String username, String room_num, String richlevel,
			String allusers) {
		super();
		this.username = username;
		this.room_num = room_num;
		this.richlevel = richlevel;
		this.allusers = allusers;
	}
	public String getAllusers() {
		return allusers;
	}
	public String getRichlevel() {
		return richlevel;
	}
	public String getRoom_num() {
		return room_num;
	}
	public String getUsername() {
		return username;
	}
	public void setAllusers(String allusers) {
		this.allusers = allusers;
	}
	public void setRichlevel(String richlevel) {
		this.richlevel = richlevel;
	}
	public void setRoom_num(String room_num) {
		this.room_num = room_num;
	}
	public void setUsername(String username) {
		this.username = username;
	}
}
