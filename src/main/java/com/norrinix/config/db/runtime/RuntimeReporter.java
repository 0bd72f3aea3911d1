package com.norrinix.config.db.runtime;

import android.content.Context;

import com.fenlero.immo.AdRequestInfo;
import com.fenlero.immo.Logger;

/**
 * 运行时埋点上报。上报的是广告服务端，这里没有它，只写日志。
 */
public class RuntimeReporter {
    public static final String TAG = "RuntimeReporter";

    public static void report(Context context, AdRequestInfo requestInfo, String info) {
        Logger.info(TAG, "report. " + requestInfo + ", info: " + info);
    }
}
