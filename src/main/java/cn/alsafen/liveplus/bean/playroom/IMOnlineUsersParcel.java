package cn.alsafen.liveplus.bean.playroom;

import java.util.List;

/**
 * One page of a room's online users, from index start to stop, as the room socket sends it.
 */
public class IMOnlineUsersParcel {

	public int start;
	public int stop;
	public List<IMOnlineUsers> users;

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getStop() {
		return stop;
	}

	public void setStop(int stop) {
		this.stop = stop;
	}

	public List<IMOnlineUsers> getUsers() {
		return users;
	}

	public void setUsers(List<IMOnlineUsers> users) {
		this.users = users;
	}
}
