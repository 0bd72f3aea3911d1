package net.renleria.live.model;

/**
 * 记录scheduleServerStatus,
 * before      before直播记录是未开始的
 * on          on直播记录开赛了未同步
 * after       after直播记录结束了未同步
 * uploaded    uploaded直播记录原来后台就有
 *
 */
public class ScheduleLiveStatus {
	/**
	 * Status strings compared by value, so callers must use equals, not ==.
	 */
	public static String BEFORE = "before";
	public static String ON = "on";
	public static String AFTER = "after";
	public static String UPLOADED = "uploaded";
	
}
