package com.fenlero.immo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class DateUtils {

    /**
     * 毫秒时间转为 yyyy-MM-dd HH:mm:ss
     */
    public static String a(long timeInMilliseconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(timeInMilliseconds));
    }
}
