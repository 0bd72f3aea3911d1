/*
 * Receives the Baidu native feed load result for one request and turns it into the requester's
 * outcome. Each failure path marks the requester as responded, then reports either a late failure
 * through onTimeoutFailed or a normal error. On success, each NativeResponse gets a fresh AdInfo2,
 * which the requester fills; the response is wrapped in a BaiduNativeAdCallback and the info is
 * added to the policy listener. After that, one response is sent for the whole batch. The policy
 * and activity kept here are later read by the native ad callbacks built from this listener.
 */
package com.norrinix.wrapper;

import android.app.Activity;

import com.fenlero.immo.Logger;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.norrinix.ad.AdInfo2;
import com.norrinix.loader.policy.NativePolicy;

import java.util.List;

public class BaiduFeedAdListener implements BaiduNativeManager.FeedAdListener {

    public final NativePolicy policy;
    public final AdPolicyHolder.AdPolicyListener policyListener;
    public final BaiduSDKWrapper.BaiduAdRequester requester;
    public final Activity activity;

    public BaiduFeedAdListener(BaiduSDKWrapper.BaiduAdRequester requester, Activity activity, NativePolicy policy, AdPolicyHolder.AdPolicyListener policyListener) {
        this.requester = requester;
        this.activity = activity;
        this.policy = policy;
        this.policyListener = policyListener;
    }

    @Override
    public void onLpClosed() {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "requestNativeAd onLpClosed");
    }

    @Override
    public void onNativeFail(int errorCode, String msg) {
        Logger.error(BaiduSDKWrapper.getLogTag(), "requestNativeAd onNativeFail, ErrorCode : " + errorCode + ", msg : " + msg);
        // Set before branching, so it is recorded on the timeout path as well as on the error
        // path.
        requester.responded = true;

        if (requester.isTimeout()) {
            requester.onTimeoutFailed();
        } else {
            requester.notifyAdError(activity, errorCode, msg);
        }
    }

    @Override
    public void onNativeLoad(List<NativeResponse> infoList) {
        requester.responded = true;
        // A null or empty list counts as no ad and is reported without checking for timeout.
        if (infoList == null || infoList.isEmpty()) {
            requester.notifyNoAd(activity);
        } else {
            if (requester.isTimeout()) {
                requester.onTimeoutSucceeded();
            } else {
                Logger.debug(BaiduSDKWrapper.getLogTag(), "requestNativeAd onNativeLoad adSize : " + infoList.size());
                for (NativeResponse response : infoList) {
                    AdInfo2 adInfo = requester.requestConfig.createAdInfo();
                    BaiduSDKWrapper.BaiduAdRequester.dispatchFillNativeAdData(requester, response, adInfo);
                    new BaiduNativeAdCallback(this, response, adInfo).registerAdInfo(adInfo);
                    policyListener.addAdInfo(adInfo);
                }
                // Success and the response are sent once, after the loop, so a list of three
                // responses leads to one onResponse call after three addAdInfo calls.
                policyListener.setSuccess(true);
                requester.requestListener.onResponse(activity, policyListener.getResponse());
            }
        }
    }

    @Override
    public void onNoAd(int errorCode, String msg) {
        Logger.error(BaiduSDKWrapper.getLogTag(), "requestNativeAd onNoAd, ErrorCode : " + errorCode + ", msg : " + msg);
        // No-ad is handled the same way as a load failure, including the timeout check.
        onNativeFail(errorCode, msg);
    }

    @Override
    public void onVideoDownloadFailed() {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "requestNativeAd onVideoDownloadFailed");
    }

    @Override
    public void onVideoDownloadSuccess() {
        Logger.debug(BaiduSDKWrapper.getLogTag(), "requestNativeAd onVideoDownloadSuccess");
    }
}
