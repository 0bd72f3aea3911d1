/*
 * Wraps the default MMKV store in static helpers. The typed put overloads write values, and the
 * getters read them back with either a caller-supplied or a fixed default. A set of shared key
 * names keeps callers on the same keys.
 */
package net.renleria.util;

import com.tencent.mmkv.MMKV;

public class MMKVUtil {

    /**
     * Fetched once when the class loads, so MMKV must be initialized before this class is first
     * used.
     */
    public static MMKV mmkv = MMKV.defaultMMKV();

    /**
     * Each overload picks the MMKV encode variant from the static type of value, so a value should
     * be read back with the getter of the matching type.
     */
    public static void put(String key, int value){
        mmkv.encode(key,value);
    }

    public static void put(String key, long value){
        mmkv.encode(key,value);
    }

    public static void put(String key, float value){
        mmkv.encode(key,value);
    }

    public static void put(String key, double value){
        mmkv.encode(key,value);
    }

    public static void put(String key, String value){
        mmkv.encode(key,value);
    }

    public static void put(String key, boolean value){
        mmkv.encode(key,value);
    }

    public static int getInt(String key, int defaultValue){
        return mmkv.decodeInt(key,defaultValue);
    }

    public static long getLong(String key, long defaultValue){
        return mmkv.decodeLong(key,defaultValue);
    }

    public static float getFloat(String key, float defaultValue){
        return mmkv.decodeFloat(key,defaultValue);
    }

    public static double getDouble(String key, double defaultValue){
        return mmkv.decodeDouble(key,defaultValue);
    }

    /**
     * A missing key yields an empty string, not null. Use the two-argument overload to choose
     * another default.
     */
    public static String getString(String key){
        return mmkv.decodeString(key, "");
    }

    /**
     * A missing key reads as false.
     */
    public static boolean getBoolean(String key){
        return mmkv.decodeBool(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue){
        return mmkv.decodeBool(key, defaultValue);
    }

    public static String getString(String key, String defaultValue){
        return mmkv.decodeString(key, defaultValue);
    }

    /**
     * removeValueForKey drops whatever value is stored under key, whatever its type.
     */
    public static void removeString(String key){
        mmkv.removeValueForKey(key);
    }

    /**
     * Stored data is found by these exact strings, so changing a string here orphans entries
     * already written under the old one.
     */
    public static final String KEY_USER_CAREER = "userCareer";
    public static final String KEY_CURRENT_UID = "currentUid";
    public static final String KEY_WECHAT_CODE = "weChatCode";
    public static final String KEY_WOAO_TOKEN = "woao_token";
    public static final String KEY_DEBUG ="debug";
    public static final String KEY_RELEASE ="release";
    public static final String KEY_PRE ="pre";
    public static final String KEY_DOWNLOAD_CONFIG_FLOW ="download_config_flow";
    public static final String KEY_LOADED_HIGH_TIP ="loaded_high_tip";
    public static final String KEY_HIGH_LIVE_GUIDE ="high_live_guide";
    public static final String KEY_HIGH_LIVE_BDLOCATION ="high_live_bdlocation";



}
