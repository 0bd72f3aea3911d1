package com.fenlero.immo;

import com.norrinix.loader.AdInfoBase;

/**
 * 广告点击事件
 */
public class AdClickEvent extends AdTraceEvent {

    public AdClickEvent() {
    }

    public AdClickEvent(AdInfoBase adInfo) {
        super(adInfo);
    }
}
