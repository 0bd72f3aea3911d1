/*
 * Connects the Alibaba Cloud Code ad SDK to the loader's request framework for splash,
 * interstitial and banner slots. init reads the app id and key from the params map, or uses fixed
 * test values in test mode, initialises the SDK and its log level, and keeps a ToastHelper for
 * later click toasts. createAdRequester gives each request a KSAdRequester. Its requestAd parses
 * the local position id, chooses a policy by ad type (unwrapping a SupperPolicy when needed) and
 * starts one of three loaders. Each loader sets responded on success and on failure and sends late
 * results down the timeout path. Otherwise it builds an AdInfo2 and a callback object for the
 * caller, plus SDK listeners that forward show, click and close to the caller on the main thread
 * and dispatch exposure, impression and click events.
 */
package com.norrinix.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.sdk.android.cloudcode.AdLoadListener;
import com.alibaba.sdk.android.cloudcode.AdSlot;
import com.alibaba.sdk.android.cloudcode.AdSlotType;
import com.alibaba.sdk.android.cloudcode.BannerAdView;
import com.alibaba.sdk.android.cloudcode.CloudCodeInitializer;
import com.alibaba.sdk.android.cloudcode.CloudCodeLog;
import com.alibaba.sdk.android.cloudcode.InterstitialAdLoader;
import com.alibaba.sdk.android.cloudcode.SplashAdView;
import com.alibaba.sdk.android.logger.LogLevel;
import com.fenlero.immo.AdClickEvent;
import com.fenlero.immo.AdExposureEvent;
import com.fenlero.immo.AdImpressionEvent;
import com.fenlero.immo.AdRealRenderEvent;
import com.fenlero.immo.EventDispatcher;
import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;
import com.fenlero.immo.ToastHelper;
import com.norrinix.ad.AdInfo2;
import com.norrinix.common.Device;
import com.norrinix.common.SplashAdSize;
import com.norrinix.config.CodeWrapper;
import com.norrinix.loader.AdInfoBase;
import com.norrinix.loader.R;
import com.norrinix.loader.ReaperSplashManager;
import com.norrinix.loader.listener.BannerAdListener;
import com.norrinix.loader.listener.BannerExpressAdCallBack;
import com.norrinix.loader.listener.InteractionExpressAdCallBack;
import com.norrinix.loader.listener.InteractionExpressAdListener;
import com.norrinix.loader.listener.OnDislikeListener;
import com.norrinix.loader.listener.SplashAdCallBack;
import com.norrinix.loader.listener.SplashAdListener;
import com.norrinix.loader.policy.AdRequestPolicy;
import com.norrinix.loader.policy.BannerPolicy;
import com.norrinix.loader.policy.InteractionExpressPolicy;
import com.norrinix.loader.policy.SplashPolicy;
import com.norrinix.loader.policy.SupperPolicy;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reports no cache and no bidding support. Ads are requested through the KSAdRequester that
 * createAdRequester returns.
 */
public class AliCloudCodeSDKWrapper extends RequestSDKWrapper {

    /**
     * Static, so every wrapper instance and every log line share one tag. init rebuilds it from
     * the SDK version, so the log output names the version in use.
     */
    public static String tag = "AliCloudCodeSDKWrapper_" + CloudCodeInitializer.getSdkVersion();

    /**
     * Stays null until init runs. The splash click handler reads it through getSdk to show a
     * toast.
     */
    public ToastHelper sdk;
    /**
     * Static, and only ever switched on, because init ORs it with the device check. Once true it
     * stays true for later wrappers in the process. While true, the app credentials and the slot
     * id in all three loaders are replaced with fixed test values.
     */
    public static boolean testMode = false;
    public DownloadCallback downloadCallback;

    @Override
    public String getName() {
        // Also the key passed to the test-device check in init.
        return "alicloudcode";
    }

    public static String getTag() {
        return tag;
    }

    @Override
    public String getSdkVersion() {
        return CloudCodeInitializer.getSdkVersion();
    }

    @Override
    public void setDownloadCallback(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public boolean isCacheSupported() {
        return false;
    }

    @Override
    public boolean isBiddingSupported() {
        return false;
    }

    /**
     * Static accessor used by the splash click handler, deep inside nested anonymous classes, to
     * reach this instance's ToastHelper.
     */
    public static ToastHelper getSdk(AliCloudCodeSDKWrapper wrapper) {
        return wrapper.sdk;
    }

    public AliCloudCodeSDKWrapper(Context context) {
        super(context);
    }

    /**
     * Expects String values under app_id and app_key; a missing key gives null. A non-String value
     * throws ClassCastException, which is caught and logged like any failure from the SDK, so init
     * returns normally either way.
     */
    @Override
    public void init(Map<String, Object> params) {
        try {
            tag = "AliCloudCodeSDKWrapper_" + CloudCodeInitializer.getSdkVersion();
            // The OR keeps a test mode already set on the static field, even when this device is
            // not a test device.
            testMode = Device.isTestDevice(getName()) || testMode;
            Logger.debug(tag, "init. TEST_MODE: " + testMode);
            String appID = (String) params.get("app_id");
            String appKey = (String) params.get("app_key");
            // In test mode the configured credentials are dropped, whatever params held.
            if (testMode) {
                appID = "YOUR_TEST_APP_ID";
                appKey = "TEST_TENANT";
            }

            // Assigned before the SDK init call, so the toast helper is still set if
            // CloudCodeInitializer.init throws.
            sdk = ToastHelper.getInstance(context);
            Logger.debug(tag, "init. appID: " + appID);
            // The key is passed before the app id.
            CloudCodeInitializer.init(context, appKey, appID);
            // The SDK logs at DEBUG while Logger.debugEnabled is on, and at WARN otherwise.
            CloudCodeLog.setLevel(Logger.debugEnabled ? LogLevel.DEBUG : LogLevel.WARN);
        } catch (Throwable e) {
            Logger.debug(tag, "init error: " + e.getMessage());
        }
    }

    @Override
    public AdLoadResult createAdLoader(int type, AdInfo2 adInfo2) throws Exception {
        return null;
    }

    @Override
    public void prepareAd(AdInfo2 adInfo2, AdLoadCallback callback) throws Exception {

    }

    @Override
    public void showAd(AdInfo2 adInfo2, AdLoadCallback callback) throws Exception {

    }

    /**
     * Makes a new requester per call. It holds the config and listener of that one request.
     */
    @Override
    public RequestSDKWrapper.AsyncAdRequester createAdRequester(AdRequestConfig adRequestConfig,
                                                                AdRequestListener l) {
        return new KSAdRequester(adRequestConfig, l);
    }

    /**
     * Takes one ad request from policy selection through SDK loading to the response. It uses
     * inherited state from AsyncAdRequester: requestConfig, requestListener and the responded
     * flag, plus isTimeout, isDestroyed and the error helpers.
     */
    public class KSAdRequester extends RequestSDKWrapper.AsyncAdRequester {
        /**
         * Numeric form of the local position id, set in requestAd. The loaders still pass the
         * string form from requestConfig as the slot id.
         */
        public long adLocalPositionId;

        public KSAdRequester(AdRequestConfig mProvider, AdRequestListener requestListener) {
            super(mProvider, requestListener);
        }

        /**
         * Dispatches by adsAdvType: openapp_adv loads a splash ad, insert_adv an interstitial,
         * banner_adv a banner, and anything else ends in onUnsupportedAdType. Each type needs a
         * policy of the matching type, or a SupperPolicy that holds one; any other policy is
         * reported through onAdVideoRequestError.
         */
        @Override
        public void requestAd(final Activity activity) {
            AdRequestPolicy adRequestPolicy = requestConfig.getAdRequestPolicy();
            final AdPolicyHolder.AdPolicyListener policyListener = requestConfig.getPolicyListener();

            String adsAdvType = requestConfig.getAdsAdvType();
            Logger.debug(tag, "The AdRequestPolicy type is " + adRequestPolicy.getTypeName()
                    + ", adsAdvType = " + adsAdvType);
            if (adRequestPolicy.getType() == AdRequestPolicy.TYPE_SUPPER) {
                Logger.debug(tag, "SupperPolicy: " + adRequestPolicy.toString());
            }
            // A position id that is not a decimal long, such as "12a" or null, throws in
            // parseLong. The request then ends with REQUEST_PARAM_INVALID before any SDK call.
            // "1024" parses to 1024 and the request goes on.
            String localPositionId = requestConfig.getLocalPositionId();
            try {
                adLocalPositionId = Long.parseLong(localPositionId);
                Logger.debug(tag, "requestAd. mAdLocalPositionId:" + adLocalPositionId);
            } catch (Exception e) {
                String msg = "parse local position id error. AdLocalPositionId: " + localPositionId;
                onRequestError(activity, "REQUEST_PARAM_INVALID", "0", msg);
                Logger.error(tag, msg);
                return;
            }
            switch (adsAdvType) {
                case "openapp_adv":
                    if (adRequestPolicy.getType() == AdRequestPolicy.TYPE_SPLASH) {
                        // The splash view is created and loaded inside a main-thread task. The
                        // interstitial and banner branches call their loaders directly on the
                        // current thread.
                        ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                            @Override
                            public void run() {
                                loadSplashAd(activity, (SplashPolicy) adRequestPolicy,policyListener);
                            }
                        });
                    } else if (adRequestPolicy.getType() == AdRequestPolicy.TYPE_SUPPER) {
                        // Asks the SupperPolicy for its splash sub-policy. instanceof also rejects
                        // null, so a SupperPolicy without one ends with a POLICY_SPLASH error.
                        final AdRequestPolicy realAdPolicy = ((SupperPolicy) adRequestPolicy).getRequestPolicy(AdRequestPolicy.TYPE_SPLASH);
                        if (realAdPolicy instanceof SplashPolicy) {
                            // The unwrapped policy replaces the SupperPolicy on the config, so
                            // later reads of getAdRequestPolicy see the concrete splash policy.
                            requestConfig.setAdRequestPolicy(realAdPolicy);
                            ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                                @Override
                                public void run() {
                                    loadSplashAd(activity, (SplashPolicy) realAdPolicy,policyListener);
                                }
                            });
                        } else {
                            onAdVideoRequestError(activity, "POLICY_SPLASH");
                        }
                    } else {
                        // A policy of any other type goes whole to the error helper. When a
                        // SupperPolicy lacks the sub-policy, the helper gets a named string
                        // instead.
                        onAdVideoRequestError(activity, adRequestPolicy);
                    }
                    break;
                case "insert_adv":
                    if (adRequestPolicy.getType() == AdRequestPolicy.TYPE_INTERACTION_EXPRESS) {
                        // Reads the position id string from the config again instead of reusing
                        // the parsed number.
                        loadInteractionExpressAd(activity, requestConfig.getLocalPositionId(), (InteractionExpressPolicy) adRequestPolicy,policyListener);
                    } else if (adRequestPolicy.getType() == AdRequestPolicy.TYPE_SUPPER) {
                        final AdRequestPolicy realAdPolicy = ((SupperPolicy) adRequestPolicy).getRequestPolicy(AdRequestPolicy.TYPE_INTERACTION_EXPRESS);
                        if (realAdPolicy instanceof InteractionExpressPolicy) {
                            // As in the splash branch, the config now carries the concrete
                            // interstitial policy.
                            requestConfig.setAdRequestPolicy(realAdPolicy);
                            loadInteractionExpressAd(activity, requestConfig.getLocalPositionId(), (InteractionExpressPolicy) realAdPolicy, policyListener);
                        } else {
                            onAdVideoRequestError(activity, "POLICY_NAME_INTERACTION_EXPRESS");
                        }
                    } else {
                        onAdVideoRequestError(activity, adRequestPolicy);
                    }
                    break;
                case "banner_adv":
                    if (adRequestPolicy.getType() == AdRequestPolicy.TYPE_BANNER) {
                        loadBannerAd(activity, requestConfig.getLocalPositionId(), (BannerPolicy) adRequestPolicy, policyListener);
                    } else if (adRequestPolicy.getType() == AdRequestPolicy.TYPE_SUPPER) {
                        final AdRequestPolicy realAdPolicy = ((SupperPolicy) adRequestPolicy).getRequestPolicy(AdRequestPolicy.TYPE_BANNER);
                        if (realAdPolicy instanceof BannerPolicy) {
                            // As in the splash branch, the config now carries the concrete banner
                            // policy.
                            requestConfig.setAdRequestPolicy(realAdPolicy);
                            loadBannerAd(activity, requestConfig.getLocalPositionId(), (BannerPolicy) realAdPolicy, policyListener);
                        } else {
                            onAdVideoRequestError(activity, "POLICY_BANNER");
                        }
                    } else {
                        onAdVideoRequestError(activity, adRequestPolicy);
                    }
                    break;
                default:
                    // Any adsAdvType other than the three handled strings ends here without an SDK
                    // call.
                    onUnsupportedAdType(activity);
                    break;
            }
        }

        /**
         * Builds a SplashAdView for the slot and starts loading it. On success the view is not
         * shown yet: a SplashAdCallBack holds it and adds it to the policy's container when
         * showSplashAd is called. requestAd calls this inside a main-thread task.
         */
        public void loadSplashAd(final Activity activity, final SplashPolicy splashPolicy,final AdPolicyHolder.AdPolicyListener policyListener) {
            String posId = requestConfig.getLocalPositionId();
            if (testMode) {
                posId = "YOUR_TEST_SPLASH_SLOT_ID";
            }
            Logger.debug(tag, "requestSplashAd. posId:" + posId);
            // Built with the wrapper's stored context; the banner and interstitial loaders use
            // getAdContext(activity) instead.
            final SplashAdView view = new SplashAdView(AliCloudCodeSDKWrapper.this.context);

            view.setAdSlot(new AdSlot.Builder()
                    .slotId(posId)
                    .slotType(AdSlotType.SPLASH)
                    .build());

            final SplashAdListener listener = splashPolicy.getListener();
            int screenWidth = splashPolicy.getViewWidth();
            int screenHeight = splashPolicy.getViewHeight();
            // Computed from the policy's view width and height before loading. On success it is
            // used only to set the ad width and height on the AdInfo2.
            final SplashAdSize adSize = SplashAdSize.getOptimalSplashAdSize(AliCloudCodeSDKWrapper.this.context, screenWidth, screenHeight);
            view.setAdLoadListener(new AdLoadListener() {
                @Override
                public void loadSuccess() {
                    Logger.debug(tag, "开屏广告请求成功");
                    final AdInfo2 adInfo = requestConfig.createAdInfo();
                    adInfo.setAdWidth(adSize.getWidth());
                    adInfo.setAdHeight(adSize.getHeight());
                    // responded is set before the timeout check, so a late success still counts as
                    // a response. That late success goes to onTimeoutSucceeded and the callback is
                    // never built.
                    responded = true;
                    if (isTimeout()) {
                        onTimeoutSucceeded();
                        return;
                    }

                    // Inside the callback, adInfo names the callback's own field.
                    final AdInfo2 splashAdInfo = adInfo;
                    // The view stays detached until the caller calls showSplashAd on this
                    // callback.
                    SplashAdCallBack callBack = new SplashAdCallBack() {
                        @Override
                        public void showSplashAd() {
                            // Checks the activity captured from requestAd. A null one ends display
                            // through onActivityReleased before the container is touched.
                            if (activity == null) {
                                Logger.error(tag, "Activity has released, do not request ad");
                                KSAdRequester.this.onActivityReleased(activity);
                                return;
                            }
                            // Reads the code id from the position config's code wrapper. When that
                            // wrapper is null, codeIdNew keeps its initial value.
                            CodeWrapper splashCodeWrapper = splashAdInfo.getAdSense().getPositionConfig(true).getCodeWrapper(true);
                            String codeIdNew = "";
                            if (splashCodeWrapper != null) {
                                codeIdNew = splashCodeWrapper.getCodeId();
                            }
                            // Gets the policy, code id and ad info before the container is
                            // changed.
                            ReaperSplashManager.getInstance().checkSplashViewValid(activity, splashPolicy,
                                    codeIdNew, splashAdInfo);

                            ViewGroup adContainer = splashPolicy.getAdContainer();
                            // If the policy has no container, showSplashAd does nothing more. No
                            // interaction listener is set, the view is not added and
                            // onSplashAdPresent is not sent.
                            if (adContainer != null) {
                                // Clears the container first, so the splash view becomes its only
                                // child.
                                adContainer.removeAllViews();
                                // The interaction listener is set only here, at show time. The
                                // skip, show, click and time-over callbacks are therefore wired
                                // just before the view is added.
                                view.setAdInteractListener(new SplashAdView.SplashAdInteractListener() {
                                    @Override
                                    public void jump() {
                                        // A skip is only forwarded to the caller as onJumpClicked;
                                        // no event is dispatched for it.
                                        Logger.debug(tag, "onAdSkip");
                                        if (listener != null) {
                                            ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                                                @Override
                                                public void run() {
                                                    listener.onJumpClicked();
                                                    Logger.debug(tag, "reaper_callback onJumpClicked. uuid: " + adInfo.getUuid());
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onShowed() {
                                        Logger.debug(tag, "onAdShow");
                                        if (listener != null) {
                                            ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                                                @Override
                                                public void run() {
                                                    listener.onSplashAdShow();
                                                    Logger.debug(tag, "reaper_callback onSplashAdShow. uuid: " + adInfo.getUuid());
                                                }
                                            });
                                        }

                                        // The exposure event is dispatched on every onShowed,
                                        // whether or not a listener exists.
                                        AdExposureEvent adExposureEvent = new AdExposureEvent();
                                        adExposureEvent.adInfo = adInfo;
                                        adExposureEvent.networkType = 1;
                                        adExposureEvent.prepare();
                                        EventDispatcher.getInstance().dispatch(AliCloudCodeSDKWrapper.this.context, adExposureEvent);
                                    }

                                    @Override
                                    public void onAction(int actionType, int errorCode) {

                                    }

                                    @Override
                                    public void onTimeOver() {
                                        // The end of the countdown reaches the caller as a
                                        // dismiss, just like a normal close.
                                        Logger.debug(tag, "onAdTimeOver");
                                        if (listener != null) {
                                            ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                                                @Override
                                                public void run() {
                                                    listener.onSplashAdDismiss();
                                                    Logger.debug(tag, "reaper_callback onSplashAdDismiss. uuid: " + adInfo.getUuid());
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onClicked() {
                                        Logger.debug(tag, "onAdClicked");
                                        if (listener != null) {
                                            ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                                                @Override
                                                public void run() {
                                                    // The toast comes from a string resource and is
                                                    // shown before the click is forwarded. It appears
                                                    // only when a listener exists, while the click event
                                                    // below is dispatched either way.
                                                    getSdk(AliCloudCodeSDKWrapper.this).show(AliCloudCodeSDKWrapper.this.context.getString(R.string.reaper_ks_ad_clicked));
                                                    listener.onSplashAdClick();
                                                    Logger.debug(tag, "reaper_callback onSplashAdClick. uuid: " + adInfo.getUuid());
                                                }
                                            });
                                        }

                                        AdClickEvent adClickEvent = new AdClickEvent();
                                        adClickEvent.adInfo = adInfo;
                                        adClickEvent.networkType = 1;
                                        EventDispatcher.getInstance().dispatch(AliCloudCodeSDKWrapper.this.context, adClickEvent);
                                    }
                                });

                                // The view fills the container in both directions.
                                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT);
                                adContainer.addView(view, params);
                                // onSplashAdPresent is sent as soon as the view is added, without
                                // waiting for the SDK's onShowed.
                                if (listener != null) {
                                    ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                                        @Override
                                        public void run() {
                                            listener.onSplashAdPresent();
                                            Logger.debug(tag, "reaper_callback onSplashAdPresent. uuid: " + adInfo.getUuid());
                                        }
                                    });
                                }
                            }
                        }
                    };
                    // The callback registers the ad info, and the policy listener collects it and
                    // is marked as succeeded. The collected result then goes to requestListener,
                    // which completes the request.
                    callBack.registerAdInfo(adInfo);
                    policyListener.addAdInfo(adInfo);
                    policyListener.setSucceed(true);
                    requestListener.onResponse(activity, policyListener.getResult());
                }

                @Override
                public void loadFail(String errorCode, String errorReason) {
                    // Like success, failure sets responded first. A failure after the timeout goes
                    // to onTimeoutFailed; otherwise it is reported as AD_LOAD_FAILED_ON_TIME with
                    // the SDK's code and reason.
                    Logger.debug(tag, "开屏广告请求失败，code: " + errorCode + ", msg: " + errorReason);
                    responded = true;
                    if (isTimeout()) {
                        onTimeoutFailed();
                    } else {
                        onRequestError(activity, "AD_LOAD_FAILED_ON_TIME",
                                errorCode, errorReason);
                    }
                }

            });

            // Loading starts only after both the slot and the load listener are set, so the
            // listener receives the result.
            view.loadAd();
        }

        /**
         * Loads a banner into a BannerAdView. On success the caller gets the view through a
         * BannerExpressAdCallBack. Its renderView reports render success and sets up the
         * impression event, and the SDK's interaction listener forwards show, click and close.
         */
        private void loadBannerAd(final Activity activity, String posId, final BannerPolicy bannerPolicy, final AdPolicyHolder.AdPolicyListener policyListener) {
            if (testMode) {
                posId = "YOUR_TEST_BANNER_SLOT_ID";
            }

            Logger.debug(tag, "requestExpressBannerAd codeId : " + posId);
            // Uses the context from getAdContext(activity), not the wrapper's stored context as
            // the splash view does.
            final BannerAdView view = new BannerAdView(AliCloudCodeSDKWrapper.this.getAdContext(activity));

            view.setAdSlot(new AdSlot.Builder()
                    .slotId(posId)
                    .slotType(AdSlotType.BANNER)
                    .build());

            final BannerAdListener listener = bannerPolicy.getListener();
            view.setAdLoadListener(new AdLoadListener() {
                @Override
                public void loadSuccess() {
                    responded = true;
                    // A success that arrives after the timeout goes only to onTimeoutSucceeded. No
                    // ad info, callback or interaction listener is created for it.
                    if (isTimeout()) {
                        onTimeoutSucceeded();
                    } else {
                        Logger.debug(tag, "requestExpressBannerAd onNativeExpressAdLoad");
                        final AdInfo2 adInfo = requestConfig.createAdInfo();
                        // The AdInfoBase copies the params of the AdInfo2; the callback's
                        // getAdInfo and getUUID answer from it.
                        final AdInfoBase adInfoBase = new AdInfoBase();
                        adInfoBase.setParams(adInfo.getParams());
                        // One flag per loaded banner, shared by every attach listener and by
                        // onShowed. With compareAndSet, at most one impression event goes out for
                        // this ad, even if two of them run on different threads.
                        final AtomicBoolean impressionSent = new AtomicBoolean(false);
                        final BannerExpressAdCallBack expressAdCallBack = new BannerExpressAdCallBack() {
                            @Override
                            public void renderView() {
                                Logger.debug(tag, "requestExpressBannerAd onNativeExpressAdLoad renderView");
                                // Once the requester is destroyed, renderView returns without
                                // reporting render success or adding an attach listener.
                                if (isDestroyed()) {
                                    Logger.debug(tag, "requestExpressBannerAd onNativeExpressAdLoad renderView isDestroyed ignore");
                                    return;
                                }
                                // this is captured here because inside the Runnable below it would
                                // refer to the task, not the callback.
                                final BannerExpressAdCallBack callBack = this;

                                ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                                    @Override
                                    public void run() {
                                        // Passes the banner view along with the callback, so the
                                        // caller can place the view itself.
                                        listener.onRenderSuccess(callBack, view);
                                        Logger.debug(tag, "reaper_callback onRenderSuccess. uuid: " + adInfo.getUuid());
                                    }
                                });

                                // Each renderView call adds another attach listener. The first
                                // attach or onShowed, whichever comes first, dispatches the single
                                // impression event for this ad.
                                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                                    @Override
                                    public void onViewAttachedToWindow(View v) {
                                        Logger.debug(tag, "requestExpressBannerAd onRenderSuccess onViewAttachedToWindow. uuid: " + adInfo.getUuid());

                                        if (impressionSent.compareAndSet(false, true)) {
                                            EventDispatcher dispatcher = EventDispatcher.getInstance();
                                            dispatcher.dispatch(AliCloudCodeSDKWrapper.this.context, new AdImpressionEvent(adInfo));
                                        }
                                    }

                                    @Override
                                    public void onViewDetachedFromWindow(View v) {
                                        // Detaching only logs; it does not reset the impression
                                        // flag.
                                        Logger.debug(tag, "requestExpressBannerAd onRenderSuccess onViewDetachedFromWindow. uuid: " + adInfo.getUuid());
                                    }
                                });
                            }

                            @Override
                            public void setDislikeContext(Activity activity) {
                                // Both dislike-context setters only log. A close from the SDK
                                // still reaches the caller through the interaction listener's
                                // close.
                                Logger.debug(tag, "requestExpressFeedAd nativeExpressAdCallBack.setDislikeContext isNull: " + (activity == null));
                            }

                            @Override
                            public void setDislikeContext(Activity activity, OnDislikeListener dislikeListener) {
                                Logger.debug(tag, "requestExpressFeedAd nativeExpressAdCallBack.setDislikeContext isNull: " + (activity == null));
                            }

                            @Override
                            public AdInfoBase getAdInfo() {
                                return adInfoBase;
                            }

                            @Override
                            public String getUUID() {
                                return adInfoBase.getUuid();
                            }

                            @Override
                            public View getExpressAdView() {
                                return view;
                            }

                            @Override
                            public void releaseAd() {
                                Logger.debug(tag, "requestExpressBannerAd onNativeExpressAdLoad releaseAd");
                                if (isDestroyed()) {
                                    Logger.debug(tag, "requestExpressBannerAd onNativeExpressAdLoad releaseAd isDestroyed ignore");
                                    return;
                                }
                            }

                        };

                        // Unlike the splash listener, which is attached at show time, this one is
                        // attached at load time, before the caller renders the banner.
                        view.setAdInteractListener(new BannerAdView.AdInteractListener() {
                            @Override
                            public void onAction(int actionType, int errorCode) {
                            }

                            @Override
                            public void onShowed() {
                                Logger.debug(tag, "requestExpressBannerAd onAdShow");
                                if (listener != null) {
                                    ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                                        @Override
                                        public void run() {
                                            listener.onBannerAdShow(expressAdCallBack);
                                            Logger.debug(tag, "reaper_callback onBannerAdShow. uuid: " + adInfo.getUuid());
                                        }
                                    });
                                } else {
                                    Logger.debug(tag, "listener is null, not reaper_callback onBannerAdShow. uuid: " + adInfo.getUuid());
                                }

                                // Each onShowed dispatches an exposure event, unlike the
                                // impression event, which is sent once.
                                AdExposureEvent adExposureEvent = new AdExposureEvent();
                                adExposureEvent.adInfo = adInfo;
                                adExposureEvent.networkType = 1;
                                adExposureEvent.prepare();
                                EventDispatcher.getInstance().dispatch(AliCloudCodeSDKWrapper.this.context, adExposureEvent);

                                // onShowed sends an exposure event and, unless an attach already
                                // did, the impression event for the same adInfo.
                                if (impressionSent.compareAndSet(false, true)) {
                                    EventDispatcher.getInstance().dispatch(AliCloudCodeSDKWrapper.this.context, new AdImpressionEvent(adInfo));
                                }
                            }

                            @Override
                            public void onClicked() {
                                Logger.debug(tag, "requestExpressBannerAd onAdClicked");
                                if (listener != null) {
                                    ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                                        @Override
                                        public void run() {
                                            listener.onBannerAdClick(expressAdCallBack);
                                            Logger.debug(tag, "reaper_callback onBannerAdClick. uuid: " + adInfo.getUuid());
                                        }
                                    });
                                } else {
                                    Logger.debug(tag, "listener is null, not reaper_callback onBannerAdClick. uuid: " + adInfo.getUuid());
                                }
                                // The click event is dispatched even when there is no listener to
                                // forward the click to.
                                AdClickEvent adClickEvent = new AdClickEvent();
                                adClickEvent.adInfo = adInfo;
                                adClickEvent.networkType = 1;
                                EventDispatcher.getInstance().dispatch(AliCloudCodeSDKWrapper.this.context, adClickEvent);
                            }

                            @Override
                            public void close() {
                                Logger.debug(tag, "close.");
                                if (listener != null) {
                                    ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                                        @Override
                                        public void run() {
                                            // A close from the SDK reaches the caller as a dislike
                                            // with an empty reason string.
                                            listener.onDislike(expressAdCallBack, "");
                                            Logger.debug(tag, "reaper_callback NativeExpressAdListener#onDislike.");
                                        }
                                    });
                                } else {
                                    Logger.debug(tag, "listener is null, not reaper_callback NativeExpressAdListener#onDislike. uuid: " + adInfo.getUuid());
                                }
                            }

                        });

                        // Same finishing order as the splash path: register, collect, mark
                        // succeeded, then send the result to requestListener.
                        expressAdCallBack.registerAdInfo(adInfo);
                        policyListener.addAdInfo(adInfo);
                        policyListener.setSucceed(true);
                        requestListener.onResponse(activity, policyListener.getResult());
                    }
                }

                @Override
                public void loadFail(String errorCode, String errorReason) {
                    Logger.debug(tag, "requestExpressBannerAd onError : code = " + errorCode + " , msg = " + errorReason);
                    responded = true;
                    // A failure after the timeout goes to onTimeoutFailed; otherwise it is
                    // reported as AD_LOAD_FAILED_ON_TIME.
                    if (isTimeout()) {
                        onTimeoutFailed();
                    } else {
                        onRequestError(activity, "AD_LOAD_FAILED_ON_TIME",
                                String.valueOf(errorCode), errorReason);
                    }
                }
            });

            // Starts the banner load after the slot and the load listener are set.
            view.loadAd();
        }

        /**
         * Loads an interstitial through an InterstitialAdLoader. There is no view to hand over, so
         * the InteractionExpressAdCallBack gives the caller showAd, renderView and
         * releaseResources to drive display.
         */
        private void loadInteractionExpressAd(final Activity activity, String posId, final InteractionExpressPolicy policy, final AdPolicyHolder.AdPolicyListener policyListener) {
            if (testMode) {
                posId = "YOUR_TEST_INTERSTITIAL_SLOT_ID";
            }
            Logger.debug(tag, "requestInteractionExpressAd codeId : " + posId);

            final InteractionExpressAdListener listener = policy.getListener();
            // The loader is captured by the callback, so showAd and releaseResources act on this
            // same instance.
            final InterstitialAdLoader loader = new InterstitialAdLoader(AliCloudCodeSDKWrapper.this.getAdContext(activity));
            loader.setAdSlot(new AdSlot.Builder()
                .slotId(posId)
                .slotType(AdSlotType.INTERSTITIAL)
                .build());

            loader.setAdLoadListener(new AdLoadListener() {
                @Override
                public void loadSuccess() {
                    responded = true;
                    // A success after the timeout goes only to onTimeoutSucceeded, and no callback
                    // is built.
                    if (isTimeout()) {
                        onTimeoutSucceeded();
                    } else {
                        Logger.debug(tag, "requestInteractionExpressAd onNativeExpressAdLoad");
                        final AdInfo2 adInfo = requestConfig.createAdInfo();
                        final AdInfoBase adInfoBase = new AdInfoBase();
                        adInfoBase.setParams(adInfo.getParams());
                        final InteractionExpressAdCallBack interactionCallBack = new InteractionExpressAdCallBack() {
                            @Override
                            public void releaseResources() {
                                Logger.debug(tag, "requestInteractionExpressAd onNativeExpressAdLoad releaseAd");
                                if (isDestroyed()) {
                                    Logger.debug(tag, "requestInteractionExpressAd onNativeExpressAdLoad releaseAd isDestroyed ignore");
                                    return;
                                }
                                loader.release();
                            }

                            @Override
                            public boolean showAd(Activity activity) {
                                Logger.debug(tag, "requestInteractionExpressAd onNativeExpressAdLoad showInteractionExpressAd");

                                // false means the requester was destroyed or the loader was not
                                // ready.
                                if (isDestroyed()) {
                                    Logger.debug(tag, "requestInteractionExpressAd onNativeExpressAdLoad showInteractionExpressAd isDestroyed ignore");
                                    return false;
                                }
                                // If the loader is not ready, nothing is shown, no impression is
                                // sent and false is returned.
                                if (loader.isReadyToShow()) {
                                    // The impression is dispatched right after show is requested,
                                    // not in onShowed; onShowed sends the exposure event.
                                    loader.show();
                                    EventDispatcher dispatcher = EventDispatcher.getInstance();
                                    dispatcher.dispatch(AliCloudCodeSDKWrapper.this.context, new AdImpressionEvent(adInfo));
                                } else {
                                    Logger.debug(tag, "requestInteractionExpressAd onNativeExpressAdLoad showInteractionExpressAd is not ReadyToShow ignore");
                                    return false;
                                }

                                return true;
                            }

                            @Override
                            public void renderView() {
                                Logger.debug(tag, "requestInteractionExpressAd onNativeExpressAdLoad renderView");
                                if (isDestroyed()) {
                                    Logger.debug(tag, "requestInteractionExpressAd onNativeExpressAdLoad render isDestroyed ignore");
                                    return;
                                }
                                Logger.debug(tag, "requestInteractionExpressAd onRenderSuccess");
                                if (listener != null) {
                                    final InteractionExpressAdCallBack callBack = this;
                                    ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                                        @Override
                                        public void run() {
                                            listener.onRenderSuccess(callBack);
                                            Logger.debug(tag, "reaper_callback onRenderSuccess. uuid: " + adInfo.getUuid());
                                        }
                                    });
                                }

                                // The event is built from getStartRenderTime, inherited from the
                                // requester.
                                AdRealRenderEvent adRealRenderEvent = new AdRealRenderEvent(getStartRenderTime());
                                adRealRenderEvent.adInfo = adInfo;
                                adRealRenderEvent.prepare();
                                EventDispatcher.getInstance().dispatch(AliCloudCodeSDKWrapper.this.context, adRealRenderEvent);
                            }

                            @Override
                            public AdInfoBase getAdInfo() {
                                return adInfoBase;
                            }

                            @Override
                            public String getUUID() {
                                return adInfoBase.getUuid();
                            }
                        };

                        // Set after the load succeeds and before the response is sent, so it is in
                        // place before the caller can call showAd.
                        loader.setAdInteractListener(new InterstitialAdLoader.AdInteractListener() {
                            @Override
                            public void onAction(int actionType, int errorCode) {
                            }

                            @Override
                            public void onShowed() {
                                Logger.debug(tag, "requestInteractionExpressAd onAdShow");
                                if (listener != null) {
                                    ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                                        @Override
                                        public void run() {
                                            listener.onAdShow(interactionCallBack);
                                            Logger.debug(tag, "reaper_callback onAdShow. uuid: " + adInfo.getUuid());
                                        }
                                    });
                                } else {
                                    Logger.debug(tag, "listener is null, not reaper_callback onAdShow. uuid: " + adInfo.getUuid());
                                }

                                // Each onShowed dispatches an exposure event, whether or not a
                                // listener exists.
                                AdExposureEvent adExposureEvent = new AdExposureEvent();
                                adExposureEvent.adInfo = adInfo;
                                adExposureEvent.networkType = 1;
                                adExposureEvent.prepare();
                                EventDispatcher.getInstance().dispatch(AliCloudCodeSDKWrapper.this.context, adExposureEvent);
                            }

                            @Override
                            public void onClicked() {
                                Logger.debug(tag, "requestInteractionExpressAd onAdClicked");
                                if (listener != null) {
                                    ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                                        @Override
                                        public void run() {
                                            listener.onAdClicked(interactionCallBack);
                                            Logger.debug(tag, "reaper_callback onAdClicked. uuid: " + adInfo.getUuid());
                                        }
                                    });
                                } else {
                                    Logger.debug(tag, "listener is null, not reaper_callback onAdClicked. uuid: " + adInfo.getUuid());
                                }
                                // The click event is dispatched even when no listener exists.
                                AdClickEvent adClickEvent = new AdClickEvent();
                                adClickEvent.adInfo = adInfo;
                                adClickEvent.networkType = 1;
                                EventDispatcher.getInstance().dispatch(AliCloudCodeSDKWrapper.this.context, adClickEvent);
                            }

                            @Override
                            public void onClosed() {
                                // A close is only forwarded. No event is dispatched and the loader
                                // is not released here.
                                Logger.debug(tag, "requestInteractionExpressAd onClosed");
                                if (listener != null) {
                                    ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                                        @Override
                                        public void run() {
                                            listener.onAdClosed(interactionCallBack);
                                            Logger.debug(tag, "reaper_callback onAdClosed. uuid: " + adInfo.getUuid());
                                        }
                                    });
                                } else {
                                    Logger.debug(tag, "listener is null, not reaper_callback onAdClosed. uuid: " + adInfo.getUuid());
                                }
                            }
                        });

                        // The same finishing order as the other loaders completes the request
                        // through requestListener.
                        interactionCallBack.registerAdInfo(adInfo);
                        policyListener.addAdInfo(adInfo);
                        policyListener.setSucceed(true);
                        requestListener.onResponse(activity, policyListener.getResult());
                    }
                }

                @Override
                public void loadFail(String errorCode, String errorReason) {
                    Logger.debug(tag, "requestInteractionExpressAd onError : code = " + errorCode + " , msg = " + errorReason);
                    responded = true;
                    // A failure after the timeout goes to onTimeoutFailed; otherwise the SDK's
                    // code and reason are reported as AD_LOAD_FAILED_ON_TIME.
                    if (isTimeout()) {
                        onTimeoutFailed();
                    } else {
                        onRequestError(activity, "AD_LOAD_FAILED_ON_TIME", errorCode, errorReason);
                    }
                }

            });
            // Starts loading once the slot and the load listener are set on the loader.
            loader.loadAd();
        }
    }
}
