/*
 * Forwards the ad SDK's events for one rendered native ad. Clicks and exposures go to the app's
 * NativeAdListener on the main thread, and are skipped with a log when that listener is null. Each
 * click and exposure is also dispatched as an AdClickEvent or AdExposureEvent, using the wrapper
 * context. Status changes on app ads forward download progress to the wrapper's download callback,
 * or start a click verification without a callback.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.AdClickEvent;
import com.fenlero.immo.AdExposureEvent;
import com.fenlero.immo.ClickVerifier;
import com.fenlero.immo.EventDispatcher;
import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;
import com.norrinix.ad.AdInfo2;
import com.norrinix.loader.listener.NativeAdListener;
import com.norrinix.loader.listener.SimpleNativeAdCallBack;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

public class NativeEventListener implements NativeADEventListener {
    public final NativeRenderCallBack outer;
    public final AdInfo2 adInfo;
    public final NativeAdListener listener;
    public final SimpleNativeAdCallBack callback;
    public final NativeUnifiedADData adData;

    public NativeEventListener(NativeRenderCallBack outer, AdInfo2 adInfo, NativeAdListener listener, SimpleNativeAdCallBack callback, NativeUnifiedADData adData) {
        this.outer = outer;
        this.adInfo = adInfo;
        this.listener = listener;
        this.callback = callback;
        this.adData = adData;
    }

    @Override
    public void onADClicked() {
        // Verification runs alongside the app callback and event; neither waits for it.
        if (this.adInfo.getClickVerifyType() == 1) {
            ClickVerifier.verifyClick(this.outer.loadListener.requester.wrapper.context, new ClickPolicyCallback(this));
        }

        if (this.listener != null) {
            ThreadHelper.runOnMainThread(new ClickReportTask(this));
        } else {
            Logger.debug(GDTSDKWrapper.getTag(), "listener is null, not reaper_callback onAdClicked. uuid: " + this.adInfo.getUuid());
        }

        // The click event is dispatched whether or not the app listener exists.
        AdClickEvent ev = new AdClickEvent();
        ev.adInfo = this.adInfo;
        ev.type = 1;
        EventDispatcher.getInstance().dispatch(this.outer.loadListener.requester.wrapper.context, ev);
    }

    @Override
    public void onADError(AdError adError) {
        Logger.debug(GDTSDKWrapper.getTag(), "onADError :" + adError.getErrorCode() + " , " + adError.getErrorMsg());
    }

    @Override
    public void onADExposed() {
        Logger.debug(GDTSDKWrapper.getTag(), "onADExposed");
        if (this.listener != null) {
            ThreadHelper.runOnMainThread(new ShowReportTask(this));
        } else {
            Logger.debug(GDTSDKWrapper.getTag(), "listener is null, not reaper_callback onAdShow. uuid: " + this.adInfo.getUuid());
        }

        AdExposureEvent ev = new AdExposureEvent();
        ev.adInfo = this.adInfo;
        ev.type = 1;
        // report() runs before dispatch, on the same event object.
        ev.report();
        EventDispatcher.getInstance().dispatch(this.outer.loadListener.requester.wrapper.context, ev);
    }

    @Override
    public void onADStatusChanged() {
        if (this.adData.isAppAd()) {
            // Only app ads are handled here; status 4 passes the current progress, for example 35,
            // to onDownloadActive.
            if (this.adData.getAppStatus() == 4) {
                int progress = this.adData.getProgress();
                Logger.debug(GDTSDKWrapper.getTag(), "onADStatusChanged AD_STATUS_CHANGED progress: " + progress);
                if (GDTSDKWrapper.getDownloadCallback(this.outer.loadListener.requester.wrapper) != null) {
                    GDTSDKWrapper.getDownloadCallback(this.outer.loadListener.requester.wrapper).onDownloadActive(this.adInfo, progress);
                } else {
                    Logger.error(GDTSDKWrapper.getTag(), "bindDownloadListener onDownloadActive, ttDownload the mCallback is null");
                }
            } else if (this.adData.getAppStatus() == 8) {
                Logger.debug(GDTSDKWrapper.getTag(), "onADStatusChanged MEDIA_LOADED");
                // A null callback means nothing is told of the verification result.
                ClickVerifier.verifyClick(this.outer.loadListener.requester.wrapper.context, (ClickVerifier.ClickVerifyCallback) null);
            }

        }
    }
}
