/*
 * Serializable holder for one integer count, read and written only through its getter and setter,
 * with no other logic.
 */
package cn.alsafen.liveplus.bean;

import java.io.Serializable;

public class LiveRoomHotEntry implements Serializable{

	private int totalHotCount;

	public int getTotalHotCount() {
		return totalHotCount;
	}

	public void setTotalHotCount(int totalHotCount) {
		this.totalHotCount = totalHotCount;
	}
}
