package com.norrinix.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.norrinix.ad.AdInfo2;
import com.norrinix.loader.listener.InteractionExpressAdCallBack;
import com.norrinix.loader.listener.InteractionExpressAdListener;
import com.norrinix.loader.listener.NativeAdCallBack;
import com.norrinix.loader.listener.NativeAdListener;
import com.norrinix.loader.listener.RewardeVideoCallBack;
import com.norrinix.loader.listener.RewardedVideoAdListener;
import com.norrinix.loader.policy.AdRequestPolicy;
import com.norrinix.loader.policy.NativePolicy;
import com.norrinix.loader.policy.RewardeVideoPolicy;
import com.norrinix.loader.policy.SupperPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** How an ad network's requester picks the request policy for the ad space's ad type. */
@RunWith(RobolectricTestRunner.class)
public class AdPolicyChoiceTest {

    private final List<AdLoadResult> results = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private AdLoadResult request(RequestSDKWrapper wrapper, AdRequestPolicy policy, String adsAdvType) {
        results.clear();
        AdRequestConfig config = new AdRequestConfig(new AdInfo2(), policy, adsAdvType, "pos-1", 0);
        wrapper.createAdRequester(config, (activity, result) -> results.add(result)).start(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void combinedPolicyHandsTheMatchingChildToTheNetworkOrFailsWithoutOne() {
        BaiduSDKWrapper baidu = new BaiduSDKWrapper(activity.getApplicationContext());
        RewardedVideoAdListener videoListener = new RewardedVideoAdListener() {
            @Override public void onFailed(String requestId, String errMsg) { }
            @Override public void onRewardVideoAdLoad(RewardeVideoCallBack callBack) { }
            @Override public void onRewardVideoCached() { }
            @Override public void onAdShow() { }
            @Override public void onAdVideoBarClick() { }
            @Override public void onAdClose() { }
            @Override public void onVideoComplete() { }
            @Override public void onVideoError() { }
            @Override public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) { }
        };
        NativeAdListener nativeListener = new NativeAdListener() {
            @Override public void onFailed(String requestId, String errMsg) { }
            @Override public void onAdLoadedNative(List<NativeAdCallBack> list) { }
            @Override public void onNativeAdShow(NativeAdCallBack adCallBack) { }
            @Override public void onNativeAdClick(NativeAdCallBack adCallBack) { }
            @Override public void onNativeAdDismiss(NativeAdCallBack adCallBack) { }
        };
        AdRequestPolicy videoPolicy = new RewardeVideoPolicy.Builder().setListener(videoListener).build();
        SupperPolicy combined = new SupperPolicy(videoListener);
        combined.addRequestPolicy(new NativePolicy.Builder().setListener(nativeListener).build());
        combined.addRequestPolicy(videoPolicy);

        // A video space takes the reward-video child; the network (no fill here) answers for it.
        AdLoadResult video = request(baidu, combined, "video_adv");
        assertSame(videoPolicy, video.policy);
        assertEquals("AD_LOAD_FAILED_ON_TIME", video.stage);

        // A splash space finds no splash child and fails naming the missing policy.
        AdLoadResult splash = request(baidu, combined, "openapp_adv");
        assertEquals("POLICY_NOT_FOUND", splash.stage);
        assertTrue(splash.errorMsg, splash.errorMsg.contains("POLICY_SPLASH"));

        // A plain policy of another kind than the space's type is refused.
        AdLoadResult mismatch = request(baidu, videoPolicy, "original_adv");
        assertEquals("POLICY_NOT_SUPPORTED", mismatch.stage);

        // An ad type the network does not serve is refused before any policy is looked at.
        AdLoadResult unknown = request(baidu, combined, "banner_adv");
        assertEquals("ADS_ADV_TYPE_NOT_SUPPORTED", unknown.stage);
    }

    @Test
    public void interstitialWhoseVideoDownloadFailedReportsARenderFailure() {
        final List<String> renders = new ArrayList<>();
        InterstitialAdListener adListener = new InterstitialAdListener(null, new InteractionExpressAdListener() {
            @Override public void onFailed(String requestId, String errMsg) { }
            @Override public void onInteractionExpressAdLoaded(List<InteractionExpressAdCallBack> list) { }
            @Override public void onAdShow(InteractionExpressAdCallBack adCallBack) { }
            @Override public void onAdClicked(InteractionExpressAdCallBack adCallBack) { }
            @Override public void onAdClosed(InteractionExpressAdCallBack adCallBack) { }
            @Override public void onRenderSuccess(InteractionExpressAdCallBack adCallBack) { renders.add("success"); }
            @Override public void onRenderFail(InteractionExpressAdCallBack adCallBack, String msg, int code) { renders.add("fail"); }
        }, new ExpressInterstitialAd(activity, "pos-1"), new AdInfo2(), null, activity);
        adListener.onVideoDownloadFailed();

        new InterstitialAdCallback(adListener).renderView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("fail"), renders);
    }

    @Test
    public void networkWhoseStartFailedEndsTheRequestInAFailure() {
        IQYSDKWrapper iqy = new IQYSDKWrapper(activity.getApplicationContext());
        Map<String, Object> params = new HashMap<>();
        params.put("app_id", "iqy-app");
        iqy.initialize(params);
        shadowOf(Looper.getMainLooper()).idle(); // the stand-in network reports that start-up failed
        AdRequestPolicy videoPolicy = new RewardeVideoPolicy.Builder().setListener(new RewardedVideoAdListener() {
            @Override public void onFailed(String requestId, String errMsg) { }
            @Override public void onRewardVideoAdLoad(RewardeVideoCallBack callBack) { }
            @Override public void onRewardVideoCached() { }
            @Override public void onAdShow() { }
            @Override public void onAdVideoBarClick() { }
            @Override public void onAdClose() { }
            @Override public void onVideoComplete() { }
            @Override public void onVideoError() { }
            @Override public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) { }
        }).build();

        // After waiting for the start-up the request ends in a failure rather than a crash.
        AdLoadResult video = request(iqy, videoPolicy, "video_adv");
        assertEquals("AD_LOAD_FAILED_ON_TIME", video.stage);
    }
}
