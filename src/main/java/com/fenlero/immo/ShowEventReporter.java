package com.fenlero.immo;

import android.content.Context;

/**
 * 应用外展示的展示事件：记录展示次数与最近一次展示的时间
 */
public class ShowEventReporter {
    public static final String TAG = "ShowEventReporter";

    public static ShowEventReporter instance;

    public Context context;

    public ShowEventReporter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ShowEventReporter getInstance(Context context) {
        if (instance == null) {
            instance = new ShowEventReporter(context);
        }
        return instance;
    }

    public void reportShow() {
        long count = SpHelper.getLong(context, "out_show_count", 0L) + 1;
        SpHelper.putLong(context, "out_show_count", count);
        SpHelper.putLong(context, "out_last_show_time", System.currentTimeMillis());
        Logger.debug(TAG, "reportShow. count: " + count);
    }
}
