/*
 * A static holder for statistics values: fixed platform and SDK version strings plus the mutable
 * fields netType, appVersion, appChannel and statistics. netType starts empty, the rest start
 * null, and init does nothing.
 */
package cn.alsafen.liveplus.util;

public class StatisticsUtils {

    public final static String PLATFORM = "android";
    public static String statistics;// 统计信息
    public final static String SDK_VERSION = "1.0";
    public static String netType = "";
    public static String appVersion;
    public static String appChannel;


    public static String getStatistics() {
        return statistics;
    }

    public static void setNetType(String netType) {
        StatisticsUtils.netType = netType;
    }

    public static void init() {
    }
}
