package net.renleria.util;

import java.util.regex.Pattern;

/**
 * Login name checks: mainland mobile number or e-mail address.
 */
public class HqFormatService {

    public static boolean isPhone(String text) {
        return text != null && Pattern.matches("1\\d{10}", text);
    }

    public static boolean isEmailOrPhone(String text) {
        return isPhone(text) || (text != null && Pattern.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+", text));
    }
}
