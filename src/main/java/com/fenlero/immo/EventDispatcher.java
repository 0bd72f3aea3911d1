package com.fenlero.immo;

import android.content.Context;

/**
 * 广告事件分发：在SDK的后台线程上报事件
 */
public class EventDispatcher {

    public static final EventDispatcher instance = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return instance;
    }

    public void dispatch(Context context, final AdTraceEvent event) {
        if (event == null) {
            return;
        }
        event.prepare();
        com.norrinix.common.DelayedTaskScheduler.execute(new Runnable() {
            @Override
            public void run() {
                event.report();
            }
        });
    }
}
