package net.renleria.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shows a time ("yyyy-MM-dd HH:mm:ss", seconds optional) of a feed item relative to now: just now,
 * minutes or hours ago, yesterday, or the date.
 */
public class DynamicChange {

    private final Context context;

    private final String time;

    public DynamicChange(Context context, String time) {
        this.context = context;
        this.time = time;
    }

    public DynamicChange(String time) {
        this(null, time);
    }

    static Date parse(String time) {
        if (time == null) {
            return null;
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public String changeMatchTime() {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < 60 * 1000L) {
            return context != null ? context.getString(net.renleria.R.string.just_now) : "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(then, yesterday)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        if (then.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** A match time as today / tomorrow / yesterday with the hour, else the date and hour. */
    public static String showTimeFormat(String matchTime) {
        Date date = parse(matchTime);
        if (date == null) {
            return matchTime == null ? "" : matchTime;
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String hour = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        Calendar day = Calendar.getInstance();
        if (sameDay(then, day)) {
            return "今天 " + hour;
        }
        day.add(Calendar.DAY_OF_YEAR, 1);
        if (sameDay(then, day)) {
            return "明天 " + hour;
        }
        day.add(Calendar.DAY_OF_YEAR, -2);
        if (sameDay(then, day)) {
            return "昨天 " + hour;
        }
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
