/*
 * Keeps ten string parameters (a channel id, a first-activation time and eight extension fields)
 * in static fields, with ExtendParamCache behind them. Each getter reads its key from
 * ExtendParamCache.getExtendParam and returns that value until the matching setter has run. After
 * that, the getter returns the in-memory field without reading the cache. Each setter adds its key
 * to setParamKeys, writes the field and passes the value to saveExtendParam. setFirstActivateTime
 * is the exception: it takes milliseconds, stores whole seconds as text and ignores negative
 * input. All state is static and shared by every caller in the process.
 */
package com.norrinix.loader;

import com.fenlero.immo.DateUtils;
import com.fenlero.immo.Logger;

import java.util.HashSet;
import java.util.Set;

/**
 * 扩展参数接口类，参数值保存在内部存储中。
 */
public class ExtendParamSetter {
    public static final String TAG = "ExtendParamSetter";

    // 扩展参数的键定义
    public static final String firstActivateTimeKey = "firstActivateTime";
    /**
     * Each key string is used both as the ExtendParamCache key and as the marker stored in
     * setParamKeys.
     */
    public static final String channelIdKey = "channelId";
    public static final String ext1Key = "ext1";
    public static final String ext2Key = "ext2";
    public static final String ext3Key = "ext3";
    public static final String ext4Key = "ext4";
    public static final String ext5Key = "ext5";
    public static final String ext6Key = "ext6";
    public static final String ext7Key = "ext7";
    public static final String ext8Key = "ext8";

    /**
     * Holds the same ten keys, with ext1 to ext8 first and channel id and first-activation time
     * last.
     */
    public static final String[] allKeys = {ext1Key, ext2Key, ext3Key, ext4Key, ext5Key,
            ext6Key, ext7Key, ext8Key, channelIdKey, firstActivateTimeKey};

    //存放已经调用过set接口的key，调用get时不再从缓存读取
    public static final Set<String> setParamKeys = new HashSet<>();
    //当前的参数值
    public static String channelId = "";
    /**
     * Holds whole seconds as decimal text once written by setFirstActivateTime; for example
     * 1234567 ms is stored as "1234".
     */
    public static String firstActivateTime = "";
    public static String ext1 = "";
    public static String ext2 = "";
    public static String ext3 = "";
    public static String ext4 = "";
    public static String ext5 = "";
    public static String ext6 = "";
    public static String ext7 = "";
    public static String ext8 = "";

    /**
     * A null value produces the text "identifier. value is null", and any other value produces
     * "identifier. value: [value]"; either text goes to Logger.b under TAG.
     */
    public static void logValue(String identifier, Object value) {
        if (value == null) {
            Logger.b(TAG, identifier + ". value is null");
        } else {
            Logger.b(TAG, identifier + ". value: [" + value + "]");
        }
    }

    /**
     * 获取渠道号
     */
    public static String getChannelId() {
        // Nothing here removes keys from setParamKeys, so after setChannelId runs once, later
        // changes in ExtendParamCache are never seen by this getter. Until then, every call
        // re-reads the cache and overwrites the field.
        if (!setParamKeys.contains(channelIdKey)) {
            channelId = ExtendParamCache.getExtendParam(channelIdKey);
        }
        return channelId;
    }

    /**
     * 获取扩展参数
     */
    public static String getExt1() {
        if (!setParamKeys.contains(ext1Key)) {
            ext1 = ExtendParamCache.getExtendParam(ext1Key);
        }
        return ext1;
    }

    /**
     * 获取扩展参数2
     */
    public static String getExt2() {
        if (!setParamKeys.contains(ext2Key)) {
            ext2 = ExtendParamCache.getExtendParam(ext2Key);
        }
        return ext2;
    }

    /**
     * 获取扩展参数3
     */
    public static String getExt3() {
        if (!setParamKeys.contains(ext3Key)) {
            ext3 = ExtendParamCache.getExtendParam(ext3Key);
        }
        return ext3;
    }

    /**
     * 获取扩展参数4
     */
    public static String getExt4() {
        if (!setParamKeys.contains(ext4Key)) {
            ext4 = ExtendParamCache.getExtendParam(ext4Key);
        }
        return ext4;
    }

    /**
     * 获取扩展参数5
     */
    public static String getExt5() {
        if (!setParamKeys.contains(ext5Key)) {
            ext5 = ExtendParamCache.getExtendParam(ext5Key);
        }
        return ext5;
    }

    /**
     * 获取扩展参数6
     */
    public static String getExt6() {
        if (!setParamKeys.contains(ext6Key)) {
            ext6 = ExtendParamCache.getExtendParam(ext6Key);
        }
        return ext6;
    }

    /**
     * 获取扩展参数7
     */
    public static String getExt7() {
        if (!setParamKeys.contains(ext7Key)) {
            ext7 = ExtendParamCache.getExtendParam(ext7Key);
        }
        return ext7;
    }

    /**
     * 获取扩展参数8
     */
    public static String getExt8() {
        if (!setParamKeys.contains(ext8Key)) {
            ext8 = ExtendParamCache.getExtendParam(ext8Key);
        }
        return ext8;
    }

    /**
     * 获取第三方开发者首次启动APP时间
     */
    public static String getFirstActivateTime() {
        // setFirstActivateTime marks this key even when it rejects a negative time. After such a
        // call, this getter returns whatever the field already held, which is "" if it was never
        // read, without touching the cache.
        if (!setParamKeys.contains(firstActivateTimeKey)) {
            firstActivateTime = ExtendParamCache.getExtendParam(firstActivateTimeKey);
        }
        return firstActivateTime;
    }

    /**
     * 设置第三方开发者的渠道号
     *
     * @param channelId channelId
     */
    public static void setChannelId(String channelId) {
        logValue("setChannelId", channelId);
        // The key is marked before the field is written. null is not filtered: it is stored,
        // passed to saveExtendParam and then returned by getChannelId.
        setParamKeys.add(channelIdKey);
        ExtendParamSetter.channelId = channelId;
        ExtendParamCache.saveExtendParam(channelIdKey, channelId);
    }

    /**
     * 设置第三方开发者的扩展字段
     *
     * @param ext1 ext1
     */
    public static void setExt1(String ext1) {
        logValue("setExt1", ext1);
        setParamKeys.add(ext1Key);
        ExtendParamSetter.ext1 = ext1;
        ExtendParamCache.saveExtendParam(ext1Key, ext1);
    }

    /**
     * 设置第三方开发者的扩展字段2
     *
     * @param ext2 ext2
     */
    public static void setExt2(String ext2) {
        logValue("setExt2", ext2);
        setParamKeys.add(ext2Key);
        ExtendParamSetter.ext2 = ext2;
        ExtendParamCache.saveExtendParam(ext2Key, ext2);
    }

    /**
     * 设置第三方开发者的扩展字段3
     *
     * @param ext3 ext3
     */
    public static void setExt3(String ext3) {
        logValue("setExt3", ext3);
        setParamKeys.add(ext3Key);
        ExtendParamSetter.ext3 = ext3;
        ExtendParamCache.saveExtendParam(ext3Key, ext3);
    }

    /**
     * 设置第三方开发者的扩展字段4
     *
     * @param ext4 ext4
     */
    public static void setExt4(String ext4) {
        logValue("setExt4", ext4);
        setParamKeys.add(ext4Key);
        ExtendParamSetter.ext4 = ext4;
        ExtendParamCache.saveExtendParam(ext4Key, ext4);
    }

    /**
     * 设置第三方开发者的扩展字段5
     */
    public static void setExt5(String ext5) {
        logValue("setExt5", ext5);
        setParamKeys.add(ext5Key);
        ExtendParamSetter.ext5 = ext5;
        ExtendParamCache.saveExtendParam(ext5Key, ext5);
    }

    /**
     * 设置第三方开发者的扩展字段6
     */
    public static void setExt6(String ext6) {
        logValue("setExt6", ext6);
        setParamKeys.add(ext6Key);
        ExtendParamSetter.ext6 = ext6;
        ExtendParamCache.saveExtendParam(ext6Key, ext6);
    }

    /**
     * 设置第三方开发者的扩展字段7
     */
    public static void setExt7(String ext7) {
        logValue("setExt7", ext7);
        setParamKeys.add(ext7Key);
        ExtendParamSetter.ext7 = ext7;
        ExtendParamCache.saveExtendParam(ext7Key, ext7);
    }

    /**
     * 设置第三方开发者的扩展字段8
     */
    public static void setExt8(String ext8) {
        logValue("setExt8", ext8);
        setParamKeys.add(ext8Key);
        ExtendParamSetter.ext8 = ext8;
        ExtendParamCache.saveExtendParam(ext8Key, ext8);
    }

    /**
     * 设置第三方开发者首次启动APP的时间戳（毫秒）
     *
     * @param timeInMilliseconds 首次启动APP的时间戳（毫秒）
     */
    public static void setFirstActivateTime(long timeInMilliseconds) {
        // The long is autoboxed to a Long, so logValue always takes its non-null branch here.
        logValue("setFirstActivateTime", timeInMilliseconds);
        // The key is marked before the range check, so even a rejected value stops later cache
        // reads in getFirstActivateTime.
        setParamKeys.add(firstActivateTimeKey);

        // 小于0是不合法的值
        if (timeInMilliseconds < 0) {
            return;
        }

        Logger.b(TAG, "setFirstActivateTime. time: " + DateUtils.a(timeInMilliseconds));
        // 转化成UNIX时间
        firstActivateTime = String.valueOf(timeInMilliseconds / 1000);
        ExtendParamCache.saveExtendParam(firstActivateTimeKey, firstActivateTime);
    }
}
