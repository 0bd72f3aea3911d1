package net.renleria.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.regex.Pattern;


/**
 * String helpers of the app: resource strings read through the application context, null-safe
 * display values, gender and number conversions.
 */
public class StringUtil {

    /** Longest team name (in characters) that the create and edit screens accept. */
    public static final int MAX_NAME_LENGTH = 20;

    private static final String[] CHINESE_NUMBERS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * Reads the string resource through the application context, formatted with args if any.
     */
    public static String getStringId(int resId, Object... args) {
        Context context = ContextUtils.getContext();
        if (args == null || args.length == 0) {
            return context.getString(resId);
        }
        return context.getString(resId, args);
    }

    /**
     * Colours the text from start to its end with the given colour resource.
     */
    public static SpannableString getSpannableString(int start, String text, int colorRes, Context context) {
        SpannableString spannableString = new SpannableString(text);
        if (start >= 0 && start < text.length()) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                    start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s) || "null".equals(s);
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** The value as text, "" for null. */
    public static String nullStrReturn(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** The value as text, "0" for null or empty. */
    public static String nullStrReturnZero(Object value) {
        if (value == null || TextUtils.isEmpty(String.valueOf(value)) || "null".equals(String.valueOf(value))) {
            return "0";
        }
        return String.valueOf(value);
    }

    /** A non-zero count is shown with a plus sign ("+3"); zero or null shows "0". */
    public static String integerIsZero(Integer value) {
        if (value == null || value == 0) {
            return "0";
        }
        return value > 0 ? "+" + value : String.valueOf(value);
    }

    /** "name(count)". */
    public static String getParentheses(String name, Object count) {
        return name + "(" + nullStrReturnZero(count) + ")";
    }

    /** Counts from ten thousand on are shown in 万 with one decimal. */
    public static String getNumConversionText(Object num) {
        long n;
        try {
            n = Long.parseLong(nullStrReturnZero(num));
        } catch (NumberFormatException e) {
            return nullStrReturn(num);
        }
        if (n < 10000) {
            return String.valueOf(n);
        }
        return String.format(java.util.Locale.getDefault(), "%.1f万", n / 10000f);
    }

    /** Keeps the digits of a value like "180cm" ("180"). */
    public static String splitString(String s) {
        if (s == null) {
            return "0";
        }
        String digits = s.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? "0" : digits;
    }

    public static boolean myIsNumeric(String s) {
        return s != null && Pattern.compile("[0-9]+").matcher(s).matches();
    }

    /** Parses an int, 0 when the text is empty or not a number. */
    public static int fromStr(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** "男" → "1", "女" → "2", anything else → "". */
    public static String genderConversionNum(String gender) {
        if ("男".equals(gender)) {
            return "1";
        }
        if ("女".equals(gender)) {
            return "2";
        }
        return "";
    }

    /** "1" → "男", "2" → "女", anything else → "". */
    public static String genderConversionChinese(String sex) {
        if ("1".equals(sex)) {
            return "男";
        }
        if ("2".equals(sex)) {
            return "女";
        }
        return "";
    }

    public static boolean isAllowLength(String name) {
        return name != null && name.trim().length() > 0 && name.length() <= MAX_NAME_LENGTH;
    }

    /** Cuts a name to n characters followed by "..". */
    private static String cut(String s, int n) {
        if (s == null) {
            return "";
        }
        return s.length() > n ? s.substring(0, n) + ".." : s;
    }

    public static String subStr(String s) {
        return cut(s, 10);
    }

    public static String sub5Str(String s) {
        return cut(s, 5);
    }

    public static String sub4Str(String s) {
        return cut(s, 4);
    }

    /** The items joined with ",". */
    public static String getString(List<String> list) {
        return join(list, ",");
    }

    public static String join(List list, String separator) {
        if (list == null) {
            return "";
        }
        return TextUtils.join(separator, list);
    }

    private static Paint textPaint(float sp) {
        Paint paint = new Paint();
        paint.setTextSize(sp * ContextUtils.getContext().getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    /** Height in px of the text at 14sp. */
    public static int getStringHeighth(String s) {
        Rect rect = new Rect();
        String text = s == null ? "" : s;
        textPaint(14).getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    /** Width in px of a team name at 14sp. */
    public static int getTeamNameWidth(String name) {
        return (int) Math.ceil(textPaint(14).measureText(name == null ? "" : name));
    }

    /** 1 → "一", ... 10 → "十", beyond that the digits. */
    public static String getChineNum(int num) {
        if (num >= 0 && num < CHINESE_NUMBERS.length) {
            return CHINESE_NUMBERS[num];
        }
        return String.valueOf(num);
    }

    /** Period label of a match part: "第1节" .. "第4节", then "加时1", "加时2", ... */
    public static String getPartStr(int part, String matchFormat) {
        return part <= 4 ? "第" + part + "节" : "加时" + (part - 4);
    }

    /** Period label with a Chinese numeral: "第一节" .. "第四节", then "加时1", ... */
    public static String getChineNum(int part, String matchFormat) {
        return part <= 4 ? "第" + getChineNum(part) + "节" : "加时" + (part - 4);
    }

    /** English period label: "Q1" .. "Q4", then "OT1", ...; "" without a part. */
    public static String getEnNum(Integer part, String matchFormat) {
        if (part == null || part <= 0) {
            return "";
        }
        return part <= 4 ? "Q" + part : "OT" + (part - 4);
    }

    /** League admin types: 1 creator, 2 admin, 3 recorder. */
    public static String getAdminTypeName(String adminType) {
        if ("1".equals(adminType)) {
            return "创建者";
        }
        if ("2".equals(adminType)) {
            return "管理员";
        }
        if ("3".equals(adminType)) {
            return "记录员";
        }
        return "";
    }

    /** Labels of the team data rows of the water mark, in the order the rows are built. */
    public static String content(String matchFormat, int i) {
        String[] labels = {"两分", "三分", "罚球", "前场篮板", "后场篮板", "助攻", "抢断", "盖帽", "失误", "犯规"};
        return i >= 0 && i < labels.length ? labels[i] : "";
    }

    /** Column labels of a user's schedule list: score, rebounds, assists, steals, blocks. */
    public static String formPosition(String scheduleType, int i) {
        String[] labels = {"得分", "篮板", "助攻", "抢断", "盖帽"};
        return i >= 0 && i < labels.length ? labels[i] : "";
    }

    /** The player's record line: time, opponent, value and name of the record. */
    public static String setMostValue(String time, int value, String name, String teamName) {
        return time + " 对阵 " + nullStrReturn(teamName) + " " + value + nullStrReturn(name);
    }

    /** The referee line: since when, and how many matches. */
    public static String setConference(String time, int value) {
        return time + " 起执裁 " + value + " 场";
    }

    /** The countries of assets/cities.json, each with its provinces: read once by initLeagueLocationFilter. */
    public static List<net.renleria.mvp.screeningLeague.ChoiceLeagueData> leagueLocations;

    /** Reads the place filter's countries from assets/cities.json, once. */
    public static void initLeagueLocationFilter() {
        if (leagueLocations != null) {
            return;
        }
        try (java.io.InputStream in = ContextUtils.getContext().getAssets().open("cities.json")) {
            java.io.Reader reader = new java.io.InputStreamReader(in, "UTF-8");
            leagueLocations = new com.google.gson.Gson().fromJson(reader,
                    new com.google.gson.reflect.TypeToken<List<net.renleria.mvp.screeningLeague.ChoiceLeagueData>>() {}.getType());
        } catch (java.io.IOException e) {
            leagueLocations = new java.util.ArrayList<>();
        }
    }

    /** The place rows of the filter of the given type (the type-th country): "全国" first, then its provinces. */
    public static List<net.renleria.mvp.screeningLeague.ChoicePopupItem> formType(int type) {
        List<net.renleria.mvp.screeningLeague.ChoicePopupItem> items = new java.util.ArrayList<>();
        net.renleria.mvp.screeningLeague.ChoicePopupItem all = new net.renleria.mvp.screeningLeague.ChoicePopupItem();
        all.setType(2);
        all.value = "全国";
        items.add(all);
        if (leagueLocations != null && type >= 1 && type <= leagueLocations.size()
                && leagueLocations.get(type - 1).getCitylist() != null) {
            for (net.renleria.mvp.screeningLeague.ChoicePopupItem place : leagueLocations.get(type - 1).getCitylist()) {
                place.setType(2);
                items.add(place);
            }
        }
        return items;
    }
}
