package shared.core.util;

/** Checks on typed numbers. */
public class PasswordUtils {

    /** Whether the text is a whole number, such as "12" or "-3". */
    public static boolean isInteger(String text) {
        return text != null && text.matches("-?\\d+");
    }
}
