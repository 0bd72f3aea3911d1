/*
 * Wraps one Baidu NativeResponse and its AdInfo2 as the caller's native ad handle. Availability is
 * asked of the response using the wrapper's context. Rendering is handed to the requester's view
 * builder together with the feed listener's policy. Release and resume do nothing beyond logging,
 * and both availability and rendering answer false or null once the handle is destroyed.
 */
package com.norrinix.wrapper;

import android.content.Context;
import android.view.View;

import com.fenlero.immo.Logger;
import com.fenlero.immo.Preconditions;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.norrinix.ad.AdInfo2;
import com.norrinix.loader.NativeViewBinder;
import com.norrinix.loader.listener.NativeAdRenderListener;
import com.norrinix.loader.listener.SimpleNativeAdCallBack;

public class BaiduNativeAdCallback extends SimpleNativeAdCallBack {

    public final BaiduFeedAdListener feedListener;
    public final NativeResponse response;
    public final AdInfo2 adInfo;

    public BaiduNativeAdCallback(BaiduFeedAdListener feedListener, NativeResponse response, AdInfo2 adInfo) {
        this.feedListener = feedListener;
        this.response = response;
        this.adInfo = adInfo;
    }

    @Override
    public synchronized void releaseNativeAd() {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "releaseAd nothing");
    }

    @Override
    public synchronized boolean isNativeAdLoaded() {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "isNativeAdLoaded");
        if(isDestroyed()){
            Logger.debug(BaiduSDKWrapper.getLogTag(), "isNativeAdLoaded isDestroyed return false");
            return false;
        } else {
            return response.isAdAvailable(feedListener.requester.wrapper.context);
        }
    }

    @Override
    public synchronized void resumeVideo() {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "resumeVideo nothing");
    }

    @Override
    public View renderAdView(Context context, NativeViewBinder nativeViewBinder, NativeAdRenderListener adRenderListener) {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "requestNativeAd renderAdView");
        // The context and binder are checked first, ahead of the destroyed and shown tests.
        Preconditions.check((Object) context, "context\u4e0d\u80fd\u4e3anull");
        Preconditions.check(nativeViewBinder, "nativeViewBinder\u4e0d\u80fd\u4e3anull");
        if (isDestroyed()) {
            Logger.debug(BaiduSDKWrapper.getLogTag(), "requestNativeAd renderAdView isDestroyed return null");
            return null;
        }
        // An ad that has already been shown is not rendered again; null is returned instead of a
        // second view.
        if (adShown) {
            Logger.debug(BaiduSDKWrapper.getLogTag(), "requestNativeAd renderAdView isAdShown return null");
            return null;
        }
        // This callback and the render listener are passed along with the response, the policy and
        // the ad info to build the view.
        return BaiduSDKWrapper.BaiduAdRequester.dispatchBuildNativeView(feedListener.requester, context, response, feedListener.policy, adInfo, nativeViewBinder, this, adRenderListener);
    }
}
