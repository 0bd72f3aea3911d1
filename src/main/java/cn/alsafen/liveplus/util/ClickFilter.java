package cn.alsafen.liveplus.util;

public class ClickFilter {
	public static final long	CLICK_INTERVAL_MS	= 1000L;

	public static long			lastClickTime;

	/**
	 * @return true if the time since the last click is at most one second
	 */
	public static boolean filter() {
		long nowTime = System.currentTimeMillis();
		long interval = nowTime - lastClickTime;
		// Stamped on every call, even filtered ones, so steady rapid taps stay filtered.
		lastClickTime = nowTime;
		LogUtil.infoTag("ClickFilter", "" + interval);
		return interval > CLICK_INTERVAL_MS ? false : true;

	}

}
