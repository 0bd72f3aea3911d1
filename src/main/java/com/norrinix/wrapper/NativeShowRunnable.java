/*
 * Runs on the main thread to tell the native listener that an ad was shown, passing the listener's
 * ad callback, then logs the ad's uuid.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;

public class NativeShowRunnable implements ThreadHelper.MainThreadTask {

    public final BaiduNativeInteractionListener listener;

    public NativeShowRunnable(BaiduNativeInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.nativeListener.onNativeAdShow(listener.nativeCallback);
        Logger.debug(BaiduSDKWrapper.getLogTag(), "reaper_callback onNativeAdShow. uuid: " + listener.adInfo.getUuid());
    }
}
