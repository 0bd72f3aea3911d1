package net.renleria.util;

import java.util.regex.Pattern;

/**
 * Checks of what users type: passwords, numbers, id card numbers, Macau/Hong Kong phones.
 */
public class PatternUtil {

    /** 6 to 16 letters or digits. */
    public static boolean pwdIsPass(String pwd) {
        return pwd != null && Pattern.matches("[A-Za-z0-9]{6,16}", pwd);
    }

    public static boolean isNumeric(String str) {
        return str != null && Pattern.matches("[0-9]+", str);
    }

    /** A mainland id card number: 15 digits, or 17 digits and a digit or X. */
    public static boolean isIdNum(String idNum) {
        return idNum != null && Pattern.matches("(\\d{15})|(\\d{17}[0-9Xx])", idNum);
    }

    /** A Macau (6xxxxxxx) or Hong Kong (5/6/9xxxxxxx) mobile number: 8 digits. */
    public static boolean isPhoneFromAomenOrHK(String phone) {
        return phone != null && Pattern.matches("[569]\\d{7}", phone);
    }
}
