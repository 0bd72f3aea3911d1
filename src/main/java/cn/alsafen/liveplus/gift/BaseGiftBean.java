package cn.alsafen.liveplus.gift;

/**
 * What RewardLayout needs of a gift: who sent which gift, how many per send, how long its banner
 * stays, and the running combo count. Copies are made with clone.
 */
public abstract class BaseGiftBean implements Cloneable {

	private int theGiftCount;

	public abstract int getTheGiftId();

	public abstract void setTheGiftId(int gid);

	public abstract int getTheUserId();

	public abstract void setTheUserId(int uid);

	public abstract int getTheSendGiftSize();

	public abstract void setTheSendGiftSize(int size);

	/**
	 * @return how long, in milliseconds, the banner stays after the last send
	 */
	public abstract long getTheGiftStay();

	public abstract void setTheGiftStay(long stay);

	public int getTheGiftCount() {
		return theGiftCount;
	}

	public void setTheGiftCount(int count) {
		this.theGiftCount = count;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
