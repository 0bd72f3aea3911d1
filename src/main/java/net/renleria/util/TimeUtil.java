/*
 * Static helpers that parse date strings with SimpleDateFormat patterns and re-render them in
 * other patterns, label dates relative to today, shift Timestamps by whole days, and render
 * durations as clock text. A new formatter is built inside each call, so methods share no
 * formatter state; the only shared value is millisPerDay, read by the four Timestamp shifting
 * methods. String converters mostly answer with an empty string when parsing fails, and most Date
 * parsers answer null, after printing the stack trace. formatMatchTime and getDateDetail combine
 * mdhmCNFormat and hmFormat with a day comparison against today.
 */
package net.renleria.util;

import android.text.TextUtils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间相关工具类
 */
public class TimeUtil {

    /**
     * 毫秒与天数的转换
     */
    public static long millisPerDay = 24 * 60 * 60 * 1000;

    /**
     * Reduces the input to its leading yyyy-MM-dd text and compares it as a string with
     * AppUtils.sysTemFormat(); a match yields 今天 and anything else the 年月日 form, e.g. "2017-12-11
     * 08:00:00" on another day gives 2017年12月11日.
     */
    public static String dateIsToday(String lastPracticeTime) {
           String s = ymdFormat(lastPracticeTime);
        if (TextUtils.equals(s, AppUtils.sysTemFormat())) {
            return "今天";
        } else {
            // If the input had no leading date, s is empty here, ymdCNFormat fails to parse it,
            // and the result is empty.
            return ymdCNFormat(s);
        }
    }



    /**
     * 日期转换字符串
     * @param curDate 转换的日期
     * @param format 格式  e.g. yyyy-MM-dd 或 yyyy-MM-dd HH:mm:ss
     * @return 格式化后的时间
     */
    public static String dateToString(Date curDate, String format) {
        // Default locale and time zone apply; a malformed pattern makes the constructor throw
        // IllegalArgumentException, which is not caught.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(curDate);
    }

    /**
     * 格式化比赛时间
     *
     * @param matchTime 传入原本格式时间 e.g. 2017-12-12 00:00:00
     * @return 12月12日 00:00开始 or 明天09:00开始
     */
    public static String formatMatchTime(String matchTime) {


        //比赛日期文字  e.g. 12月12日 00:00
        String videoTimeFormat = mdhmCNFormat(matchTime);
        //比赛小时:分钟
        String videoHmFormat = hmFormat(matchTime);
        //比赛日期
        Date videoDate = getFormatDateYMD(matchTime);
        //第二天日期时间
        Calendar calendar = Calendar.getInstance();
        // Clearing the time fields makes date local midnight today, comparable with videoDate,
        // which getFormatDateYMD also parses to midnight of the match day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        //当前日期
        Date date = calendar.getTime();
        //明天日期
        calendar.add(Calendar.DATE, 1);
        // date2 is midnight tomorrow, so equality with videoDate means the match falls on the next
        // calendar day.
        Date date2 = calendar.getTime();

        // Example with today 2017-12-11: "2017-12-12 09:00:00" gives 明天09:00开始, "2017-12-15
        // 09:00:00" gives 12月15日 09:00开始, "2017-12-11 20:00:00" gives 20:00开始, and any earlier day
        // gives an empty string.
        if (date.before(videoDate)) {
            //比赛日期在当前日期的后面
            if (videoDate.equals(date2)) {
                //比赛日期是第二天
                return "明天" + videoHmFormat + "开始";
            } else {
                return videoTimeFormat + "开始";
            }
        } else if (date.equals(videoDate)) {
            //比赛日期是当前日期
            return videoHmFormat + "开始";
        } else {
            return "";
        }

    }


    /**
     * 获取当前系统的显示日期
     */
    public static Date getCurrentDate() {
        //简单时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // Formatting now to minute precision and parsing it back yields a Date whose seconds
            // and milliseconds are zero.
            return sdf.parse(getCurrentTimeHm());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails; callers must handle null.
        return null;
    }

    /**
     * 获取当前时间
     * yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date());
    }


    /**
     * 返回当前时间的年月日小时分钟
     */
    public static String getCurrentTimeHm() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(new Date());
    }


    /**
     * 基本样式
     * 09:00 开始 | 明天 09:00 开始 | 12月12日 00:00 开始
     */
    public static String getDateDetail(String dateString) {

        String dateCNFormat = mdhmCNFormat(dateString);
        String hmFormat = hmFormat(dateString);
        final Calendar nowDate = Calendar.getInstance();
        final Calendar otherDate = Calendar.getInstance();
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // parse reads only the leading yyyy-MM-dd of the text, so both calendars start at
            // local midnight; the HOUR, MINUTE and SECOND resets keep them there, and milliseconds
            // are already zero from parsing.
            nowDate.setTime(simpleDateFormat.parse(AppUtils.sysTemFormat()));
            nowDate.set(Calendar.HOUR, 0);
            nowDate.set(Calendar.MINUTE, 0);
            nowDate.set(Calendar.SECOND, 0);
            // Only the date part of dateString is read here; its time is shown through hmFormat
            // and mdhmCNFormat computed above.
            otherDate.setTime(simpleDateFormat.parse(dateString));
            otherDate.set(Calendar.HOUR, 0);
            otherDate.set(Calendar.MINUTE, 0);
            otherDate.set(Calendar.SECOND, 0);
        } catch (ParseException e) {
            e.printStackTrace();
            // A date string that does not start with yyyy-MM-dd, or an unparsable system date,
            // makes the method return null rather than text.
            return null;
        }

        // Whole-day difference between the two midnights, truncated toward zero; e.g. today
        // 2017-12-11 and "2017-12-12 09:00:00" give 86400000 / 86400000 = 1, so 明天 09:00 开始, while
        // past days give negative values and fall to the dated form.
        int day = (int) ((otherDate.getTimeInMillis() - nowDate.getTimeInMillis()) / 86400000L);

        if (day == 0) {
            return hmFormat + " 开始";
        } else if (day == 1) {
            return "明天 " + hmFormat + " 开始";
        } else {
            return dateCNFormat + " 开始";
        }
    }

    /**
     * 年月学习日期title文字
     * 2017-8 -> 2017年08月
     * @param
     *      dateString： 传入格式化后的时间格式  e.g.  2017-8
     */
    public static String getDateLabelString(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return "";
        }
        // Example: "2017-8" parses as August 2017 and renders 2017年08月; text that does not parse
        // is returned unchanged.
        Date date = getFormatDateByMonthString(dateString);
        if (null != date) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
            return simpleDateFormat.format(date);
        } else {
            return dateString;
        }
    }

    /**
     * 格式化 月学习日期
     * @param dateString e.g. 2017-8
     */
    public static Date getFormatDateByMonthString(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        try {
            // Parses the leading year and month; MM accepts one or two digits, so "2017-8" and
            // "2017-08" both give the first of that month at local midnight, and a failure prints
            // and falls through to null.
            return simpleDateFormat.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * 格式化悬停头的时间 2017年08月
     */
    public static Date getFormatDateByStickyDateString(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return null;
        }
        // Expects text such as 2017年08月 with those literal characters, read with the default
        // locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        try {
            return simpleDateFormat.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 先按 yyyy-MM 解析，成功后再尝试按 yyyy年MM月 解析
     */
    public static Date getFormatDateByString(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return null;
        }
        Date dateByMonthString = getFormatDateByMonthString(dateString);
        // The 年月 pattern is tried only after the yyyy-MM parse succeeded; for input such as
        // "2017-08" it throws at the 年 literal, the exception is printed, and the yyyy-MM result
        // is returned. Text that fails yyyy-MM returns null.
        if (null != dateByMonthString) {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
            try {
                return simpleDateFormat.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return dateByMonthString;
    }

    /**
     * 格式化时间戳
     */
    public static Date getFormatDateByTimeString(String timeString) {
        if (TextUtils.isEmpty(timeString)) {
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            // Needs the full date and time; "2017-12-12" alone fails and yields null, while
            // trailing text after the seconds is ignored.
            return simpleDateFormat.parse(timeString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 格式化 yyyy-MM-dd的时间
     * @param dateString 2017-07-01
     */
    public static Date getFormatDateYMD(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return null;
        }
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Any time part after the date is ignored, so the result is local midnight of that
            // day.
            return simpleDateFormat.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取时分秒
     * @param time  秒
     */
    static public String getHmsTime(int time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        // GMT keeps the device offset out, so the seconds render as a duration from the epoch:
        // 3725 gives 3725000 ms and 01:02:05. HH wraps after 24 hours, and time * 1000 is int
        // arithmetic, so inputs must stay within 2147483 seconds; the resulting Integer is
        // formatted as epoch milliseconds.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return simpleDateFormat.format(time * 1000);
    }

    /**
     * 获取当前的sql时间
     */
    public static Timestamp getNowTimestamp() {
        return new Timestamp(System.currentTimeMillis());
    }

    /**
     * 获取现在时间多少天后的时间
     *
     * @param num 多少天
     * @return 获取的时间
     */
    public static Timestamp getTimeAfterNow(int num) {
        // millisPerDay is a long, so num is widened and the product cannot overflow int; e.g. num
        // 3 adds 259200000 ms and a negative num moves backwards. Days are fixed 24-hour spans,
        // not calendar days.
        return new Timestamp(System.currentTimeMillis() + num * millisPerDay);
    }

    /**
     * 根据已有时间获取多少天后的时间
     *
     * @param timestamp 指定的时间
     * @param num       多少天
     * @return 获取的时间
     */
    public static Timestamp getTimeAfterTime(Timestamp timestamp, int num) {
        // Same arithmetic as getTimeAfterNow, starting from the given timestamp's millisecond
        // value.
        return new Timestamp(timestamp.getTime() + num * millisPerDay);
    }


    /**
     * 获取现在时间多少天前的时间
     *
     * @param num 多少天
     * @return 获取的时间
     */
    public static Timestamp getTimeBeforeNow(int num) {
        // Mirror of getTimeAfterNow, subtracting num spans of 86400000 ms.
        return new Timestamp(System.currentTimeMillis() - num * millisPerDay);
    }

    /**
     * 根据已有时间获取多少天前的时间
     *
     * @param timestamp 指定的时间
     * @param num       多少天
     * @return 获取的时间
     */
    public static Timestamp getTimeBeforeTime(Timestamp timestamp, int num) {
        return new Timestamp(timestamp.getTime() - num * millisPerDay);
    }



    /**
     * 获取指定格式的时间
     *
     * @param dateString 指定的时间
     * @return 获取的时间
     */
    public static String getTimeString(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return "";
        }
        // Example: "2017-12-12 09:30:00" becomes 12-12 09:30; input lacking the time part fails to
        // parse and is returned as given.
        Date date = getFormatDateByTimeString(dateString);
        if (null != date) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
            return simpleDateFormat.format(date);
        } else {
            return dateString;
        }
    }

    /**
     * 根据double位的文件时长（秒）获取格式化时长
     */
    public static String getVideoFormatTime(double time) {
        // Seconds are scaled to milliseconds and truncated by the cast, e.g. 1.5 becomes 1500 and
        // renders 00:01.
        return time == 0 ? "00:00" : getVideoFormatTime((long)(time * 1000));
    }


    /**
     * 把 2015-03-27 13:00:00 格式化为 13:00
     *
     * @param dateString 时间
     * @return 新的格式
     */
    public static String hmFormat(String dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm");

        Date date;
        String format = "";
        try {
            // The full date-time pattern is required; "2015-03-27" alone throws, the exception is
            // printed, and the empty string is returned.
            date = simpleDateFormat.parse(dateString);
            format = simpleDateFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return format;
    }

    /**
     * 把2015-03-27 13:00:00格式化为03月27日
     */
    public static String mdCNFormat(String dateString){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM月dd日");

        String date2Str = "";
        Date date;
        try {
            date = simpleDateFormat.parse(dateString);
            // Same parse and empty-on-failure rule as hmFormat; 2015-03-27 13:00:00 gives 03月27日.
            date2Str = simpleDateFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date2Str;
    }
    /**
     * 把2015-03-27 13:00:00格式化为03月27日 13:00
     */
    public static String mdhmCNFormat(String dateString){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM月dd日 HH:mm");

        String date2Str = "";
        Date date;
        try {
            date = simpleDateFormat.parse(dateString);
            // Supplies the dated label used by formatMatchTime and getDateDetail.
            date2Str = simpleDateFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date2Str;
    }
    /**
     * 把2015-03-27 13:00:00格式化为2015年03月
     */
    public static String ymCNFormat(String dateString){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy年MM月");

        String date2Str = "";
        Date date;
        try {
            date = simpleDateFormat.parse(dateString);
            date2Str = simpleDateFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date2Str;
    }

    /**
     * 把2015-03-27 13:00:00格式化为2015-03
     */
    public static String ymFormat(String dateString){
        // Empty or null input returns early; other input must carry the full date-time to produce
        // text.
        if (TextUtils.isEmpty(dateString)){
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM");

        String date2Str = "";
        Date date;
        try {
            date = simpleDateFormat.parse(dateString);
            date2Str = simpleDateFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date2Str;
    }

    /**
     * 把2015-03-27 13:00:00或2017-01-01格式化为2015年03月27日
     */
    public static String ymdCNFormat(String parseDate){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy年MM月dd日");

        String date2Str = "";
        Date date;
        try {
            // The date-only pattern reads the leading yyyy-MM-dd and ignores any time after it,
            // which is why both input forms work.
            date = simpleDateFormat.parse(parseDate);
            date2Str = simpleDateFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date2Str;
    }
    /**
     * 把 2015-03-27 13:00:00 或2017-01-01 格式化为 2015-03-27
     */
    public static String ymdFormat(String parseDate){
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        // The ParsePosition overload returns null instead of throwing, so unparsable text gives ""
        // without a stack trace; e.g. "2017-01-01 13:00:00" gives 2017-01-01.
        Date date = simpleDateFormat2.parse(parseDate, new ParsePosition(0));
        return date == null ? "" : simpleDateFormat2.format(date);
    }
    /**
     * 把2015-03-27 13:00:00
     * 格式化为2015-03-27的时间
     */
    public static String ymdFormat2(String dateString){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");

        String date2Str = "";
        Date date;
        try {
            // Unlike ymdFormat, the time part is required here; "2017-01-01" alone yields an empty
            // string.
            date = simpleDateFormat.parse(dateString);
            date2Str = simpleDateFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date2Str;
    }
    /**
     * 把2015-03-27 13:00:00
     * 格式化为2015.03.27的时间
     */
    public static String ymdFormatDian(String dateString){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy.MM.dd");

        String date2Str = "";
        Date date;
        try {
            date = simpleDateFormat.parse(dateString);
            // Example: 2015-03-27 13:00:00 gives 2015.03.27; failure yields an empty string.
            date2Str = simpleDateFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date2Str;
    }
    /**
     * 把2015-03-27 13:00:00格式化为2015年03月27日 13:00
     */
    public static String ymdhmCNFormat(String dateString){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

        String date2Str = "";
        Date date;
        try {
            date = simpleDateFormat.parse(dateString);
            date2Str = simpleDateFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date2Str;
    }
    /**
     * 把2015-03-27 13:00:00格式化为2015.03.27 13:00
     * 的时间
     */
    public static String ymdhmDianFormat(String dateString){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy.MM.dd HH:mm");

        String date2Str = "";
        Date date;
        try {
            date = simpleDateFormat.parse(dateString);
            date2Str = simpleDateFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date2Str;
    }


    /**
     * 获取到时分秒，精确到秒
     *
     * @param time:时间长度，毫秒为单位
     * @return xx:xx:xx格式，不足一小时为xx:xx
     */
    static public String getVideoFormatTime(long time) {
        // Example: 3725000 ms gives second 3725, then minute 62 and second 5, then hour 1 and
        // minute 2, rendered 01:02:05; without hours, 59999 ms renders 00:59.
        if (time == 0L) return "00:00";
        // Integer division drops milliseconds, so anything under 1000 ms renders 00:00; negative
        // input leaves every unit below 1 and also renders 00:00.
        long second = time / 1000;
        long minute;
        if (second >= 60) {
            minute = second / 60;
            second %= 60;
        } else {
            minute = 0;
        }
        long hour;
        if (minute >= 60) {
            hour = minute / 60;
            minute %= 60;
        } else {
            hour = 0;
        }

        StringBuilder sb = new StringBuilder();
        // The hour part appears only when nonzero and is padded to two digits; from 10 up it
        // prints as is, so 100 hours shows as 100:00:00.
        if (hour > 0) {
            if (hour > 9) {
                sb.append(hour);
            } else {
                sb.append("0");
                sb.append(hour);
            }
            sb.append(":");
        }
        if (minute > 0) {
            if (minute > 9) {
                sb.append(minute);
            } else {
                sb.append("0");
                sb.append(minute);
            }
        } else {
            sb.append("00");
        }
        sb.append(":");
        if (second > 0) {
            if (second > 9) {
                sb.append(second);
            } else {
                sb.append("0");
                sb.append(second);
            }
        }else{
            sb.append("00");
        }

        return sb.toString();
    }


}
