package com.fenlero.immo;

import android.text.TextUtils;

/**
 * 参数检查：不满足时抛出 IllegalArgumentException，信息为调用方给出的说明
 */
public class Preconditions {

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void check(Object value, String message) {
        checkNotNull(value, message);
    }

    /**
     * 字符串不能为 null 或 ""
     */
    public static void check(String value, String message) {
        a(value, message);
    }

    public static void check(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * 字符串不能为 null 或 ""
     */
    public static void a(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void a(Object value, String message) {
        checkNotNull(value, message);
    }
}
