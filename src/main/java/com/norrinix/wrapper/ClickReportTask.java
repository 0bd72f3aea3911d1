/*
 * Main-thread task that reports a native ad click to the app's NativeAdListener with the ad's
 * callback, then logs the ad's uuid.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;

public class ClickReportTask implements ThreadHelper.MainThreadTask {
    public final NativeEventListener outer;

    public ClickReportTask(NativeEventListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.listener.onNativeAdClick(this.outer.callback);
        Logger.debug(GDTSDKWrapper.getTag(), "reaper_callback onAdClicked. uuid: " + this.outer.adInfo.getUuid());
    }
}
