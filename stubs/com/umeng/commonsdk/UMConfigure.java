// Stand-in for Umeng's set-up (com.umeng.commonsdk, served in com.umeng.umsdk:common, whose
// classes fail bytecode verification on this JVM): analytics are not reported, so nothing is set up.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
