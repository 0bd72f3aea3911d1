/*
 * Adapts the QySdk ad library to the loader's request framework. initialize starts the library on
 * the main thread, using the device-permission hooks from buildConfig, and createAdRequester
 * returns a new IqyAdRequester for each request. The requester waits briefly for init, then routes
 * by the ad kind string and the request policy (or the matching sub-policy inside a SupperPolicy)
 * to a reward video, splash or banner load. Each load listener marks the request as answered,
 * sends late answers to the late handlers once the base request has timed out, and otherwise wraps
 * the library ad in a callback object, marks the policy listener successful and reports
 * onAdLoaded. Library interaction callbacks reach the app's listener on the main thread and are
 * mirrored as exposure, impression, click and render events; appId, appName, initialized and
 * adClient are shared by init and every requester.
 */
package com.norrinix.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenlero.immo.AdClickEvent;
import com.fenlero.immo.AdExposureEvent;
import com.fenlero.immo.AdImpressionEvent;
import com.fenlero.immo.RenderEvent;
import com.fenlero.immo.AppInfoUtils;
import com.fenlero.immo.ScreenUtils;
import com.fenlero.immo.EventDispatcher;
import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;
import com.norrinix.ad.AdInfo2;
import com.norrinix.common.DelayedTaskScheduler;
import com.norrinix.common.Device;
import com.norrinix.config.SplashFloatConfig;
import com.norrinix.config.SplashPositionConfig;
import com.norrinix.loader.AdInfoBase;
import com.norrinix.loader.ReaperCustomController;
import com.norrinix.loader.ReaperSplashManager;
import com.norrinix.loader.listener.BannerAdListener;
import com.norrinix.loader.listener.BannerExpressAdCallBack;
import com.norrinix.loader.listener.OnDislikeListener;
import com.norrinix.loader.listener.RewardeVideoCallBack;
import com.norrinix.loader.listener.RewardedVideoAdListener;
import com.norrinix.loader.listener.SplashAdCallBack;
import com.norrinix.loader.listener.SplashAdListener;
import com.norrinix.loader.policy.AdRequestPolicy;
import com.norrinix.loader.policy.BannerPolicy;
import com.norrinix.loader.policy.RewardeVideoPolicy;
import com.norrinix.loader.policy.SplashPolicy;
import com.norrinix.loader.policy.SupperPolicy;
import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQySplash;
import com.mcto.sspsdk.IQyBanner;
import com.mcto.sspsdk.IQyRewardVideoAd;
import com.mcto.sspsdk.QyAdSlot;
import com.mcto.sspsdk.QyBannerStyle;
import com.mcto.sspsdk.QyClient;
import com.mcto.sspsdk.QyCustomMade;
import com.mcto.sspsdk.QySdk;
import com.mcto.sspsdk.QySdkConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 爱奇艺SDK包装类。
 */
public class IQYSDKWrapper extends RequestSDKWrapper {
    /**
     * Static and mutable: initialize assigns it again, getSdkVersion returns it, and sdkTag is
     * composed from it.
     */
    public static String sdkVersion = "1.3.32";
    /**
     * Log tag used by every log call in this class. It is built from sdkVersion, so initialize
     * rebuilds it after resetting the version.
     */
    public static String sdkTag = "IQYSDKWrapper_" + sdkVersion;
    /**
     * Static, so a single switch governs every instance. initialize only ORs into it, so once it
     * is true it stays true for the process. When set, it swaps in fixed app and slot ids and
     * turns on library debug through buildConfig.
     */
    public static boolean TEST_MODE;

    /**
     * Read by buildConfig when the posted init runs. initialize sets it from the request map's
     * "app_id" entry, or to a fixed value in test mode.
     */
    public String appId;
    public String appName;
    /**
     * Volatile because the main-thread init callback writes it and waitForInit polls it on the
     * requesting thread. Each initialize call clears it before posting init.
     */
    public volatile boolean initialized;
    /**
     * Library client stored by the init success callback. requestAd treats null as "not
     * initialized" and fails the request; otherwise every load creates its native loader from this
     * client.
     */
    public QyClient adClient;

    public IQYSDKWrapper(Context context) {
        super(context);
    }

    @Override
    public String getSdkName() {
        // Also used as the key passed to Device.isTestDevice in initialize.
        return "iqy_ad_sdk";
    }

    @Override
    public String getSdkVersion() {
        return sdkVersion;
    }

    @Override
    public boolean isPreloadSupported() {
        return false;
    }

    @Override
    public boolean isBiddingSupported() {
        return false;
    }

    @Override
    public void initialize(Map<String, Object> requestMap) {
        // Resets the static version and tag on every init, so any value assigned from elsewhere is
        // overwritten here.
        sdkVersion = "1.3.32";
        sdkTag = "IQYSDKWrapper_" + sdkVersion;
        // Compound OR: a test device turns test mode on, but a non-test device never turns it off
        // if it was already set.
        TEST_MODE |= Device.isTestDevice(getSdkName());

        Logger.debug(sdkTag, "init. TEST_MODE: " + TEST_MODE);
        // The app id comes from the "app_id" entry of the request map; a non-String value there
        // would fail the cast with ClassCastException.
        appId = (String) requestMap.get("app_id");
        appName = AppInfoUtils.getAppName(context);

        if (TEST_MODE) {
            appId = "YOUR_IQY_APP_ID";
            appName = "联盟SDK DEMO";
        }
        // Cleared before init is posted, so requests that arrive before the posted task finishes
        // wait in waitForInit instead of proceeding straight away.
        this.initialized = false;
        // QySdk.init is called from the main thread, so initialize returns before init has run,
        // let alone completed.
        ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
            @Override
            public void run() {
                Logger.debug(sdkTag, "initIQYAdSDK. appID: "
                        + appId + ", appName: " + appName);
                try {
                    // Any Throwable from the library is only logged. initialized stays false, so
                    // later requests wait out waitForInit's 3 s cap and then fail if adClient is
                    // still null.
                    QySdk.init(context, buildConfig(), new QySdk.InitCallBack() {
                        @Override
                        public void success() {
                            // Assigned before the volatile flag is set. A requester that sees
                            // initialized as true through waitForInit therefore also sees this
                            // client.
                            adClient = QySdk.getAdClient();
                            initialized = true;
                        }

                        @Override
                        public void fail(int i, String s) {
                        }
                    });
                } catch (Throwable e) {
                    Logger.debug(sdkTag, "initIQYAdSDK error: " + e.getMessage());
                }
            }
        });
    }

    @Override
    public AsyncAdRequester createAdRequester(AdRequestConfig config, AdRequestListener listener){
        // Returns a fresh requester per request. Because it is an inner class, it reads this
        // wrapper's adClient, context and initialized flag directly.
        return new IqyAdRequester(config, listener);
    }

    @Override
    public AdLoadResult createAdInfo(int adType, AdInfo2 adInfo) throws Exception {
        return null;
    }

    @Override
    public void loadAd(AdInfo2 adInfo, AdLoadCallback callback) throws Exception {

    }

    @Override
    public void showAd(AdInfo2 adInfo, AdLoadCallback callback) throws Exception {

    }

    @Override
    public void setDownloadCallback(DownloadCallback callback) {
    }

    /**
     * Handles one ad request. requestAd picks a load path from the ad kind and policy, and the
     * listener classes nested in it turn library callbacks into the base requester's success,
     * failure, late-answer and event calls.
     */
    public class IqyAdRequester extends AsyncAdRequester {

        /**
         * Set from the config's code id at the start of requestAd, before dispatch; the splash and
         * reward paths read it, while test mode substitutes fixed ids locally.
         */
        public String posId;
        /**
         * Copied from the config in the constructor and used only as the splash slot's timeout.
         */
        public long timeout;

        public IqyAdRequester(AdRequestConfig config, AdRequestListener adRequestListener) {
            super(config, adRequestListener);
            timeout = config.getTimeout();
        }

        /**
         * Polls the volatile flag in 50 ms sleeps for at most 60 rounds, about 3000 ms. It returns
         * early as soon as init succeeds and returns silently when the cap is hit, leaving
         * requestAd's adClient check to decide.
         */
        private void waitForInit() {
            if (!initialized) {
                Logger.debug(sdkTag, "WAIT ttsdk init...");
                int maxIteTimes = 60;//最多循环60次，等待3s
                int iteCount = 0;
                while (!initialized) {
                    try {
                        // An interrupt is swallowed and the loop goes on. The round still counts,
                        // so the 60-round cap still bounds the wait.
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    ++iteCount;
                    // Example: if init never succeeds, the 60th round (about 60 × 50 = 3000 ms)
                    // logs a warning and breaks; if init succeeds after 400 ms, the while
                    // condition ends the loop after 8 rounds.
                    if (iteCount == maxIteTimes) {
                        Logger.warn(sdkTag, "has wait 3s, error maybe happen when init");
                        break;
                    }
                }
            }
        }

        @Override
        public void requestAd(final Activity activity) {
            // Runs on the calling thread, so requestAd can block its caller for up to about 3 s
            // while init is pending.
            waitForInit();
            if (adClient == null) {
                Logger.warn(sdkTag, "adClient is null, sdk not initialized");
                // A missing client is reported as a "timeout" error, the same error kind the
                // splash onTimeout path uses.
                failLoadWithError(activity, "timeout", "");
                return;
            }

            // The policy carries the app's typed listener and view settings. The policy listener
            // collects the ad info and success flag that later become the load result passed to
            // onAdLoaded.
            final AdRequestPolicy policy = adRequestConfig.getRequestPolicy();
            final AdPolicyHolder.AdPolicyListener policyListener = adRequestConfig.getPolicyListener();
            String adsAdvType = adRequestConfig.getAdsAdvType();

            Logger.debug(sdkTag, "The AdRequestPolicy type is " + policy.getTypeName()
                    + ", adsAdvType = " + adsAdvType);
            // Logging only; the SupperPolicy case is unwrapped per ad kind in the switch below.
            if (policy.getType() == AdRequestPolicy.TYPE_SUPPER) {
                Logger.debug(sdkTag, "SupperPolicy: " + policy.toString());
            }

            // Stored in the field before dispatch, so the splash and reward paths can read it
            // later, including the splash path that runs on the main thread.
            posId = adRequestConfig.getCodeId();
            // Routing pattern for each ad kind: a policy of the matching type is used directly; a
            // SupperPolicy is unwrapped to its sub-policy of that type; any other policy goes to
            // requestDefault; and any unknown kind string goes to requestFallback.
            switch (adsAdvType) {
                case "video_adv":
                    if (policy.getType() == AdRequestPolicy.TYPE_REWARD_VIDEO) {
                        requestRewardVideoAd(activity, (RewardeVideoPolicy) policy, policyListener);
                    } else if (policy.getType() == AdRequestPolicy.TYPE_SUPPER) {
                        // Asks the SupperPolicy for its reward-video sub-policy. The instanceof
                        // check also rejects null, so a missing sub-policy ends in failPolicy.
                        AdRequestPolicy policyIfType = ((SupperPolicy) policy).getRequestPolicy(AdRequestPolicy.TYPE_REWARD_VIDEO);
                        if (policyIfType instanceof RewardeVideoPolicy) {
                            // Replaces the config's policy with the concrete one, so later reads
                            // of adRequestConfig see the reward policy rather than the wrapper.
                            adRequestConfig.setRequestPolicy(policyIfType);
                            requestRewardVideoAd(activity, (RewardeVideoPolicy) policyIfType, policyListener);
                        } else {
                            failPolicy(activity, "POLICY_REWARD_VIDEO");
                        }
                    } else {
                        // The policy type does not match this ad kind, so the base class's
                        // requestDefault handles it.
                        requestDefault(activity, policy);
                    }

                    break;
                case "openapp_adv":
                    if (policy.getType() == AdRequestPolicy.TYPE_SPLASH) {
                        // The splash load is posted to the main thread, unlike the reward and
                        // banner loads, which start on the calling thread.
                        ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                            @Override
                            public void run() {
                                requestSplashAd(activity, (SplashPolicy) policy, policyListener);
                            }
                        });
                    } else if (policy.getType() == AdRequestPolicy.TYPE_SUPPER) {
                        // Example: kind "openapp_adv" with a SupperPolicy that holds a
                        // SplashPolicy leads to setRequestPolicy(splash) and a posted
                        // requestSplashAd; without one, the request fails with "POLICY_SPLASH".
                        AdRequestPolicy policyIfType = ((SupperPolicy) policy).getRequestPolicy(AdRequestPolicy.TYPE_SPLASH);
                        if (policyIfType instanceof SplashPolicy) {
                            adRequestConfig.setRequestPolicy(policyIfType);
                            ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                                @Override
                                public void run() {
                                    requestSplashAd(activity, (SplashPolicy) policyIfType, policyListener);
                                }
                            });
                        } else {
                            failPolicy(activity, "POLICY_SPLASH");
                        }
                    } else {
                        requestDefault(activity, policy);
                    }

                    break;
                case "banner_adv":
                    if (policy.getType() == AdRequestPolicy.TYPE_BANNER) {
                        // This local shadows the posId field with the same code id; it is passed
                        // on explicitly so test mode can replace it inside requestExpressBannerAd.
                        String posId = adRequestConfig.getCodeId();
                        requestExpressBannerAd(activity, posId, (BannerPolicy) policy, policyListener);
                    } else if (policy.getType() == AdRequestPolicy.TYPE_SUPPER) {
                        AdRequestPolicy policyIfType = ((SupperPolicy) policy).getRequestPolicy(AdRequestPolicy.TYPE_BANNER);
                        if (policyIfType instanceof BannerPolicy) {
                            adRequestConfig.setRequestPolicy(policyIfType);
                            String posId = adRequestConfig.getCodeId();
                            requestExpressBannerAd(activity, posId, (BannerPolicy) policyIfType, policyListener);
                        } else {
                            failPolicy(activity, "POLICY_BANNER");
                        }
                    } else {
                        requestDefault(activity, policy);
                    }

                    break;
                default:
                    // Ad kinds other than video, splash and banner are left to the base class's
                    // requestFallback.
                    requestFallback(activity);
                    break;
            }
        }

        /**
         * Builds a banner slot with the title-inside style and negative feedback enabled, then
         * loads it through a new native loader. BannerLoadListener receives the result and carries
         * the activity, policy and listeners forward.
         */
        private void requestExpressBannerAd(final Activity activity, String posId, BannerPolicy policy, final AdPolicyHolder.AdPolicyListener policyListener) {
            if (TEST_MODE) {
                // In test mode a fixed slot id replaces the configured one; the id is only passed
                // through.
                posId = "1681389110933892";
            }
            Logger.debug(sdkTag, "requestExpressBannerAd codeId : " + posId);

            final BannerAdListener listener = policy.getListener();

            QyAdSlot adSlot = QyAdSlot.newQyBannerAdSlot()
                    .codeId(posId)
                    .bannerStyle(QyBannerStyle.QYBANNER_TITLEIN)
                    .supportNegativeFeedback(true)
                    .build();

            // A new native loader is created from the shared client for each request.
            IQYNative iqyNative = adClient.createAdNative(context);
            iqyNative.loadBannerAd(adSlot, new BannerLoadListener(IqyAdRequester.this, activity, policy, listener, policyListener));

        }

        /**
         * Public and reached from requestAd only through a posted main-thread task. It builds a
         * splash slot with pre-request off and the configured timeout, and hands the result to
         * SplashLoadListener.
         */
        public void requestSplashAd(final Activity activity, SplashPolicy policy, AdPolicyHolder.AdPolicyListener policyListener) {
            String adId = posId;
            if (TEST_MODE) {
                adId = "1681389187850499";
            }

            // The long timeout from the config is narrowed to int for the slot builder; for
            // example, 3000 stays 3000.
            int imeout = (int) timeout;
            Logger.debug(sdkTag, "requestSplashAd. posId:" + adId + ", mTimeout: " + timeout + ", timeout: " + imeout);

            SplashAdListener listener = policy.getListener();
            // supportPreRequest(false) asks the library not to pre-request for this slot; codeId
            // and timeout come from the values worked out just above.
            QyAdSlot adSlot = QyAdSlot.newQySplashAdSlot()
                    .supportPreRequest(false)
                    .codeId(adId)
                    .timeout(imeout)
                    .build();

            final IQYNative iqyNative = adClient.createAdNative(context);
            // Captured now and stored in the listener for the error and timeout logs;
            // onSplashAdLoad reads the config again instead.
            final AdInfo2 adInfo = adRequestConfig.getAdInfo();
            iqyNative.loadSplashAd(adSlot, new SplashLoadListener(IqyAdRequester.this, adInfo, activity, policy, listener, policyListener));

        }

        /**
         * Loads a reward video for the stored posId and wires its result into bindRewardVideoAd or
         * into the failure path.
         */
        private void requestRewardVideoAd(final Activity activity, final RewardeVideoPolicy policy, final AdPolicyHolder.AdPolicyListener policyListener) {
            String posId = this.posId;
            if (TEST_MODE) {
                posId = "1681389732942213";
            }
            Logger.debug(sdkTag, "requestRewardVideoAd. posId:" + posId);

            QyAdSlot slot = QyAdSlot.newQyAwardAdSlot().codeId(posId)
                    .rewardVideoAdOrientation(policy.getOrientation() == 2 ? 2 : 1)
                    .build();
            IQYNative iqyNative = adClient.createAdNative(context);
            iqyNative.loadRewardVideoAd(slot, new IQYNative.RewardVideoAdListener() {
                @Override
                public void onError(int code) {
                    Logger.debug(sdkTag, "requestDrawFeedExpressAd onError : code = " + code + " , msg = ");
                    // Marks that the library answered before the timeout check, so the base
                    // requester can tell a late answer from no answer.
                    IqyAdRequester.this.responded = true;
                    // If the base request already timed out, the error is reported as late and the
                    // normal failure path is skipped, so the request is not failed twice.
                    if (IqyAdRequester.this.isTimedOut()) {
                        IqyAdRequester.this.handleLateFailure();
                        return;
                    }

                    // The library's numeric code goes to failLoad with an empty message, since
                    // this callback supplies no message.
                    failLoad(activity, code, "");

                }

                @Override
                public void onRewardVideoAdLoad(IQyRewardVideoAd rewardVideoAd) {
                    Logger.debug(sdkTag, "onRewardVideoAdLoad");
                    IqyAdRequester.this.responded = true;
                    if (IqyAdRequester.this.isTimedOut()) {
                        // A load that arrives after the timeout goes to handleLateSuccess; the ad
                        // is not bound and onAdLoaded is not called.
                        IqyAdRequester.this.handleLateSuccess();
                        return;
                    }

                    bindRewardVideoAd(activity, rewardVideoAd, policyListener, policy);

                }
            });
        }

        /**
         * Turns a loaded reward ad into the loader's result. It tags the ad info, attaches
         * interaction handling, builds the show callback, reports success, then tells the app the
         * video is cached about one second later.
         */
        private void bindRewardVideoAd(final Activity activity, final IQyRewardVideoAd rewardAd, final AdPolicyHolder.AdPolicyListener policyListener, RewardeVideoPolicy policy) {
            final AdInfo2 adInfo = adRequestConfig.getAdInfo();
            // Type code 4 is also the code parseNativeAd assigns to video banners.
            adInfo.setAdType(4);

            final RewardedVideoAdListener listener = policy.getListener();
            // The interaction listener is attached before success is reported, so callbacks are in
            // place before any showRewardedVideoAd call.
            bindRewardInteraction(adInfo, rewardAd, policy);
            final RewardeVideoCallBack callback = new RewardeVideoCallBack() {

                @Override
                public void showRewardedVideoAd(Activity activity) {
                    Logger.debug(sdkTag, "showRewardedVideoAd. uuid: " + adInfo.getUuid());
                    // Shows with the activity passed to this call, not the one the request was
                    // made with.
                    rewardAd.showRewardVideoAd(activity);

                    // The impression event is dispatched right after the show call returns; the
                    // separate exposure event comes from the library's onAdShow.
                    AdImpressionEvent event = new AdImpressionEvent(adInfo);
                    EventDispatcher.getInstance().dispatch(context, event);
                }

                @Override
                public boolean isRewardedVideoAdLoaded() {
                    // Reports loaded whenever the library handed over a non-null ad object.
                    return rewardAd != null;
                }

                @Override
                public boolean isSupportServerSideVerification() {
                    return true;
                }
            };

            // Registers the ad info with the callback object the app will use to show the ad.
            callback.registerAdInfo(adInfo);
            // The policy listener now holds the ad info and success flag that getLoadResult
            // packages for onAdLoaded on the next line.
            policyListener.setAdInfo(adInfo).setSuccess(true);
            adLoadCallback.onAdLoaded(activity, policyListener.getLoadResult());

            if (listener != null) {
                // onRewardVideoCached is delayed by 1000 ms and then posted to the main thread, so
                // it arrives after onAdLoaded.
                DelayedTaskScheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                            @Override
                            public void run() {
                                listener.onRewardVideoCached();
                                Logger.debug(sdkTag, "reaper_callback onRewardVideoCached.");
                            }
                        });
                    }
                }, 1000);
            } else {
                Logger.debug(sdkTag, "listener is null, not reaper_callback onRewardVideoCached." );
            }
        }

        /**
         * Maps each library reward-video event to the app listener. Each handler logs, posts the
         * matching listener call to the main thread when a listener exists, otherwise logs that
         * none is set; show and click also dispatch tracking events.
         */
        private void bindRewardInteraction(final AdInfo2 adInfo, final IQyRewardVideoAd rewardAd, RewardeVideoPolicy policy) {
            final RewardedVideoAdListener listener = policy.getListener();
            rewardAd.setRewardVideoAdInteractionListener(new IQyRewardVideoAd.IAdInteractionListener() {
                //广告展示
                @Override
                public void onAdShow() {
                    Logger.debug(sdkTag, "requestRewardVideoAd onAdShow");

                    if (listener != null) {
                        ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                            @Override
                            public void run() {
                                listener.onAdShow();
                                Logger.debug(sdkTag, "reaper_callback onAdShow. uuid: " + adInfo.getUuid());
                            }
                        });
                    } else {
                        Logger.debug(sdkTag, "listener is null, not reaper_callback onAdShow. uuid: " + adInfo.getUuid());
                    }

                    // The exposure event is reported and then dispatched, with event type 1.
                    AdExposureEvent event = new AdExposureEvent();
                    event.adInfo = adInfo;
                    event.eventType = 1;
                    event.report();
                    EventDispatcher.getInstance().dispatch(context, event);
                }

                @Override
                public void onAdNextShow() {
                    // Logged only; nothing is forwarded to the app listener for this event.
                    Logger.debug(sdkTag, "requestRewardVideoAd onAdNextShow");
                }

                //广告点击
                @Override
                public void onAdClick() {
                    Logger.debug(sdkTag, "requestRewardVideoAd onAdClicked");

                    if (listener != null) {
                        ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                            @Override
                            public void run() {
                                listener.onAdVideoBarClick();
                                Logger.debug(sdkTag, "reaper_callback onAdVideoBarClick. uuid: " + adInfo.getUuid());

                            }
                        });
                    } else {
                        Logger.debug(sdkTag, "listener is null, not reaper_callback onAdVideoBarClick. uuid: " + adInfo.getUuid());
                    }

                    // Click events are dispatched with event type 1 and, unlike exposure, without
                    // a report call.
                    AdClickEvent event = new AdClickEvent();
                    event.adInfo = adInfo;
                    event.eventType = 1;
                    EventDispatcher.getInstance().dispatch(context, event);
                }

                //视频完成播放
                @Override
                public void onVideoComplete() {
                    Logger.debug(sdkTag, "requestRewardVideoAd onVideoPlayEnd");

                    if (listener != null) {
                        ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                            @Override
                            public void run() {
                                listener.onVideoComplete();
                                Logger.debug(sdkTag, "reaper_callback onVideoComplete. uuid: " + adInfo.getUuid());

                            }
                        });
                    } else {
                        Logger.debug(sdkTag, "listener is null, not reaper_callback onVideoComplete. uuid: " + adInfo.getUuid());
                    }
                }

                //视频播放异常
                @Override
                public void onVideoError(int errorCode) {
                    Logger.debug(sdkTag, "onVideoPlayError " + errorCode);

                    if (listener != null) {
                        ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                            @Override
                            public void run() {
                                listener.onVideoError();
                                Logger.debug(sdkTag, "reaper_callback onVideoError. uuid: " + adInfo.getUuid());

                            }
                        });
                    } else {
                        Logger.debug(sdkTag, "listener is null, not reaper_callback onVideoError. uuid: " + adInfo.getUuid());
                    }
                }

                //奖励发放回调
                @Override
                public void onRewardVerify(HashMap<String, Object> map) {
                    // The library's map is not read; the listener is always told the reward was
                    // verified, with amount 0 and an empty name.
                    Logger.debug(sdkTag, "requestRewardVideoAd onRewardVerify");

                    if (listener != null) {
                        ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                            @Override
                            public void run() {
                                listener.onRewardVerify(true, 0, "");
                                Logger.debug(sdkTag, "reaper_callback onRewardVerify. uuid: " + adInfo.getUuid());

                            }
                        });
                    } else {
                        Logger.debug(sdkTag, "listener is null, not reaper_callback onRewardVerify. uuid: " + adInfo.getUuid());
                    }
                }

                //视频关闭或者返回
                @Override
                public void onAdClose() {
                    Logger.debug(sdkTag, "requestRewardVideoAd onPageDismiss");

                    if (listener != null) {
                        ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                            @Override
                            public void run() {
                                listener.onAdClose();
                                Logger.debug(sdkTag, "reaper_callback onAdClose. uuid: " + adInfo.getUuid());

                            }
                        });
                    } else {
                        Logger.debug(sdkTag, "listener is null, not reaper_callback onAdClose. uuid: " + adInfo.getUuid());
                    }
                }
            });
        }

        /**
         * Sets the ad type from the banner's render type: "video" gives 4 and "image" gives 3. Any
         * other string leaves the type as it was.
         */
        private void parseNativeAd(IQyBanner ad, AdInfo2 adInfo2) {
            String renderType = ad.getRenderType();
            Logger.debug(sdkTag, "parseNativeAd renderType: " + renderType + ", video, image");
            switch (renderType) {
                case "video":
                    adInfo2.setAdType(4);
                    break;
                case "image":
                    adInfo2.setAdType(3);
                    break;
            }
        }


        /**
         * Receives the library's splash load result. Every outcome first sets responded; after a
         * timeout, outcomes go to the late handlers; otherwise an error or timeout fails the
         * request and a load builds a SplashAdCallback and reports onAdLoaded.
         */
        class SplashLoadListener implements IQYNative.SplashAdListener{

            private IqyAdRequester adRequester;
            private final AdInfo2 adInfo;
            private final Activity activity;
            private final SplashPolicy policy;
            private final SplashAdListener listener;
            private final AdPolicyHolder.AdPolicyListener policyListener;

            SplashLoadListener(IqyAdRequester iqyAdRequester, AdInfo2 adInfo, Activity activity, SplashPolicy policy,
                    SplashAdListener listener, AdPolicyHolder.AdPolicyListener policyListener) {
                this.adRequester = iqyAdRequester;
                this.adInfo = adInfo;
                this.activity = activity;
                this.policy = policy;
                this.listener = listener;
                this.policyListener = policyListener;
            }

            @Override
            public void onError(int code) {
                // Set before the timeout check, the same order as in the reward and banner
                // listeners.
                adRequester.responded = true;

                Logger.debug(sdkTag, "onNoAD has response ");
                if (adRequester.isTimedOut()) {
                    adRequester.handleLateFailure();
                    return;
                }

                Logger.debug(sdkTag, "onNoAD. uuid: " + adInfo.getUuid() + ", errorCode:" + code
                        + ", errorMsg:");
                // Numeric error code with an empty message, through the same failLoad path the
                // reward video error uses.
                adRequester.failLoad(activity, code, "");
            }

            @Override
            public void onSplashAdLoad(IQySplash splash) {
                Logger.debug(sdkTag, "onSplashAdLoad: 开屏广告请求成功");
                // Reads the ad info from the request config, which shadows the field captured at
                // construction. A late load goes to handleLateSuccess instead of onAdLoaded.
                AdInfo2 adInfo = adRequester.adRequestConfig.getAdInfo();
                adRequester.responded = true;
                if (adRequester.isTimedOut()) {
                    adRequester.handleLateSuccess();
                    return;
                }

                // The callback holds this listener so it can later reach the activity, policy, app
                // listener and requester when the app calls showSplashAd.
                SplashAdCallback mSplashAd = new SplashAdCallback(this, adInfo, splash);
                mSplashAd.registerAdInfo(adInfo);
                // The ad info stored here is the one just read from the config, and it becomes
                // part of the load result.
                policyListener.setAdInfo(adInfo);
                policyListener.setSuccess(true);
                adRequester.adLoadCallback.onAdLoaded(activity, policyListener.getLoadResult());
            }

            @Override
            public void onTimeout() {
                // Library timeouts follow the same late-answer check as errors.
                adRequester.responded = true;
                Logger.debug(sdkTag, "onTimeout has response");
                if (adRequester.isTimedOut()) {
                    adRequester.handleLateFailure();
                    return;
                }

                Logger.debug(sdkTag, "onTimeout. uuid: " + adInfo.getUuid() + ", errorCode: timeout, errorMsg:");
                // Reported as the "timeout" error kind rather than by numeric code.
                adRequester.failLoadWithError(activity, "timeout", "");
            }

            /**
             * Show object handed to the app for a loaded splash. showSplashAd puts the library's
             * view into the policy's container and attaches the interaction listener.
             */
            class SplashAdCallback extends SplashAdCallBack{

                private final SplashLoadListener loadListener;
                private final AdInfo2 adInfo;
                private final IQySplash splash;

                SplashAdCallback(SplashLoadListener loadListener, AdInfo2 adInfo, IQySplash splash) {
                    this.loadListener = loadListener;
                    this.adInfo = adInfo;
                    this.splash = splash;
                }

                @Override
                public void showSplashAd() {

                    // With no activity, the requester is told the activity was released and
                    // nothing is shown.
                    if (loadListener.activity == null) {
                        Logger.warn(sdkTag, "Activity has released");
                        loadListener.adRequester.onActivityReleased(loadListener.activity);
                        return;
                    }

                    // The float config is reset before showing; a missing config is skipped.
                    SplashFloatConfig width = adInfo.getAdSense().getFloatConfig();
                    if (width != null) {
                        width.reset();
                    }

                    // Reads the position config (the true argument is passed through to the ad
                    // sense); the position string stays empty when there is no config.
                    SplashPositionConfig splashPositionConfig =
                            adInfo.getAdSense().getPositionConfig(true);
                    String strPositionPolicy = "";
                    if (splashPositionConfig != null) {
                        strPositionPolicy = splashPositionConfig.getPosition();
                    }

                    // The splash manager checks the splash view against the activity, policy,
                    // position string and ad info before the view is added.
                    ReaperSplashManager.getInstance().checkSplashViewValid(loadListener.activity, loadListener.policy, strPositionPolicy, adInfo);

                    // Everything below runs only when the policy supplies a container; with none,
                    // the view is not shown and no interaction listener is attached.
                    ViewGroup adContainer = loadListener.policy.getAdContainer();
                    if (adContainer != null) {
                        View splashView = splash.getSplashView();
                        if (splashView != null) {
                            // The container is cleared and the splash view wrapped in a full-size
                            // FrameLayout, so the ad fills the container on its own.
                            adContainer.removeAllViews();
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT);
                            FrameLayout frameLayout = new FrameLayout(loadListener.activity);
                            frameLayout.setLayoutParams(params);
                            adContainer.addView(frameLayout);
                            frameLayout.addView(splashView);
                            if (loadListener.listener != null) {
                                // Unlike the other listener calls, onSplashAdPresent is called
                                // directly on the current thread rather than posted.
                                loadListener.listener.onSplashAdPresent();
                                Logger.debug(sdkTag, "reaper_callback onSplashAdPresent. uuid: " + adInfo.getUuid());

                            }
                            // The impression is dispatched as soon as the view is attached, before
                            // the library reports onAdShow.
                            AdImpressionEvent event = new AdImpressionEvent(adInfo);
                            EventDispatcher.getInstance().dispatch(context, event);
                        } else {
                            // With no splash view, the app gets onSplashAdDismiss on the main
                            // thread, so it can move on instead of waiting.
                            Logger.debug(sdkTag, "ad splash view is null");
                            if (loadListener.listener != null) {
                                ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                                    @Override
                                    public void run() {
                                        loadListener.listener.onSplashAdDismiss();
                                        Logger.debug(sdkTag, "reaper_callback onSplashAdDismiss. uuid: " + adInfo.getUuid());

                                    }
                                });
                            }
                        }

                        // Attached after the view is placed, or after the dismiss in the null-view
                        // case, on both branches inside the container check.
                        splash.setSplashInteractionListener(new SplashInteractionListener2(this));
                    }
                }

                /**
                 * Forwards splash interactions through the stored callback to the app's listener
                 * on the main thread. Show also reports an exposure event and click dispatches a
                 * click event.
                 */
                class SplashInteractionListener2 implements IQySplash.IAdInteractionListener{

                    private final SplashAdCallback callback;

                    SplashInteractionListener2(SplashAdCallback splashAdCallback) {
                        this.callback = splashAdCallback;
                    }

                    @Override
                    public void onAdShow() {
                        Logger.debug(sdkTag, "onAdShow");

                        if (callback.loadListener.listener != null) {
                            ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                                @Override
                                public void run() {
                                    callback.loadListener.listener.onSplashAdShow();
                                    Logger.debug(sdkTag, "reaper_callback onSplashAdShow. uuid: " + callback.adInfo.getUuid());
                                }
                            });
                        }

                        AdExposureEvent event = new AdExposureEvent();
                        event.adInfo = callback.adInfo;
                        event.eventType = 1;
                        event.report();
                        EventDispatcher.getInstance().dispatch(context, event);
                    }

                    @Override
                    public void onAdClick() {
                        Logger.debug(sdkTag, "onAdClicked");
                        if (callback.loadListener.listener != null) {
                            ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                                @Override
                                public void run() {
                                    callback.loadListener.listener.onSplashAdClick();
                                    Logger.debug(sdkTag, "reaper_callback onSplashAdClick. uuid: " + callback.adInfo.getUuid());
                                }
                            });
                        }

                        AdClickEvent event = new AdClickEvent();
                        event.adInfo = callback.adInfo;
                        event.eventType = 1;
                        EventDispatcher.getInstance().dispatch(context, event);
                    }

                    @Override
                    public void onAdTimeOver() {
                        Logger.debug(sdkTag, "onAdTimeOver");
                        if (callback.loadListener.listener != null) {
                            ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                                @Override
                                public void run() {
                                    // The countdown ending is reported to the app as a dismiss.
                                    callback.loadListener.listener.onSplashAdDismiss();
                                    Logger.debug(sdkTag, "reaper_callback onSplashAdDismiss. uuid: " + callback.adInfo.getUuid());
                                }
                            });
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        Logger.debug(sdkTag, "onAdSkip");
                        if (callback.loadListener.listener != null) {
                            ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                                @Override
                                public void run() {
                                    // A skip is reported as onJumpClicked only; no dismiss call is
                                    // made from here.
                                    callback.loadListener.listener.onJumpClicked();
                                    Logger.debug(sdkTag, "reaper_callback onJumpClicked. uuid: " + callback.adInfo.getUuid());
                                }
                            });
                        }

                    }
                }

            }

        }

        /**
         * Receives the banner load result and holds the render state shared with the callback and
         * interaction listener it creates. rendered is set by onRenderSuccess and polled by
         * checkRenderResult, up to maxCheckTimes.
         */
        class BannerLoadListener implements IQYNative.BannerAdListener{

            private final IqyAdRequester adRequester;

            private final Activity activity;
            private final BannerPolicy policy;
            private final BannerAdListener listener;
            private final AdPolicyHolder.AdPolicyListener policyListener;

            /**
             * Set only by BannerInteractionListener.onRenderSuccess; renderView and the polling
             * task read it to decide when to call the app's onRenderSuccess.
             */
            private boolean rendered;//是否渲染成功
            /*轮询判断是否渲染完成试的次数*/
            private int checkCount;
            /**
             * With the 500 ms interval in checkRenderResult, 30 checks allow about 15 s of
             * waiting.
             */
            private final int maxCheckTimes;


            BannerLoadListener(IqyAdRequester adRequester, Activity activity, BannerPolicy policy,
                    BannerAdListener listener, AdPolicyHolder.AdPolicyListener policyListener) {
                this.adRequester = adRequester;
                this.activity = activity;
                this.policy = policy;
                this.listener = listener;
                this.policyListener = policyListener;

                this.rendered = false;
                this.checkCount = 0;
                this.maxCheckTimes = 30;
            }

            @Override
            public void onError(int code) {
                Logger.debug(sdkTag, "requestExpressBannerAd onError : code = " + code + " , msg = ");

                adRequester.responded = true;
                if (adRequester.isTimedOut()) {
                    adRequester.handleLateFailure();
                    return;
                }

                // Unlike the splash and reward paths, the failure goes through failLoadWithCode,
                // with the library code as a string and an empty message.
                adRequester.failLoadWithCode(activity, "AD_LOAD_FAILED_ON_TIME",  String.valueOf(code), "");

            }

            @Override
            public void onBannerAdLoad(IQyBanner iqyBanner) {
                adRequester.responded = true;
                if (adRequester.isTimedOut()) {
                    adRequester.handleLateSuccess();
                    return;
                }
                Logger.debug(sdkTag, "requestExpressBannerAd onBannerAdLoad");
                // The ad info comes from the request config, as in onSplashAdLoad.
                final AdInfo2 adInfo2 = adRequester.adRequestConfig.getAdInfo();

                // The extras map is only used to log "coverUrl"; a null map skips the log.
                Map<String, String> adInfo = iqyBanner.getAdExtra();
                if (adInfo != null) {
                    String s = adInfo.get("coverUrl");
                    Logger.debug(sdkTag, "requestExpressBannerAd onBannerAdLoad imageUrl: " + s);
                }

                // The callback exposes a separate AdInfoBase that carries the same params, and
                // getUUID reads the uuid from it.
                final AdInfoBase adInfoBase = new AdInfoBase();
                adInfoBase.setParams(adInfo2.getParams());
                final ExpressBannerCallBack nativeExpressAdCallBack =
                        new ExpressBannerCallBack(this, iqyBanner, adInfoBase, adInfo2);

                IQyBanner.IAdInteractionListener interactionListener =
                        new BannerInteractionListener(this, nativeExpressAdCallBack, adInfo2);
                // The interaction listener is attached before success is reported, so render and
                // show events after onAdLoaded are not lost.
                iqyBanner.setBannerInteractionListener(interactionListener);

                nativeExpressAdCallBack.registerAdInfo(adInfo2);
                // Sets the ad type from the render type before the ad info goes into the load
                // result.
                parseNativeAd(iqyBanner, adInfo2);
                policyListener.setAdInfo(adInfo2);
                policyListener.setSuccess(true);
                adRequester.adLoadCallback.onAdLoaded(activity, policyListener.getLoadResult());
            }


            /**
             * Forwards banner interactions to the app listener on the main thread, passing the
             * callback object. It also records the render result that the polling in
             * ExpressBannerCallBack waits on.
             */
            class BannerInteractionListener implements IQyBanner.IAdInteractionListener{

                private final BannerLoadListener loadListener;
                private final BannerExpressAdCallBack callBack;
                private final AdInfo2 adInfo;

                BannerInteractionListener(BannerLoadListener loadListener,
                        BannerExpressAdCallBack nativeExpressAdCallBack, AdInfo2 adInfo2) {
                    this.loadListener = loadListener;
                    this.callBack = nativeExpressAdCallBack;
                    this.adInfo = adInfo2;
                }

                @Override
                public void onAdShow() {
                    Logger.debug(sdkTag, "requestExpressBannerAd onAdShow");

                    if (loadListener.listener != null) {
                        ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                            @Override
                            public void run() {
                                loadListener.listener.onBannerAdShow(callBack);
                                Logger.debug(sdkTag, "reaper_callback onBannerAdShow. uuid: " + adInfo.getUuid());

                            }
                        });
                    } else {
                        Logger.debug(sdkTag, "listener is null, not reaper_callback onBannerAdShow. uuid: " + adInfo.getUuid());
                    }

                    AdExposureEvent event = new AdExposureEvent();
                    event.adInfo = adInfo;
                    event.eventType = 1;
                    event.report();
                    EventDispatcher.getInstance().dispatch(context, event);

                    // Show dispatches both an exposure event and an impression event; an
                    // impression is also dispatched whenever the wrapper view is attached to a
                    // window after render.
                    AdImpressionEvent evt = new AdImpressionEvent(adInfo);
                    EventDispatcher.getInstance().dispatch(context, evt);
                }

                @Override
                public void onAdStart() {
                    // Start, stop, complete and play-error events are logged only.
                    Logger.debug(sdkTag, "requestExpressBannerAd onAdStart");
                }

                @Override
                public void onAdStop() {
                    Logger.debug(sdkTag, "requestExpressBannerAd onAdStop");
                }

                @Override
                public void onAdComplete() {
                    Logger.debug(sdkTag, "requestExpressBannerAd onAdComplete");
                }

                @Override
                public void onAdClick() {
                    Logger.debug(sdkTag, "requestExpressBannerAd onAdClicked");

                    if (loadListener.listener != null) {
                        ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                            @Override
                            public void run() {
                                loadListener.listener.onBannerAdClick(callBack);
                                Logger.debug(sdkTag, "reaper_callback onBannerAdClick. uuid: " + adInfo.getUuid());

                            }
                        });
                    } else {
                        Logger.debug(sdkTag, "listener is null, not reaper_callback onBannerAdClick. uuid: " + adInfo.getUuid());
                    }

                    AdClickEvent event = new AdClickEvent();
                    event.adInfo = adInfo;
                    event.eventType = 1;
                    EventDispatcher.getInstance().dispatch(context, event);
                }

                @Override
                public void onAdPlayError() {
                    Logger.debug(sdkTag, "requestExpressBannerAd onAdPlayError");
                }

                @Override
                public void onAdClose() {
                    if (loadListener.listener != null) {
                        ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                            @Override
                            public void run() {
                                // The library's close is reported to the app as a dislike with an
                                // empty reason.
                                loadListener.listener.onDislike(callBack, "");
                                Logger.debug(sdkTag, "reaper_callback NativeExpressAdListener#onDislike. value: ");


                            }
                        });
                    } else {
                        Logger.debug(sdkTag, "listener is null, not reaper_callback NativeExpressAdListener#onDislike. uuid: " + adInfo.getUuid());
                    }
                }

                @Override
                public void onRenderSuccess() {
                    Logger.debug(sdkTag, "requestExpressBannerAd onRenderSuccess");

                    // Setting the flag lets a pending checkRenderResult task, or a later
                    // renderView call, deliver onRenderSuccess to the app.
                    loadListener.rendered = true;
                    // getExpressAdView builds the wrapper if it does not exist yet, so the attach
                    // listener is always on the wrapper the app receives.
                    callBack.getExpressAdView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            Logger.debug(sdkTag, "requestExpressBannerAd onRenderSuccess onViewAttachedToWindow. uuid: "
                                    + adInfo.getUuid());
                            // An impression is dispatched on each attach, so re-attaching the same
                            // view dispatches it again.
                            AdImpressionEvent event = new AdImpressionEvent(adInfo);
                            EventDispatcher.getInstance().dispatch(context, event);
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            Logger.debug(sdkTag, "requestExpressBannerAd onRenderSuccess onViewDetachedFromWindow. uuid: "
                                    + adInfo.getUuid());
                        }
                    });

                    // The render event is built from the callback's start render time and reported
                    // before it is dispatched.
                    RenderEvent event = new RenderEvent(callBack.getStartRenderTime());
                    event.adInfo = adInfo;
                    event.report();
                    EventDispatcher.getInstance().dispatch(context, event);
                }
            }

            /**
             * Banner object handed to the app. It builds and caches a sized wrapper view, relays
             * render success either at once or by polling, and releases the library banner.
             */
            class ExpressBannerCallBack extends BannerExpressAdCallBack{

                private final BannerLoadListener loadListener;
                private final IQyBanner banner;
                private final AdInfoBase adInfoBase;
                private final AdInfo2 adInfo;

                ExpressBannerCallBack(BannerLoadListener bannerLoadListener, IQyBanner iqyBanner,
                        AdInfoBase adInfoBase, AdInfo2 adInfo) {
                    this.loadListener = bannerLoadListener;
                    this.banner = iqyBanner;
                    this.adInfoBase = adInfoBase;
                    this.adInfo = adInfo;
                }

                @Override
                public View getExpressAdView() {
                    // Builds the wrapper only once and only while not destroyed; later calls
                    // return the cached view, and after destroy with nothing built the stored null
                    // is returned.
                    if (expressAdView == null && !isDestroyed()) {
                        // Width and height come from the policy in dp and are converted to pixels
                        // with ScreenUtils.dpToPx.
                        int width = ScreenUtils.dpToPx(context, loadListener.policy.getViewWidth());
                        int height = ScreenUtils.dpToPx(context, loadListener.policy.getViewHeight());

                        Logger.debug(sdkTag, "requestExpressFeedAd nativeExpressAdCallBack.getExpressAdView width: "
                                + width + ", height: " + height);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);

                        ViewGroup response;
                        // Uses the activity as the view context when there is one, otherwise the
                        // wrapper's context.
                        if (loadListener.activity != null) {
                            response = new FrameLayout(loadListener.activity);
                        } else {
                            response = new FrameLayout(context);
                        }
                        response.setLayoutParams(params);
                        // The library's banner view fills the sized wrapper, so the policy's size
                        // sets the banner's size.
                        response.addView(banner.getBannerView(),
                                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        expressAdView = response;
                    }

                    return expressAdView;
                }

                @Override
                public void renderView() {
                    Logger.debug(sdkTag, "requestExpressBannerAd onNativeExpressAdLoad renderView");


                    // A destroyed callback ignores render requests.
                    if (isDestroyed()) {
                        Logger.debug(sdkTag, "requestExpressBannerAd onNativeExpressAdLoad render isDestroyed ignore");
                        return;
                    }

                    // If the library has already rendered, onRenderSuccess is posted at once;
                    // otherwise polling starts.
                    if (loadListener.rendered) {
                        if (loadListener.listener != null) {
                            ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                                @Override
                                public void run() {
                                    View view = getExpressAdView();
                                    loadListener.listener.onRenderSuccess(ExpressBannerCallBack.this, view);
                                    Logger.debug(sdkTag, "reaper_callback onRenderSuccess. uuid: " + adInfo.getUuid());
                                }
                            });
                        }
                    } else {
                        checkRenderResult(adInfo, ExpressBannerCallBack.this);
                    }
                }

                /**
                 * Polls the shared rendered flag every 500 ms, each check scheduling the next,
                 * until it is set or maxCheckTimes is reached. When the budget runs out it only
                 * logs, and the app gets no render callback.
                 */
                private void checkRenderResult(final AdInfo2 adInfo, final BannerExpressAdCallBack back) {
                    Logger.debug(sdkTag, "checkRenderResult. uuid: " + adInfo.getUuid());
                    // Example: if render succeeds 1.2 s after the first call, checks at 500 ms and
                    // 1000 ms miss and the one at 1500 ms posts onRenderSuccess, leaving
                    // checkCount at 3.
                    if (loadListener.checkCount >= loadListener.maxCheckTimes) {
                        Logger.debug(sdkTag, "checkRenderResult.checkTimes has reached 30, uuid:" + adInfo.getUuid());
                        return;
                    }
                    // Counted before scheduling, so the count includes the check now being
                    // scheduled.
                    loadListener.checkCount ++;
                    int rate = 500;

                    DelayedTaskScheduler.schedule(new Runnable() {
                        @Override
                        public void run() {
                            if (loadListener.rendered) {
                                if (loadListener.listener != null) {
                                    ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                                        @Override
                                        public void run() {
                                            View view = getExpressAdView();
                                            loadListener.listener.onRenderSuccess(back, view);
                                            Logger.debug(sdkTag, "reaper_callback onRenderSuccess. uuid: " + adInfo.getUuid());
                                        }
                                    });
                                }
                            } else {
                                // Not rendered yet: schedules the next check, which re-tests the
                                // budget first.
                                checkRenderResult(adInfo, back);
                            }
                        }
                    }, rate);
                }

                @Override
                public AdInfoBase getAdInfo() {
                    // Returns the AdInfoBase built at load time, not the AdInfo2 used for events.
                    return adInfoBase;
                }

                @Override
                public String getUUID() {
                    return adInfoBase.getUuid();
                }

                @Override
                public void setDislikeContext(Activity activity) {
                    // The single-argument form delegates with a null dislike listener.
                    setDislikeContext(activity, null);
                }

                @Override
                public void setDislikeContext(Activity activity, OnDislikeListener onDislikeSelectedListener) {
                    Logger.debug(sdkTag, "requestExpressFeedAd nativeExpressAdCallBack.setDislikeContext isNull: "
                            + (activity == null));
                    if (isDestroyed()) {
                        Logger.debug(sdkTag, "requestExpressFeedAd nativeExpressAdCallBack.setDislikeContext isDestroyed ignore");
                    }
                }

                @Override
                public void releaseAd() {
                    Logger.debug(sdkTag, "requestExpressBannerAd onNativeExpressAdLoad releaseAd");

                    if (isDestroyed()) {
                        Logger.debug(sdkTag, "requestExpressBannerAd onNativeExpressAdLoad releaseAd isDestroyed ignore");
                        return;
                    }

                    // The cached view is cleared before the library banner is destroyed.
                    setExpressAdView(null);
                    banner.destroy();
                }
            }

        }


    }


    /**
     * Builds the library config from appId and appName, so initialize must set them before the
     * posted init calls this. It turns on debug in test mode and supplies QyCustomMade hooks: OAID
     * comes from ReaperCustomController, Android ID and IMEI are both gated by the phone-state
     * permission check, and MAC address and Wi-Fi SSID by the Wi-Fi-state check.
     */
    private QySdkConfig buildConfig() {
        QySdkConfig config = QySdkConfig.newAdConfig().appId(appId).appName(appName)
                .qyCustomMade(new QyCustomMade() {
                    //Oaid
                    @Override
                    public String getOaid() {
                        // The device OAID is supplied by ReaperCustomController rather than read
                        // by the library.
                        return ReaperCustomController.getDevOaid();
                    }

                    @Override
                    public boolean isCanUsePhoneAndroidId() {
                        // Android ID shares the phone-state check with IMEI below, so both are
                        // allowed or denied together.
                        return ReaperCustomController.isCanUsePhoneState();
                    }

                    @Override
                    public boolean isCanUsePhoneIMEI() {
                        return ReaperCustomController.isCanUsePhoneState();
                    }

                    @Override
                    public boolean isCanUsePhoneMacAddress() {
                        // MAC address and SSID share the Wi-Fi-state check.
                        return ReaperCustomController.isCanUseWifiState();
                    }

                    @Override
                    public boolean isCanUsePhoneWifiSSID() {
                        return ReaperCustomController.isCanUseWifiState();
                    }

                    @Override
                    public boolean alist() {
                        // Returns a fixed false to the library.
                        return false;
                    }
                })


                .debug(TEST_MODE)
                .build();
        return config;
    }
}
