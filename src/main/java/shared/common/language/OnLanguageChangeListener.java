package shared.common.language;

import java.util.Locale;

/** Told by LanguageUtils when the app's chosen language or the system language changes. */
public interface OnLanguageChangeListener {

    void onAppLocaleChange(Locale oldLocale, Locale newLocale);

    void onSystemLocaleChange(Locale oldLocale, Locale newLocale);
}
