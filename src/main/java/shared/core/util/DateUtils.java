package shared.core.util;

import net.renleria.util.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers of the newer screens. The formats they share with the older screens
 * (hmFormat, ymdFormatDian, mdCNFormat, getDateDetail, ...) are TimeUtil's, inherited.
 * Dates arrive from the server as "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtils extends TimeUtil {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static Date parse(String dateString, String pattern) {
        if (dateString == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateString);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String reformat(String dateString, String pattern) {
        Date date = parse(dateString, FULL);
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 2015-03-27 13:00:00 -> 2015年03月27日 */
    public static String ymdCNFormat2(String dateString) {
        return reformat(dateString, "yyyy年MM月dd日");
    }

    /** 2015-03-27 13:00:00 -> 03月27日 周五 */
    public static String getDateWeek(String dateString) {
        Date date = parse(dateString, FULL);
        if (date == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date) + " " + WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** The server date in the given pattern; the text itself when it is not a full date. */
    public static String getTimeInfo(String dateString, String pattern) {
        Date date = parse(dateString, FULL);
        return date == null ? dateString : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 2024, 3 -> 2024-03 */
    public static String formatDateStrAddZero(int year, int month) {
        return String.format(Locale.CHINA, "%d-%02d", year, month);
    }

    /** 2024, 3, 7 -> 2024-03-07 */
    public static String formatDateStrAddZero(int year, int month, int day) {
        return String.format(Locale.CHINA, "%d-%02d-%02d", year, month, day);
    }

    /** 2024, 3, 7 -> 2024年03月07日 */
    public static String formatDateStrAddZeroCN(int year, int month, int day) {
        return String.format(Locale.CHINA, "%d年%02d月%02d日", year, month, day);
    }

    /** The date strip of the schedule list: "yyyy-MM-dd" from six days ago (today at index 6) to six days ahead. */
    public static List<String> getDateList() {
        List<String> dates = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -6);
        for (int i = 0; i < 13; i++) {
            dates.add(format.format(c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    public static String getCurrentTimeYmd() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** Whether a "yyyy-MM-dd" (or "yyyy-M-d") date is today. */
    public static boolean isToday(String date) {
        Date d = parse(date, "yyyy-MM-dd");
        return d != null && getCurrentTimeYmd().equals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d));
    }

    /** "yyyy-MM-dd" (or "yyyy-M-d") -> 周X */
    public static String getWeek(String date) {
        Date d = parse(date, "yyyy-MM-dd");
        if (d == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Birthday "yyyy-MM-dd" from an 18-digit identity card number; "" for any other text. */
    public static String getBirthdayForIdCardStr(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return "";
        }
        return idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
    }

    /**
     * Whether an action time is not a wall-clock timestamp (before 2000-01-01): such values are
     * offsets in milliseconds from the start of the recording.
     */
    public static boolean invalidTimestamp(Long time) {
        return time == null || time < 946684800000L;
    }

    /** 3725 -> 01:02:05 */
    public static String convertSecondsToHMS(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** A millisecond timestamp as HH:mm */
    public static String timestampToHM(Long time) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
    }

    /** The current moment for file names: yyyyMMddHHmmss */
    public static String currentDate() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /** The current wall-clock time of the zone, as milliseconds of a local date-time reading. */
    public static long getTimeZoneTimestampMillis(String timeZoneId) {
        SimpleDateFormat zoned = new SimpleDateFormat(FULL, Locale.CHINA);
        zoned.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        Date date = parse(zoned.format(new Date()), FULL);
        return date == null ? System.currentTimeMillis() : date.getTime();
    }

    public static String getCurrentTimeHM() {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
    }

    /** 3725 -> 01:02:05 */
    public static String getHmsTime(int seconds) {
        return convertSecondsToHMS(seconds);
    }

    public static long getCurrentTimestampMillis() {
        return System.currentTimeMillis();
    }

    /** "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") -> milliseconds; 0 when unreadable. */
    public static long dateToTimestamp(String dateString) {
        Date date = parse(dateString, FULL);
        if (date == null) {
            date = parse(dateString, "yyyy-MM-dd");
        }
        return date == null ? 0 : date.getTime();
    }

    /** Whether two millisecond timestamps fall on the same day. */
    public static boolean isSameDate(long first, long second) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(new Date(first)).equals(format.format(new Date(second)));
    }

    /** Whether now lies between the two server dates. */
    public static boolean insideTwoDate(String start, String end) {
        long now = System.currentTimeMillis();
        return dateToTimestamp(start) <= now && now <= dateToTimestamp(end);
    }
}
