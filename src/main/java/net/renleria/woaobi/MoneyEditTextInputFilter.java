/*
 * Limits money input in an EditText: a leading "." becomes "0.", and typing stops once the decimal
 * part holds decimalDigits digits.
 */
package net.renleria.woaobi;

import android.text.InputFilter;
import android.text.Spanned;

public class MoneyEditTextInputFilter implements InputFilter {

    public int decimalDigits;//保留小数点位数

    public static final int DEFAULT_DECIMAL_DIGITS = 2;

    public MoneyEditTextInputFilter() {
        this(DEFAULT_DECIMAL_DIGITS);
    }

    /**
     * @param decimalDigits
     * Limit numbers after decimal point.
     */
    public MoneyEditTextInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (dest.length() == 0 && source.equals(".")) {//判断第一个输入是否为"."，是的话则在前面先补0
            return "0.";
        }

        //找到小数点的位置
        String[] s = dest.toString().split("\\.");
        // With decimalDigits 2 and text "12.34", split gives ["12","34"], so input is rejected by
        // returning ""; "12." splits to ["12"], so input passes. Returning null keeps the typed
        // text as it is.
        if (s.length > 1 && s[1].length() == decimalDigits) {//判断输入框中小数点位数是否已经达到保留位数
            return "";
        }
        return null;
    }
}
