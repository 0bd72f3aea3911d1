/*
 * Main thread task that reports a native ad click to the click listener's NativeAdListener,
 * passing its callback, then logs the ad's uuid.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;

public class NativeClickCallback implements ThreadHelper.MainThreadTask {
    public final BaiduNativeClickListener outer;

    public NativeClickCallback(BaiduNativeClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.listener.onNativeAdClick(outer.callback);
        Logger.logInfo(BaiduSDKWrapper.getLogTag(), "reaper_callback onClicked. uuid: " + outer.adInfo.getUuid());
    }
}
