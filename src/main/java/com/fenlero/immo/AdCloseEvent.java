package com.fenlero.immo;

import com.norrinix.loader.AdInfoBase;

/**
 * 广告关闭事件
 */
public class AdCloseEvent extends AdTraceEvent {

    public AdCloseEvent() {
    }

    public AdCloseEvent(AdInfoBase adInfo) {
        super(adInfo);
    }
}
