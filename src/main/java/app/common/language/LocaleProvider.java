package app.common.language;

import java.util.Locale;

/** The languages the app offers (codes zh, en, hk, tw of the language page). */
public class LocaleProvider {

    public static Locale getSimplifiedChineseLocale() {
        return Locale.SIMPLIFIED_CHINESE;
    }

    public static Locale getEnglishLocale() {
        return Locale.ENGLISH;
    }

    public static Locale getHKChineseLocale() {
        return new Locale("zh", "HK");
    }

    public static Locale getTraditionalChineseLocale() {
        return Locale.TRADITIONAL_CHINESE;
    }
}
