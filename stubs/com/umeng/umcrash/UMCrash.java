// Stand-in for Umeng crash reports (com.umeng.umcrash, served in com.umeng.umsdk:apm, which needs
// the unverifiable common SDK): a reporting service, so custom logs go nowhere.
package com.umeng.umcrash;

public class UMCrash {
    public static void generateCustomLog(String message, String type) {
    }
}
