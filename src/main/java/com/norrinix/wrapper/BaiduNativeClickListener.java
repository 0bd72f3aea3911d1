/*
 * Handles a click on a Baidu native ad view. It reads a network permission flag from the request's
 * ad config, passes the click to the Baidu NativeResponse, and tells the app's NativeAdListener on
 * the main thread. For interaction type 1, or when the ad's download URL is already in
 * DownloadCache, the handleClick call waits until ClickVerifier calls back onVerified; otherwise
 * it happens at once. The listener notification is posted in each of the three cases without
 * waiting for that verification.
 */
package com.norrinix.wrapper;

import android.text.TextUtils;
import android.view.View;

import com.fenlero.immo.ClickVerifier;
import com.fenlero.immo.Logger;
import com.fenlero.immo.NetworkConfig;
import com.fenlero.immo.ThreadHelper;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.norrinix.ad.AdInfo2;
import com.norrinix.cache.downloader.DownloadCache;
import com.norrinix.loader.listener.NativeAdListener;
import com.norrinix.loader.listener.SimpleNativeAdCallBack;

public class BaiduNativeClickListener  implements View.OnClickListener {
  public final AdInfo2 adInfo;
  public final NativeResponse response;
  public final NativeAdListener listener;
  public final SimpleNativeAdCallBack callback;
  public final BaiduSDKWrapper.BaiduAdRequester adRequester;

    /**
     * Main-thread task that tells the app listener about the click, passing the wrapped
     * SimpleNativeAdCallBack rather than the raw NativeResponse.
     */
    class NativeClickCallback implements ThreadHelper.MainThreadTask {
        public final BaiduNativeClickListener clickListener;

        NativeClickCallback(BaiduNativeClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public void run() {
            this.clickListener.listener.onNativeAdClick(this.clickListener.callback);
            Logger.debug(BaiduSDKWrapper.getLogTag(), "reaper_callback onClicked. uuid: " + this.clickListener.adInfo.getUuid());
        }
    }

    public BaiduNativeClickListener(BaiduSDKWrapper.BaiduAdRequester adRequester, AdInfo2 adInfo, NativeResponse response, NativeAdListener listener, SimpleNativeAdCallBack callback) {
        this.adRequester = adRequester;
        this.adInfo = adInfo;
        this.response = response;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void onClick(final View view) {
        // Computed once before branching, so all three paths pass the same value as handleClick's
        // second argument; the anonymous handlers can capture it because it is never reassigned.
        boolean allowed = NetworkConfig.isAllowed(adRequester.wrapper.context, adRequester.requestConfig.getAdConfig());
        if (this.adInfo.getInteractionType() == 1) {
            // Here handleClick runs only from the handler's onVerified, so whether and when the
            // click reaches Baidu depends on ClickVerifier.
            ClickVerifier.verify(adRequester.wrapper.context, new ClickSuccessHandler() {
                public void onVerified() {
                    response.handleClick(view, allowed);
                }
            });
        } else {
            String v = this.adInfo.getDownloadUrl();
            // A null or empty download URL skips the cache lookup and falls to the direct
            // handleClick path below.
            if (!TextUtils.isEmpty(v) && DownloadCache.isCached(adRequester.wrapper.context, v)) {
                ClickVerifier.verify(adRequester.wrapper.context, new ClickSuccessHandler() {
                    @Override
                    public void onVerified() {
                        response.handleClick(view, allowed);
                    }
                });
            } else {
                this.response.handleClick(view, allowed);
            }
        }
        // Reached right after handleClick was either called or handed to ClickVerifier, so the app
        // callback is posted before any verification result; a null listener only logs.
        if (this.listener != null) {
            ThreadHelper.runOnMainThread(new NativeClickCallback(this));
        } else {
            Logger.debug(BaiduSDKWrapper.getLogTag(), "listener is null, not reaper_callback onClicked. uuid: " + this.adInfo.getUuid());
        }
    }
}
