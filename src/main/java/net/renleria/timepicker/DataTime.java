/*
 * Static helpers for "yyyy-MM-dd" dates: parsing text to a Date, formatting today, the day after a
 * given date or tomorrow, and mapping a date's weekday to a Monday-based index or to Chinese
 * names. The three weekday methods share one path. An empty string means the current moment; other
 * text is parsed by getDateByStr2, and then Calendar's weekday is switched to the result.
 */
package net.renleria.timepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DataTime {
	/**
	 * Unlike Calendar, where Sunday is 1 and Saturday is 7, this numbering starts at Monday = 0
	 * and ends at Sunday = 6. For example, Calendar.SATURDAY (7) gives 5.
	 */
	public static int getNum(String datestr) {// 根据传入的日期返回对应的数字。请参阅getDayofweek
		Calendar calendar = Calendar.getInstance();
		if (datestr.equals("")) {
			calendar.setTime(new Date(System.currentTimeMillis()));
		} else {
			calendar.setTime(new Date(DataTime.getDateByStr2(datestr).getTime()));
		}
		int day = 0;
		switch (calendar.get(Calendar.DAY_OF_WEEK)) {
		case (Calendar.MONDAY):
			day = 0;
			break;
		case (Calendar.TUESDAY):
			day = 1;
			break;
		case (Calendar.WEDNESDAY):
			day = 2;
			break;
		case (Calendar.THURSDAY):
			day = 3;
			break;
		case (Calendar.FRIDAY):
			day = 4;
			break;
		case (Calendar.SATURDAY):
			day = 5;
			break;
		case (Calendar.SUNDAY):
			day = 6;
			break;
		}
		return day;
	}

	public static String getDayofweek(String datestr) {// 根据传入的日期返回对应的字符串。例如星期六。
		Calendar calendar = Calendar.getInstance();
		if (datestr.equals("")) {
			calendar.setTime(new Date(System.currentTimeMillis()));
		} else {
			calendar.setTime(new Date(DataTime.getDateByStr2(datestr).getTime()));

		}
		String day = "";
		// DAY_OF_WEEK is always 1 to 7, so one of the seven cases always replaces the empty
		// default.
		switch (calendar.get(Calendar.DAY_OF_WEEK)) {
		case (Calendar.MONDAY):
			day = "星期一";
			break;
		case (Calendar.TUESDAY):
			day = "星期二";
			break;
		case (Calendar.WEDNESDAY):
			day = "星期三";
			break;
		case (Calendar.THURSDAY):
			day = "星期四";
			break;
		case (Calendar.FRIDAY):
			day = "星期五";
			break;
		case (Calendar.SATURDAY):
			day = "星期六";
			break;
		case (Calendar.SUNDAY):
			day = "星期日";
			break;
		}
		return day;
	}

	

	/**
	 * Formats the current moment in the default time zone.
	 */
	public static String getSystemTime() {

		Date date = Calendar.getInstance().getTime();

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

		String dateStr = formatter.format(date);

		return dateStr;

	}

	public static String daysNext(Date date) {

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

		Calendar calendar = Calendar.getInstance();

		calendar.setTime(date);

		// Calendar.add carries into month and year, so the last day of a year yields the first day
		// of the next.
		calendar.add(Calendar.DAY_OF_YEAR, 1);

		return formatter.format(calendar.getTime());

	}

	/**
	 * Parses the text at local midnight in the default time zone. On a ParseException it prints
	 * the trace and returns null. The formatter is lenient by default, so out-of-range parts roll
	 * over instead of failing.
	 */
	public static Date getDateByStr2(String sDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = formatter.parse(sDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 获取明天的日期
	 */
	public static String tomorrow() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

		Calendar calendar = Calendar.getInstance();
        // Starts from the current moment, so the result equals daysNext applied to now.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
		return formatter.format(calendar.getTime());
	}

	

	// 根据传入的日期返回对应的周几。例如六。
	public static String getDayofweekNum(String datestr) {
		Calendar calendar = Calendar.getInstance();
		if (datestr.equals("")) {
			calendar.setTime(new Date(System.currentTimeMillis()));
		} else {
			calendar.setTime(new Date(DataTime.getDateByStr2(datestr).getTime()));

		}
		String day = "";
		// Gives only the numeral, 一 to 日, which matches the last character of each name from
		// getDayofweek.
		switch (calendar.get(Calendar.DAY_OF_WEEK)) {
		case (Calendar.MONDAY):
			day = "一";
			break;
		case (Calendar.TUESDAY):
			day = "二";
			break;
		case (Calendar.WEDNESDAY):
			day = "三";
			break;
		case (Calendar.THURSDAY):
			day = "四";
			break;
		case (Calendar.FRIDAY):
			day = "五";
			break;
		case (Calendar.SATURDAY):
			day = "六";
			break;
		case (Calendar.SUNDAY):
			day = "日";
			break;
		}
		return day;
	}
}
