/*
 * Handles interaction events from one rendered Baidu native ad. On exposure, the caller's show
 * callback is posted to the main thread when a listener is set, and an exposure event is always
 * dispatched; a click only dispatches a click event. onADStatusChanged maps the response's
 * download status onto the wrapper's download callback: start and progress, finish, install and
 * failure. Each of these is skipped with an error log when no callback is set. The started flag
 * makes the start notice fire at most once per listener.
 */
package com.norrinix.wrapper;

import com.fenlero.immo.AdClickEvent;
import com.fenlero.immo.AdExposureEvent;
import com.fenlero.immo.EventDispatcher;
import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.norrinix.ad.AdInfo2;
import com.norrinix.loader.listener.NativeAdListener;
import com.norrinix.loader.listener.SimpleNativeAdCallBack;

public class BaiduNativeInteractionListener implements NativeResponse.AdInteractionListener {

    public final BaiduSDKWrapper.BaiduAdRequester requester;
    public final AdInfo2 adInfo;
    public final NativeAdListener nativeListener;
    public final SimpleNativeAdCallBack nativeCallback;
    public final NativeResponse response;
    /**
     * Becomes true at the first progress status, so onDownloadStart is sent at most once even
     * though progress statuses repeat.
     */
    public boolean started;

    public BaiduNativeInteractionListener(BaiduSDKWrapper.BaiduAdRequester requester, AdInfo2 adInfo, NativeAdListener nativeListener, SimpleNativeAdCallBack nativeCallback, NativeResponse response) {
        this.requester = requester;
        this.adInfo = adInfo;
        this.nativeListener = nativeListener;
        this.nativeCallback = nativeCallback;
        this.response = response;

        started = false;
    }

    @Override
    public void onAdUnionClick() {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "onAdUnionClick");
    }

    @Override
    public void onADExposed() {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "onADExposed");
        if (nativeListener != null) {
            ThreadHelper.runOnMainThread(new NativeShowRunnable(this));
        } else {
            Logger.debug(BaiduSDKWrapper.getLogTag(), "listener is null, not reaper_callback onNativeAdShow. uuid: " + adInfo.getUuid());
        }

        // Dispatched after the listener check, whether or not a listener is set.
        AdExposureEvent v = new AdExposureEvent();
        v.adInfo = adInfo;
        v.type = 1;
        v.prepare();
        EventDispatcher.getInstance().dispatch(requester.wrapper.context, v);
    }

    @Override
    public void onADExposureFailed(int reason) {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "onADExposureFailed " + reason);
    }

    @Override
    public void onAdClick() {
        // Clicks are not forwarded to the native listener; only the click event is dispatched.
        AdClickEvent v = new AdClickEvent();
        v.adInfo = adInfo;
        v.type = 1;
        EventDispatcher.getInstance().dispatch(requester.wrapper.context, v);
    }

    @Override
    public void onADStatusChanged() {
        // Responses the wrapper does not accept as valid are ignored, so no download callback
        // fires for them.
        if (requester.wrapper.isValidNativeResponse(response)) {
            int status = response.getDownloadStatus();
            Logger.debug(BaiduSDKWrapper.getLogTag(), "inflateNativeAdView onADStatusChanged, status: " + status);
            // 0..100 is the download progress
            if (status >= 0 && status <= 100) {
                // For example, a first status of 0 sends onDownloadStart and then
                // onDownloadProgress with 0; a later status of 40 sends only the progress.
                if (!started) {
                    Logger.debug(BaiduSDKWrapper.getLogTag(), "inflateNativeAdView onADStatusChanged, status:  START");
                    if (BaiduSDKWrapper.getDownloadCallback(requester.wrapper) != null) {
                        BaiduSDKWrapper.getDownloadCallback(requester.wrapper).onDownloadStart(adInfo);
                    } else {
                        Logger.error(BaiduSDKWrapper.getLogTag(), "inflateNativeAdView onADStatusChanged, the mCallback is null");
                    }
                    // Set even when no callback exists, so if the callback is missing at the first
                    // progress status, the start notice is never sent.
                    started = true;
                }

                Logger.debug(BaiduSDKWrapper.getLogTag(), "inflateNativeAdView onADStatusChanged, status:  ACTIVE");
                if (BaiduSDKWrapper.getDownloadCallback(requester.wrapper) != null) {
                    BaiduSDKWrapper.getDownloadCallback(requester.wrapper).onDownloadProgress(adInfo, status);
                } else {
                    Logger.error(BaiduSDKWrapper.getLogTag(), "inflateNativeAdView onADStatusChanged, the mCallback is null");
                }
            } else if (status == 101) {
                Logger.debug(BaiduSDKWrapper.getLogTag(), "inflateNativeAdView onADStatusChanged, status:  FINISHED");
                if (BaiduSDKWrapper.getDownloadCallback(requester.wrapper) != null) {
                    BaiduSDKWrapper.getDownloadCallback(requester.wrapper).onDownloadComplete(adInfo.getUuid(), (String) null);
                } else {
                    Logger.error(BaiduSDKWrapper.getLogTag(), "inflateNativeAdView onADStatusChanged, the mCallback is null");
                }
            } else if (status == 102) {
                Logger.debug(BaiduSDKWrapper.getLogTag(), "inflateNativeAdView onADStatusChanged, status:  PAUSED");
            } else if (status == 103) {
                Logger.debug(BaiduSDKWrapper.getLogTag(), "inflateNativeAdView onADStatusChanged, status:  INSTALLED");
                if (BaiduSDKWrapper.getDownloadCallback(requester.wrapper) != null) {
                    BaiduSDKWrapper.getDownloadCallback(requester.wrapper).onInstalled(adInfo);
                } else {
                    Logger.error(BaiduSDKWrapper.getLogTag(), "inflateNativeAdView onADStatusChanged, the mCallback is null");
                }
            } else if (status == 104) {
                Logger.debug(BaiduSDKWrapper.getLogTag(), "inflateNativeAdView onADStatusChanged, status:  FAILED");
                if (BaiduSDKWrapper.getDownloadCallback(requester.wrapper) != null) {
                    BaiduSDKWrapper.getDownloadCallback(requester.wrapper).onDownloadFailed(adInfo.getUuid(), (Throwable) null);
                } else {
                    Logger.error(BaiduSDKWrapper.getLogTag(), "inflateNativeAdView onADStatusChanged, the mCallback is null");
                }
            } else {
                Logger.debug(BaiduSDKWrapper.getLogTag(), "inflateNativeAdView onADStatusChanged, status:  FAILED");
            }
        }
    }
}
