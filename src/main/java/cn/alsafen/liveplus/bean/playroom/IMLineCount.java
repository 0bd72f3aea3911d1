package cn.alsafen.liveplus.bean.playroom;

/**
 * A room's viewer count from the room socket; the second count is -1 when the app builds one from
 * the login reply.
 */
public class IMLineCount {

	public int count;
	public int realCount;

	public IMLineCount(int count, int realCount) {
		this.count = count;
		this.realCount = realCount;
	}

	public int getCount() {
		return count;
	}
}
