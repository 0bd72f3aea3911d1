package shared.core.picker.date.format;

import java.util.Locale;

/** The texts of the date wheels: 2024年, 03月, 07日. */
public class DateFormatter {

    public String formatYear(int year) {
        return year + "年";
    }

    public String formatMonth(int month) {
        return String.format(Locale.CHINA, "%02d月", month);
    }

    public String formatDay(int day) {
        return String.format(Locale.CHINA, "%02d日", day);
    }
}
