package cn.alsafen.liveplus.bean.playroom;

/**
 * Request of the room socket ("get online users") for a page of viewers: from index start, count
 * users.
 */
public class IMGetViewers {

	public int start;
	public int count;

	public IMGetViewers(int start, int count) {
		this.start = start;
		this.count = count;
	}
}
