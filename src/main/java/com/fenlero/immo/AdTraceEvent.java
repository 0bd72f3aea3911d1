package com.fenlero.immo;

import com.norrinix.loader.AdInfoBase;

/**
 * 广告事件（曝光、点击、渲染、关闭）的公共部分。上报对象是广告服务端，这里没有它，
 * 事件只写日志。
 */
public class AdTraceEvent {
    public static final String TAG = "AdTraceEvent";

    public AdInfoBase adInfo;
    public int type;
    public int eventType;
    public int networkType;
    public int status;
    public String clickSource;
    public long time;

    public AdTraceEvent() {
    }

    public AdTraceEvent(AdInfoBase adInfo) {
        this.adInfo = adInfo;
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    /**
     * 记录事件发生的时间
     */
    public void prepare() {
        time = System.currentTimeMillis();
    }

    public void report() {
        if (time == 0) {
            prepare();
        }
        Logger.debug(TAG, getName() + " uuid: " + (adInfo == null ? null : adInfo.getUuid())
                + ", type: " + type + ", eventType: " + eventType + ", networkType: " + networkType
                + ", status: " + status + ", clickSource: " + clickSource + ", time: " + time);
    }

    public void send() {
        report();
    }

    public void track() {
        report();
    }
}
