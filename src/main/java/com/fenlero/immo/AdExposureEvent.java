package com.fenlero.immo;

import com.norrinix.loader.AdInfoBase;

/**
 * 广告曝光事件
 */
public class AdExposureEvent extends AdTraceEvent {

    public AdExposureEvent() {
    }

    public AdExposureEvent(AdInfoBase adInfo) {
        super(adInfo);
    }
}
