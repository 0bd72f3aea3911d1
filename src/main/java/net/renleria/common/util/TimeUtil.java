/*
 * Creates Timestamps for now or for a given time shifted by whole days, each day counted as
 * exactly 24 hours.
 */
package net.renleria.common.util;

import java.sql.Timestamp;

public class TimeUtil {
	
	/**
	 * Because this is a long, howManyDays * oneDayTimeMills is computed in long arithmetic, so
	 * large day counts do not overflow int; negative days shift the other way.
	 */
	private static long oneDayTimeMills = 1000L * 60 * 60 * 24;
	
	public static Timestamp getNowTimestamp(){
		return new Timestamp(System.currentTimeMillis());
	}
	//得到现在的时间向前howManyDays天
	public static Timestamp getTimeBeforeNow(int howManyDays){
		return new Timestamp(System.currentTimeMillis() - howManyDays * oneDayTimeMills);
	}
	//得到现在的时间向后howManyDays天
	public static Timestamp getTimeAfterNow(int howManyDays){
		return new Timestamp(System.currentTimeMillis() + howManyDays * oneDayTimeMills);
	}
	//得到time的时间向前howManyDays天
	public static Timestamp getTimeBeforeTime(Timestamp time, int howManyDays){
		return new Timestamp(time.getTime() - howManyDays * oneDayTimeMills);
	}
	//得到time时间向后howManyDays天
	public static Timestamp getTimeAfterTime(Timestamp time, int howManyDays){
		return new Timestamp(time.getTime() + howManyDays * oneDayTimeMills);
	}
}
