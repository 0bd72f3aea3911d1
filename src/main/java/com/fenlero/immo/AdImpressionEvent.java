package com.fenlero.immo;

import com.norrinix.loader.AdInfoBase;

/**
 * 广告展示事件
 */
public class AdImpressionEvent extends AdTraceEvent {

    public AdImpressionEvent() {
    }

    public AdImpressionEvent(AdInfoBase adInfo) {
        super(adInfo);
    }
}
