/*
 * Main-thread task that reports a native ad exposure to the app's NativeAdListener with the ad's
 * callback, then logs the uuid.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;

public class ShowReportTask implements ThreadHelper.MainThreadTask {
    public final NativeEventListener outer;

    public ShowReportTask(NativeEventListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.listener.onNativeAdShow(this.outer.callback);
        Logger.debug(GDTSDKWrapper.getTag(), "reaper_callback onAdShow. uuid: " + this.outer.adInfo.getUuid());
    }
}
