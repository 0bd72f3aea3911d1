package net.renleria.util;

/**
 * MD5 of a text (a password before it is sent), as lower-case hex.
 */
public class MD5Util {

    public String getMD5ofStr(String str) {
        return MD5Tool.getMD5Str(str).toLowerCase();
    }
}
