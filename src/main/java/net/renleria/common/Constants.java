/*
 * Holds app-wide keys, flags and web addresses, plus helpers that turn timestamps and dates into
 * display text or compare them. The web addresses after H5_BASE_URL are built once, when the class
 * loads, from flags read through MMKVUtil. The time helpers compare against the current clock and
 * use shared SimpleDateFormat instances, and the age helpers work by year and day-of-year.
 */
package net.renleria.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import net.renleria.util.MMKVUtil;

public class Constants {
    public final static String WECHAT_SERVICE_URL = "https://work.weixin.qq.com/kfid/";

    public final static String START_LOCAL_SCREEN_KEY = "start_local_screen";
    public final static String LOCAL_SCREEN_KEY = "local_screen";
    public final static String CURRENT_SCHEDULE_ID_KEY = "current_scheduleId";
    public static final String CURRENT_CONNECT_WIFI_KEY = "current_connect_wifi";
    public static final String MESSAGE_ACTION = "net.renleria.message";
    /**
     * Mutable static flags, unlike the constants around them; any code may change them at run
     * time.
     */
    public static boolean LOCAL_SCREEN_ENABLED = false;
    public static boolean WIFI_CONNECTED = false;
    // True while the home screen (NewHomeActivity) exists, that is while the app runs.
    public static boolean isHomeActivityAlive = false;
    public static final String LIVE_DB_NAME = "live.db";

    public static final String WECHAT_SPECIAL_URL_FORMAT = "special/wechat/%s.html";
    //隐私条款
    public static final String PRIVACY_TITLE = "隐私条款";
    //服务条款
    public static final String SERVICE_TITLE = "服务条款";

    public static final String PRIVACY_URL = "http://m.court.example/explain?type=yinsi";

    public static final String SERVICE_URL = "http://m.court.example/explain?type=fuwu";

    public static final String TEAM_URL_PREFIX = "http://www.court.example/mb/team/";

    public static final String H5_SUBJECT_URL = "https://h5.court-live.example?subjectId=";

    //产品下载
    public static final String APP_DOWNLOAD_TITLE = "产品下载";
    public static final String APP_DOWNLOAD_URL = "http://www.court-app.example/app";
    public static final String ABOUT_URL = "http://info.court.example/info/about.html";

    // web page host, switched to the pre-release or test server by the stored flags
    public static final String H5_BASE_URL = MMKVUtil.getBoolean("pre") ? "http://m.pre.court.example/"
            : MMKVUtil.getBoolean("debug") ? "http://m.test.court.example/" : "http://m.court.example/";
    /**
     * These addresses are concatenated at class load, so they all follow the host chosen above.
     */
    public static final String PERMISSION_URL = H5_BASE_URL + "explain?type=permission";
    public static final String SDK_URL = H5_BASE_URL + "explain?type=sdk";
    public static final String MINORS_URL = H5_BASE_URL + "explain?type=minors";
    public static final String WITHDRAW_PRIVACY_URL = H5_BASE_URL + "explain?type=withdrawYinsi";
    /** The agreement shown before withdrawing earnings to WeChat. */
    public static final String WITHDRAW_URL = H5_BASE_URL + "explain?type=withdraw";
    public static final String LEAGUE_URL_PREFIX = H5_BASE_URL + "league?leagueId=";
    public static final String SCHEDULE_DETAIL_URL_PREFIX = H5_BASE_URL + "schedule/detail?scheduleId=";
    public static final String CUSTOM_PAGE_URL = H5_BASE_URL + "customPage?pageId=129";
    public static final String SCHEDULE_STATISTICS_URL_PREFIX = H5_BASE_URL + "schedule/dataStatistics?scheduleId=";
    public static final String WITHDRAW_EXPLAIN_URL = H5_BASE_URL + "explain?type=tixian";
    public static final String SNAP_INVITE_URL = H5_BASE_URL + "snap/invite?";
    public static final String SNAP_DETAIL_URL_PREFIX = H5_BASE_URL + "snap/detail?liveId=";


    /**
     * Rounds down within the first band that fits: under a minute gives seconds, then minutes,
     * hours, days, and weeks below 28 days; older times are shown in full at UTC+8. For example,
     * 90,000 ms ago gives "1分钟前"; a null input returns null.
     */
    public static String dateDistanceFromNow(Long date) {
        if (date == null) return null;
        long timerange = new Date(System.currentTimeMillis()).getTime() - date;
        if (timerange < 60 * 1000) {
            return timerange / 1000 + "秒前";
        } else if (timerange < 60 * 60 * 1000) {
            return timerange / 1000 / 60 + "分钟前";
        } else if (timerange < 24 * 60 * 60 * 1000) {
            return timerange / 60 / 60 / 1000 + "小时前";
        } else if (timerange < 7 * 24 * 60 * 60 * 1000) {
            return timerange / 1000 / 60 / 60 / 24 + "天前";
        } else if (timerange < 4 * 7 * 24 * 60 * 60 * 1000L) {
            return timerange / 1000 / 60 / 60 / 24 / 7 + "周前";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return sdf.format(date);
    }

    public static String getCircleNumber(int id) {
        // Prefixes 1 to the id padded to six digits: id 42 gives "1000042", while a seven-digit id
        // such as 1234567 gives "11234567".
        return String.format("1%06d", id);
    }

    /**
     * These formats use the device's default time zone, unlike the fixed UTC+8 in
     * dateDistanceFromNow.
     */
    public static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");
    public static SimpleDateFormat MONTH_DAY_TIME_FORMAT = new SimpleDateFormat("MM月dd日 HH:mm");
    public static SimpleDateFormat MONTH_DAY_WEEK_FORMAT = new SimpleDateFormat("MM月dd日 E");
    public static SimpleDateFormat MONTH_DAY_WEEK_TIME_FORMAT = new SimpleDateFormat("MM月dd日 E HH:mm");
    /** Battle and notification times: sdft a full date and time (also parsed back), sdfh the time of day. */
    public static SimpleDateFormat sdft = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static SimpleDateFormat sdfh = new SimpleDateFormat("HH:mm");
    /** The day headers of the battle and achievement lists: month, day and weekday. */
    public static SimpleDateFormat sdfmw = new SimpleDateFormat("MM月dd日 E");

    /** A birthday stored as text ("yyyy-MM-dd"): null or unreadable text gives -1. */
    public static int getAge(String birthday) {
        if (birthday == null) return -1;
        try {
            // A date in the future passes the parse and then throws IllegalArgumentException from
            // getAge(Date); only a parse failure becomes -1.
            return getAge(DATE_FORMAT.parse(birthday));
        } catch (java.text.ParseException e) {
            return -1;
        }
    }

    /**
     * Returns -1 for null and throws for a future date. Otherwise it takes the year difference and
     * subtracts one if this year's day-of-year has not reached the birth's. For example, born 30
     * years ago on day 200 with today as day 150 gives 30 - 1 = 29.
     */
    public static int getAge(Date birthday) {
        Calendar birth;
        Calendar now;
        birth = Calendar.getInstance();
        now = Calendar.getInstance();
        if (birthday != null) {
            Date nows = (new Date());
            now.setTime(nows);
            birth.setTime(birthday);
            if (birth.after(now)) {
                throw new IllegalArgumentException("Can't be born in the future");
            }
        } else
            return -1;

        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);


        int dayOfYearNow = now.get(Calendar.DAY_OF_YEAR);
        int dayOfYearBirth = birth.get(Calendar.DAY_OF_YEAR);

        if (dayOfYearNow < dayOfYearBirth) {
            age--;
        }

        return age;
    }

    /**
     * Checks the day-of-year match first, without comparing years, so any time on today's calendar
     * day returns 1, even an earlier one. Other earlier times throw, null returns -1, and later
     * times get the same year arithmetic as getAge with the two operands in the same order.
     */
    public static int pastTime(Date setTime) {
        Calendar birth;
        Calendar now;
        birth = Calendar.getInstance();
        now = Calendar.getInstance();
        if (setTime != null) {
            Date nows = (new Date());
            now.setTime(nows);
            birth.setTime(setTime);
            int dayOfYearNow = now.get(Calendar.DAY_OF_YEAR);
            int dayOfYearBirth = birth.get(Calendar.DAY_OF_YEAR);
            if (dayOfYearNow == dayOfYearBirth) {
                return 1;
            }
            if (birth.before(now)) {
                throw new IllegalArgumentException("Can't set past time");
            }
        } else
            return -1;

        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);


        int dayOfYearNow = now.get(Calendar.DAY_OF_YEAR);
        int dayOfYearBirth = birth.get(Calendar.DAY_OF_YEAR);

        if (dayOfYearNow < dayOfYearBirth) {
            age--;
        }

        return age;
    }


    /**
     * Returns -1 when start is before end, 1 when after, and 0 when they are equal or either one
     * is null.
     */
    public static int starTimeAndEndTime(Date startTime, Date endTime) {
        Calendar startCalendar;
        Calendar endCalendar;
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        if (startTime != null && endTime != null) {

            startCalendar.setTime(startTime);
            endCalendar.setTime(endTime);
            if (startCalendar.equals(endCalendar)) {
                return 0;
            } else if (startCalendar.before(endCalendar)) {
                return -1;
            } else if (startCalendar.after(endCalendar)) {
                return 1;
            }
        } else
            return 0;
        return 0;

    }


    /**
     * With one date null, the other is shown in full. If end is less than four minutes after
     * start, including when end is earlier, no divider is shown. Under an hour the divider shows
     * only the end's time, and beyond that its month, day and time. For example, a 10-minute gap
     * gives "HH:mm" of the end date, and a 3-minute gap gives null.
     */
    public static String twoDateDivider(Date startDate, Date endDate) {

        if (endDate == null && startDate == null) {
            return null;
        }
        if (endDate == null) {
            return DATE_TIME_FORMAT.format(startDate);
        }
        if (startDate == null) {
            return DATE_TIME_FORMAT.format(endDate);
        }

        long startTime = startDate.getTime();
        long endTime = endDate.getTime();
        long diff = endTime - startTime;
        long time = 60 * 60 * 1000;
        if (diff < 4 * 60 * 1000)
            return null;
        else if (diff < time)
            return TIME_FORMAT.format(endDate);
        else
            return MONTH_DAY_TIME_FORMAT.format(endDate);
    }
}
