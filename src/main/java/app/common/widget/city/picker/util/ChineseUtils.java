package app.common.widget.city.picker.util;

/** Tells Chinese text from letters in the city and country lists. */
public class ChineseUtils {

    /** Whether the text holds a CJK ideograph. */
    public static boolean containsChinese(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (Character.UnicodeScript.of(text.codePointAt(i)) == Character.UnicodeScript.HAN) {
                return true;
            }
        }
        return false;
    }
}
