package app.common.language;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.icu.text.Transliterator;
import android.os.LocaleList;

import java.util.Locale;

import shared.common.language.OnLanguageChangeListener;

/**
 * The app's language: follows the system unless the user picked one on the language page; the
 * pick is kept in SharedPreferences and applied to every context the app attaches. Texts written
 * in simplified Chinese are shown in traditional characters when a traditional locale is chosen.
 */
public class LanguageUtils {

    private static final String PREFS = "app_language";
    private static final String KEY_LANGUAGE = "language";

    private static Application application;
    private static Locale systemLocale = systemLocale();
    private static OnLanguageChangeListener languageListener;
    private static Transliterator toTraditional;

    private static Locale systemLocale() {
        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
        return locales.isEmpty() ? Locale.getDefault() : locales.get(0);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Locale savedLocale(Context context) {
        String tag = prefs(context).getString(KEY_LANGUAGE, null);
        return tag == null ? null : Locale.forLanguageTag(tag);
    }

    /** Wraps a base context so its resources use the app language. */
    public static Context attach(Context base) {
        Locale locale = savedLocale(base);
        if (locale == null) {
            return base;
        }
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }

    public static void init(Application app) {
        application = app;
        systemLocale = systemLocale();
        app.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                Locale old = systemLocale;
                systemLocale = systemLocale();
                if (!old.equals(systemLocale) && languageListener != null) {
                    languageListener.onSystemLocaleChange(old, systemLocale);
                }
                if (savedLocale(application) != null) {
                    apply(application, getAppLanguage(application));
                }
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    public static void setOnLanguageListener(OnLanguageChangeListener listener) {
        languageListener = listener;
    }

    @SuppressWarnings("deprecation")
    private static void apply(Context context, Locale locale) {
        Locale.setDefault(locale);
        for (Context c : new Context[]{context, application}) {
            if (c == null) {
                continue;
            }
            Resources resources = c.getResources();
            Configuration config = resources.getConfiguration();
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }

    private static boolean change(Context context, Locale newLocale, String tag) {
        Locale old = getAppLanguage(context);
        boolean saved = tag == null ? prefs(context).edit().remove(KEY_LANGUAGE).commit()
                : prefs(context).edit().putString(KEY_LANGUAGE, tag).commit();
        apply(context, newLocale);
        if (!old.equals(newLocale) && languageListener != null) {
            languageListener.onAppLocaleChange(old, newLocale);
        }
        return saved;
    }

    public static boolean setAppLanguage(Context context, Locale locale) {
        return change(context, locale, locale.toLanguageTag());
    }

    /** Back to following the system language. */
    public static boolean clearAppLanguage(Context context) {
        return change(context, systemLocale(), null);
    }

    public static boolean isSystemLanguage(Context context) {
        return savedLocale(context) == null;
    }

    public static Locale getAppLanguage(Context context) {
        Locale locale = context == null ? null : savedLocale(context);
        return locale == null ? systemLocale : locale;
    }

    /** zh, en, hk or tw: the codes of the language page. */
    private static String code(Locale locale) {
        if ("en".equals(locale.getLanguage())) {
            return "en";
        }
        if ("zh".equals(locale.getLanguage())) {
            if ("HK".equals(locale.getCountry()) || "MO".equals(locale.getCountry())) {
                return "hk";
            }
            if ("TW".equals(locale.getCountry()) || "Hant".equals(locale.getScript())) {
                return "tw";
            }
            return "zh";
        }
        return locale.getLanguage();
    }

    public static String getAppLanguageStr(Context context) {
        return code(getAppLanguage(context));
    }

    public static String getSystemLanguageStr(Context context) {
        return code(systemLocale());
    }

    /** The app language as a language tag, e.g. zh-CN, for the Accept-Language of the web pages. */
    public static String getLocaleStr() {
        return getAppLanguage(application).toLanguageTag();
    }

    public static boolean isEnglish() {
        return "en".equals(getAppLanguage(application).getLanguage());
    }

    private static boolean isTraditional() {
        String code = code(getAppLanguage(application));
        return "hk".equals(code) || "tw".equals(code);
    }

    /** A text of the code (simplified Chinese) in the app language's characters. */
    public static String handleLanguageText(String text) {
        if (text == null || !isTraditional()) {
            return text;
        }
        if (toTraditional == null) {
            toTraditional = Transliterator.getInstance("Hans-Hant");
        }
        return toTraditional.transliterate(text);
    }

    public static String handleLanguageText(int resId) {
        return handleLanguageText(application.getString(resId));
    }
}
