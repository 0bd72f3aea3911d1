/*
 * Process-wide switches and caller-supplied values for sensitive data. There are six boolean
 * permissions, each starting as true, and three values (IMEI, OAID, location) that start as null.
 * Every getter returns its public static field unchanged, and every setter overwrites it. Because
 * the fields are public, code can also assign them directly without going through the setters. No
 * value is checked or converted.
 */
package com.norrinix.loader;

/**
 * 获取自定义敏感信息的控制器
 */
public class ReaperCustomController {
    /**
     * 可以使用位置信息
     */
    public static boolean canUseLocation = true;
    /**
     * 可以使用设备信息
     */
    public static boolean canUsePhoneState = true;
    /**
     * 可以写外部存储
     */
    public static boolean canUseWriteExternal = true;
    /**
     * 可以使用WiFi信息
     */
    public static boolean canUseWifiState = true;
    /**
     * 可以使用OAID信息
     */
    public static boolean canUseOaid = true;
    /**
     * 可以使用应用列表
     */
    public static boolean canUseAppList = true;
    /**
     * 允许使用的devImei信息
     */
    public static String devImei;
    /**
     * 允许使用的位置信息
     */
    public static ReaperLocation reaperLocation;
    /**
     * 允许使用的devOaid信息
     */
    public static String devOaid;

    /**
     * 允许使用的devImei信息
     *
     * @return devImei
     */
    public static String getDevImei() {
        // Returns null until setDevImei is called.
        return devImei;
    }

    /**
     * 允许使用的oaid信息
     *
     * @return oaid
     */
    public static String getDevOaid() {
        // Returns null until setDevOaid is called.
        return devOaid;
    }

    /**
     * 允许使用的位置信息
     *
     * @return ReaperLocation
     */
    public static ReaperLocation getReaperLocation() {
        // Returns the same object that was passed to setReaperLocation, so later changes the
        // caller makes to its latitude or longitude show up here.
        return reaperLocation;
    }

    /**
     * 可以使用APP列表
     *
     * @return canUseAppList
     */
    public static boolean isCanUseAppList() {
        // Returns true unless setCanUseAppList(false) ran or the field was assigned directly.
        return canUseAppList;
    }

    /**
     * 可以使用位置信息
     *
     * @return canUseLocation
     */
    public static boolean isCanUseLocation() {
        // Returns true until something sets it to false.
        return canUseLocation;
    }

    /**
     * 可以使用OAID
     *
     * @return canUseOaid
     */
    public static boolean isCanUseOaid() {
        return canUseOaid;
    }

    /**
     * 可以使用设备信息
     *
     * @return canUsePhoneState
     */
    public static boolean isCanUsePhoneState() {
        return canUsePhoneState;
    }

    /**
     * 可以使用WiFi信息
     *
     * @return canUseWifiState
     */
    public static boolean isCanUseWifiState() {
        return canUseWifiState;
    }

    /**
     * 是否允许使用外部存储写入权限
     *
     * @return 是否能写入
     */
    public static boolean isCanUseWriteExternal() {
        // Returns true unless it is switched off; the getter does no permission lookup of its own.
        return canUseWriteExternal;
    }

    /**
     * 是否可以使用应用列表
     *
     * @param canUseAppList 默认情况为true，如果设置为false时将不可以使用应用列表
     */
    public static void setCanUseAppList(boolean canUseAppList) {
        // Each call overwrites the flag, and a later call with true switches it back on.
        ReaperCustomController.canUseAppList = canUseAppList;
    }

    /**
     * 是否允许SDK主动使用地理位置信息
     *
     * @param canUseLocation 默认情况为true，如果设置为false时将不可以使用地理位置信息
     */
    public static void setCanUseLocation(boolean canUseLocation) {
        ReaperCustomController.canUseLocation = canUseLocation;
    }

    /**
     * 是否允许sdk使用oaid，true允许获取，false禁止获取。
     *
     * @param canUseOaid true 使用 false 不使用
     */
    public static void setCanUseOaid(boolean canUseOaid) {
        ReaperCustomController.canUseOaid = canUseOaid;
    }

    /**
     * 是否允许SDK主动使用设备信息
     *
     * @param canUsePhoneState 默认情况为true，如果设置为false时将不可以使用设备信息
     */
    public static void setCanUsePhoneState(boolean canUsePhoneState) {
        ReaperCustomController.canUsePhoneState = canUsePhoneState;
    }

    /**
     * 是否允许SDK主动使用WiFi信息
     *
     * @param canUseWifiState 默认情况为true，如果设置为false时将不可以使用WiFi信息
     */
    public static void setCanUseWifiState(boolean canUseWifiState) {
        ReaperCustomController.canUseWifiState = canUseWifiState;
    }

    /**
     * 外部存储写入权限开关
     *
     * @param canUseWriteExternal 默认情况为true，如果设置为false时将不可以写入外部存储
     */
    public static void setCanUseWriteExternal(boolean canUseWriteExternal) {
        ReaperCustomController.canUseWriteExternal = canUseWriteExternal;
    }

    /**
     * 允许使用的devImei信息
     *
     * @param devImei devImei
     */
    public static void setDevImei(String devImei) {
        // Passing null returns the field to its initial unset state.
        ReaperCustomController.devImei = devImei;
    }

    /**
     * 允许使用的oaid信息
     *
     * @param devOaid devOaid
     */
    public static void setDevOaid(String devOaid) {
        // Passing null returns the field to its initial unset state.
        ReaperCustomController.devOaid = devOaid;
    }

    /**
     * 设置媒体提供的经纬度信息
     *
     * @param reaperLocation 经纬度信息
     */
    public static void setReaperLocation(ReaperLocation reaperLocation) {
        // Stores the reference as given; null clears the location.
        ReaperCustomController.reaperLocation = reaperLocation;
    }
}
