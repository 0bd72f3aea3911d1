/*
 * Adapts the Baidu mobile ads SDK to the wrapper's request framework. init must run before any
 * request: it reads the SDK version into the static version and log tag, resolves the app id,
 * initialises the SDK and then passes the host's privacy consent flags to it. Each request gets
 * its own BaiduAdRequester. Its loadAd maps the ad type string and the request policy to one
 * loader: splash, native, reward video, interstitial or full screen video. Each loader builds the
 * SDK ad object with a listener that reports back through the request listener and the policy
 * listener.
 */
package com.norrinix.wrapper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fenlero.immo.EventDispatcher;
import com.fenlero.immo.AdClickEvent;
import com.fenlero.immo.AdExposureEvent;
import com.fenlero.immo.AdImpressionEvent;
import com.fenlero.immo.Logger;
import com.fenlero.immo.NetworkConfig;
import com.fenlero.immo.ThreadHelper;
import com.baidu.mobads.sdk.api.AdSettings;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.norrinix.ad.AdInfo2;
import com.norrinix.cache.AdResponse;
import com.norrinix.common.Device;
import com.norrinix.loader.NativeViewBinder;
import com.norrinix.loader.ReaperCustomController;
import com.norrinix.loader.listener.InteractionExpressAdListener;
import com.norrinix.loader.listener.NativeAdListener;
import com.norrinix.loader.listener.NativeAdRenderListener;
import com.norrinix.loader.listener.RewardedVideoAdListener;
import com.norrinix.loader.listener.SimpleNativeAdCallBack;
import com.norrinix.loader.listener.SplashAdListener;
import com.norrinix.loader.policy.AdRequestPolicy;
import com.norrinix.loader.policy.InteractionExpressPolicy;
import com.norrinix.loader.policy.NativePolicy;
import com.norrinix.loader.policy.RewardeVideoPolicy;
import com.norrinix.loader.policy.SplashPolicy;
import com.norrinix.loader.policy.SupperPolicy;
import com.norrinix.loader.view.NativeAdViewHolder;

import java.util.Map;

public class BaiduSDKWrapper extends RequestSDKWrapper {
    /**
     * Default value only; init overwrites it with the version the SDK reports, and getSdkVersion
     * returns whatever is stored here at call time.
     */
    public static String sdkVersion = "9.141";
    
    /**
     * Built from the default version when the class loads and rebuilt by init, so log lines
     * written before init carry the default version.
     */
    public static String logTag = "BaiduSDKWrapper_" + sdkVersion;
    /**
     * Static and only ever ORed with the test-device check in init, so once true it stays true for
     * every wrapper instance and every later request. While true, the app id and every position id
     * are replaced by fixed test ids.
     */
    public static boolean testMode = false;
    
    public String appId;
    /**
     * Stored by setDownloadCallback and read from other classes through the static
     * getDownloadCallback.
     */
    public DownloadCallback downloadCallback;

    public BaiduSDKWrapper(Context context) {
        super(context);
    }

    /**
     * Static accessor so classes that hold only a wrapper reference can read its download
     * callback.
     */
    public static DownloadCallback getDownloadCallback(BaiduSDKWrapper outer) {
        return outer.downloadCallback;
    }

    public static String getLogTag() {
        return logTag;
    }

    @Override
    public String getSdkName() {
        return "baidu_sdk";
    }

    @Override
    public String getSdkVersion() {
        return sdkVersion;
    }

    @Override
    public void setDownloadCallback(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void init(Map<String, Object> info) {
        // Refreshing the version and the log tag first means every log line from here on names the
        // version actually loaded.
        sdkVersion = AdSettings.getSDKVersion();
        logTag = "BaiduSDKWrapper_" + sdkVersion;

        // 测试设备也打开测试模式
        testMode |= Device.isTestDevice(getSdkName());

        // A missing key leaves appId null unless test mode replaces it. A value that is not a
        // String throws ClassCastException at this cast.
        appId = (String) info.get("app_id");
        if (testMode) {
            // 百度测试AppId
            appId = "YOUR_BAIDU_TEST_APP_ID";
        }

        Logger.logInfo(logTag, "init. TEST_MODE: " + testMode + " , appId = " + appId +" ,"+context.getClass());
        // Initialises the SDK with the resolved app id. The consent flags are pushed only after
        // this call returns.
        new BDAdConfig.Builder().setAppsid(appId).build(context).init();

        applyPermissions();
    }

    // 下载类广告需具备版本、开发者、权限与隐私链接
    public boolean isValidNativeResponse(NativeResponse response) {
        // Returns true only when all four fields are non-empty. One empty or null field, for
        // example a missing privacy link, makes the whole response invalid. fillNativeAdData uses
        // the result to decide whether to set the app name and the creative type.
        if (TextUtils.isEmpty(response.getAppVersion())
                || TextUtils.isEmpty(response.getPublisher())
                || TextUtils.isEmpty(response.getAppPermissionLink())
                || TextUtils.isEmpty(response.getAppPrivacyLink())
        ) {
            return false;
        }
        return true;
    }

    @Override
    public AdResponse requestAdSync(int count, AdInfo2 adInfo) throws Exception {
        return null;
    }

    @Override
    public void onAdShown(AdInfo2 adInfo, ReportInfo reportInfo) throws Exception {
    }

    @Override
    public void onAdClicked(AdInfo2 adInfo, ReportInfo reportInfo) throws Exception {
    }

    @Override
    public boolean isBiddingSupported() {
        return false;
    }

    @Override
    public boolean isCacheSupported() {
        return false;
    }

    private void applyPermissions() {
        try {
            // Each consent flag from the host controller goes unchanged to its SDK setting: phone
            // state to device id, app list to app list, location to location, and external write
            // to storage.
            boolean canUsePhoneState = ReaperCustomController.isCanUsePhoneState();
            boolean canUseAppList = ReaperCustomController.isCanUseAppList();
            boolean canUseLocation = ReaperCustomController.isCanUseLocation();
            boolean canUseWriteExternal = ReaperCustomController.isCanUseWriteExternal();

            MobadsPermissionSettings.setPermissionReadDeviceID(canUsePhoneState);
            MobadsPermissionSettings.setPermissionAppList(canUseAppList);
            MobadsPermissionSettings.setPermissionLocation(canUseLocation);
            MobadsPermissionSettings.setPermissionStorage(canUseWriteExternal);

            Logger.logInfo(logTag, "Set permission."
                            + " canUsePhoneState: " + canUsePhoneState
                            + ", canUseAppList: " + canUseAppList
                            + ", canUseLocation: " + canUseLocation
                            + ", canUseWriteExternal: " + canUseWriteExternal
            );
        } catch (Throwable e) {
            // The catch covers any Throwable, so a failure while reading or applying the flags is
            // logged and init still returns normally.
            e.printStackTrace();
            Logger.logError(logTag, "Set permission error. exception: " + e.getMessage());
        }
    }

    @Override
    public AsyncAdRequester createAdRequester(AdRequestConfig requestConfig, AdRequestListener adRequestListener) {
        // A new requester is built for each request, so per-request state such as rewardVideoAd is
        // never shared between requests.
        return new BaiduAdRequester(requestConfig, adRequestListener);
    }

    /**
     * Being an inner class, it reads the wrapper's context, testMode and logTag directly. The
     * inherited requestConfig and adRequestListener carry the request's inputs and receive its
     * outcome.
     */
    public class BaiduAdRequester extends AsyncAdRequester {
        /**
         * Assigned by requestRewardVideoAd before load and kept on the requester afterwards.
         */
        public RewardVideoAd rewardVideoAd = null;
        /**
         * Exposes the enclosing wrapper to helper listener classes that receive this requester.
         */
        public final BaiduSDKWrapper wrapper = BaiduSDKWrapper.this;

        public BaiduAdRequester(AdRequestConfig config, AdRequestListener listener) {
            super(config, listener);
        }

        @Override
        public void loadAd(Activity activity) {
            // Works in two steps: the ad type string selects reqType, then reqType together with
            // the policy type selects the loader.
            AdRequestPolicy policy = requestConfig.getPolicy();
        
            final AdPolicyHolder.AdPolicyListener policyListener = requestConfig.getPolicyListener();

            String adsAdvType = requestConfig.getAdsAdvType();
            Logger.logInfo(logTag, "The AdRequestPolicy type is " + policy.getTypeName() + ", adsAdvType = " + adsAdvType);
            int reqType;
            // Example: "video_adv" gives 1 and goes to the reward video branch. "openapp_adv"
            // gives 2 and goes to splash. Any unlisted string gives -1 and falls through to
            // requestDefaultAd.
            switch (adsAdvType) {
                case "original_adv":
                    reqType = 0;
                    break;
                case "video_adv":
                    reqType = 1;
                    break;
                case "openapp_adv":
                    reqType = 2;
                    break;
                case "interaction_expres":
                    reqType = 3;
                    break;
                case "fullscreen_videoAd":
                    reqType = 4;
                    break;
                default:
                    reqType = -1;
                    break;
            }

            // Each branch takes a policy of its own type directly. A SupperPolicy is unpacked into
            // its sub-policy of that type, which replaces the config's policy so later reads see
            // the concrete one. If that sub-policy is missing, the request fails with the policy
            // name. Any other policy type goes to requestByPolicy.
            switch (reqType) {
                case 0:
                    if (policy.getType() == AdRequestPolicy.TYPE_NATIVE) {
                        final NativePolicy nPolicy = (NativePolicy) policy;
                        requestNativeAd(activity, requestConfig.getPosId(), nPolicy, policyListener);
                    } else if (policy.getType() == AdRequestPolicy.TYPE_SUPPER) {
                        final AdRequestPolicy reqPolicy = ((SupperPolicy) policy).getRequestPolicy(AdRequestPolicy.TYPE_NATIVE);
                        if (reqPolicy instanceof NativePolicy) {
                            requestConfig.setPolicy(reqPolicy);
                            requestNativeAd(activity, requestConfig.getPosId(), (NativePolicy)reqPolicy, policyListener);
                        } else {
                            failRequest(activity, "POLICY_NATIVE");
                        }
                    } else {
                        requestByPolicy(activity, policy);
                    }
                    break;
                case 1:
                    if (policy.getType() == AdRequestPolicy.TYPE_REWARD_VIDEO) {
                        final RewardeVideoPolicy rPolicy = (RewardeVideoPolicy) policy;
                        requestRewardVideoAd(activity, requestConfig.getPosId(), rPolicy, policyListener);
                    } else if (policy.getType() == AdRequestPolicy.TYPE_SUPPER) {
                        final AdRequestPolicy reqPolicy = ((SupperPolicy) policy).getRequestPolicy(AdRequestPolicy.TYPE_REWARD_VIDEO);
                        if (reqPolicy instanceof RewardeVideoPolicy) {
                            requestConfig.setPolicy(reqPolicy);
                            requestRewardVideoAd(activity, requestConfig.getPosId(), (RewardeVideoPolicy)reqPolicy, policyListener);
                        } else {
                            failRequest(activity, "POLICY_REWARD_VIDEO");
                        }
                    } else {
                        requestByPolicy(activity, policy);
                    }
                    break;
                case 2:
                    // 开屏广告
                    if (policy.getType() == AdRequestPolicy.TYPE_SPLASH) {
                        final SplashPolicy sPolicy = (SplashPolicy) policy;
                        requestSplashAd(activity, requestConfig.getPosId(), sPolicy, policyListener);
                    } else if (policy.getType() == AdRequestPolicy.TYPE_SUPPER) {
                        final AdRequestPolicy reqPolicy = ((SupperPolicy) policy).getRequestPolicy(AdRequestPolicy.TYPE_SPLASH);
                        if (reqPolicy instanceof SplashPolicy) {
                            requestConfig.setPolicy(reqPolicy);
                            // Only the unpacked splash path posts the request to the main thread.
                            // A direct SplashPolicy calls requestSplashAd on the current thread.
                            ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {

                                @Override
                                public void run() {
                                    dispatchSplashAd(BaiduAdRequester.this, activity, requestConfig.getPosId(), (SplashPolicy) reqPolicy, policyListener);
                                }
                            });
                        } else {
                            failRequest(activity, "POLICY_SPLASH");
                        }
                    } else {
                        requestByPolicy(activity, policy);
                    }
                    break;
                case 3:
                    if (policy.getType() == AdRequestPolicy.TYPE_INTERACTION_EXPRESS) {
                        final InteractionExpressPolicy iePolicy = (InteractionExpressPolicy) policy;
                        requestInteractionExpressAd(activity, requestConfig.getPosId(), iePolicy, policyListener);
                    } else if (policy.getType() == AdRequestPolicy.TYPE_SUPPER) {
                        final AdRequestPolicy reqPolicy = ((SupperPolicy) policy).getRequestPolicy(AdRequestPolicy.TYPE_INTERACTION_EXPRESS);
                        if (reqPolicy instanceof InteractionExpressPolicy) {
                            requestConfig.setPolicy(reqPolicy);
                            requestInteractionExpressAd(activity, requestConfig.getPosId(), (InteractionExpressPolicy)reqPolicy, policyListener);
                        } else {
                            failRequest(activity, "POLICY_NAME_INTERACTION_EXPRESS");
                        }
                    } else {
                        requestByPolicy(activity, policy);
                    }
                    break;
                case 4:
                    // Checked before any policy handling because the full screen video ad is
                    // constructed with the activity itself.
                    if (activity == null) {
                        failRequest(null);
                        return;
                    }
                    // Full screen video reuses the interaction express policy type, both when
                    // given directly and when unpacked from a SupperPolicy.
                    if (policy.getType() == AdRequestPolicy.TYPE_INTERACTION_EXPRESS) {
                        final InteractionExpressPolicy iePolicy = (InteractionExpressPolicy) policy;
                        requestFullScreenVideoAd(activity, requestConfig.getPosId(), iePolicy, policyListener);
                    } else if (policy.getType() == AdRequestPolicy.TYPE_SUPPER) {
                        final AdRequestPolicy reqPolicy = ((SupperPolicy) policy).getRequestPolicy(AdRequestPolicy.TYPE_INTERACTION_EXPRESS);
                        if (reqPolicy instanceof InteractionExpressPolicy) {
                            requestConfig.setPolicy(reqPolicy);
                            requestFullScreenVideoAd(activity, requestConfig.getPosId(), (InteractionExpressPolicy)reqPolicy, policyListener);
                        } else {
                            failRequest(activity, "POLICY_NAME_INTERACTION_EXPRESS");
                        }
                    } else {
                        requestByPolicy(activity, policy);
                    }
                    break;
                default:
                    // Reached only for reqType -1, that is, an ad type string none of the cases
                    // recognise.
                    requestDefaultAd(activity);
                    break;
            }
        }

        private void requestSplashAd(Activity activity, String posId, final SplashPolicy policy,
                               AdPolicyHolder.AdPolicyListener listener) {
            Logger.logInfo(logTag, "requestSplashAd" + Thread.currentThread().getName());

            // May be null. Every callback below checks for null and only logs when there is no
            // listener.
            final SplashAdListener splashListener = policy.getListener();
            // The same adInfo is shared by all callbacks of this request and is handed to the
            // policy listener and the events.
            final AdInfo2 adInfo = requestConfig.getAdInfo();
            // onAdPresent and onAdFailed both set responded first. For cache requests they only
            // report to the cache handlers, with no listener callbacks, result or events.
            SplashInteractionListener splashInteractionListener = new SplashInteractionListener() {

                @Override
                public void onAdPresent() {
                    Logger.logInfo(logTag, "onADPresent. uuid: " + adInfo.getUuid());
                    responded = true;
                    Logger.logInfo(logTag, "onAdLoadSuccess has response " + responded);
                    if (isCacheRequest()) {
                        handleCacheSuccess();
                    } else {
                        if (splashListener != null) {
                            // Present and show are posted as two separate main thread tasks, in
                            // that order.
                            ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                                @Override
                                public void run() {
                                    splashListener.onSplashAdPresent();
                                    Logger.logInfo(logTag, "reaper_callback onSplashAdPresent. uuid: " + adInfo.getUuid());
                                }
                            });
                        } else {
                            Logger.logInfo(logTag, "listener is null, not reaper_callback onSplashAdPresent. uuid: " + adInfo.getUuid());
                        }

                        if (splashListener != null) {
                            ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                                @Override
                                public void run() {
                                    splashListener.onSplashAdShow();
                                    Logger.logInfo(logTag, "reaper_callback onSplashAdShow. uuid: " + adInfo.getUuid());
                                }
                            });
                        } else {
                            Logger.logInfo(logTag, "listener is null, not reaper_callback onSplashAdShow. uuid: " + adInfo.getUuid());
                        }
                        
                        // The policy listener is marked shown and given adInfo before its result
                        // is passed to the request listener.
                        listener.setShown(true);
                        listener.setAdInfo(adInfo);
                        adRequestListener.onResult(activity, listener.getResult());
                        
                        // The exposure event uses type 1 and is tracked before dispatch. An
                        // impression event for the same adInfo follows it.
                        AdExposureEvent exposureEvent = new AdExposureEvent();
                        exposureEvent.adInfo = adInfo;
                        exposureEvent.type = 1;
                        exposureEvent.track();
                        EventDispatcher.getInstance().dispatch(context, exposureEvent);
                        EventDispatcher.getInstance().dispatch(context, new AdImpressionEvent(adInfo));

                    }
                }

                @Override
                public void onAdClick() {
                    // Unlike presentation, a click notifies the listener and dispatches a click
                    // event whether or not this is a cache request.
                    Logger.logInfo(logTag, "onADClicked. uuid: " + adInfo.getUuid());

                    if (splashListener != null) {
                        ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                            @Override
                            public void run() {
                                splashListener.onSplashAdClick();
                                Logger.logInfo(logTag, "reaper_callback onSplashAdClick. uuid: " + adInfo.getUuid());
                            }
                        });
                    } else {
                        Logger.logInfo(logTag, "listener is null, not reaper_callback onSplashAdClick. uuid: " + adInfo.getUuid());
                    }

                    // 通知click事件
                    AdClickEvent event = new AdClickEvent();
                    event.adInfo = adInfo;
                    event.type = 1;
                    EventDispatcher.getInstance().dispatch(context, event);

                }

                @Override
                public void onAdDismissed() {
                    // Dismissal only forwards to the splash listener. It sends no result and
                    // dispatches no event.
                    Logger.logInfo(logTag, "requestSplashAd onAdDismissed");

                    if (splashListener != null) {
                        ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                            @Override
                            public void run() {
                                splashListener.onSplashAdDismiss();
                                Logger.logInfo(logTag, "requestSplashAd onSplashAdDismiss. uuid: " + adInfo.getUuid());
                            }
                        });
                    } else {
                        Logger.logInfo(logTag, "requestSplashAd listener is null,uuid: " + adInfo.getUuid());
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    responded = true;
                    Logger.logInfo(logTag, "onNoAD has response " + responded);
                    if (isCacheRequest()) {
                        handleCacheFailure();
                    } else {
                        Logger.logInfo(logTag, "onAdFailed. uuid: " + adInfo.getUuid() + ", errorCode:" + 0 + ", errorMsg:" + msg);
                        // The SDK supplies only a message, so the failure goes to the request
                        // listener with code -1.
                        failRequest(activity, -1, msg);
                    }
                }

                @Override
                public void onLpClosed() {
                    // This and the remaining SDK callbacks only log.
                    Logger.logInfo(logTag, "requestSplashAd onLpClosed");
                }

                @Override
                public void onAdCacheSuccess() {
                    Logger.logInfo(logTag, "onAdCacheSuccess. uuid: " + adInfo.getUuid());
                }

                @Override
                public void onAdCacheFailed() {
                    Logger.logInfo(logTag, "onAdCacheFailed. uuid: " + adInfo.getUuid());
                }

                @Override
                public void onADLoaded() {
                    Logger.logInfo(logTag, "requestSplashAd onADLoaded");
                }

            };

            if (testMode) {
                // 百度测试开屏id
                posId = "2058622";
            }

            Logger.logInfo(logTag, "requestSplashAd codeId : " + posId);

            RequestParameters.Builder builder = new RequestParameters.Builder();
            builder.addExtra("fetchAd", "true");
            // splashTimeout is inherited from the base requester and sent to the SDK as a string
            // extra.
            builder.addExtra("timeout", String.valueOf(splashTimeout));
            // The dialog frame setting here follows NetworkConfig, while interstitials below
            // always enable it.
            builder.addExtra("use_dialog_frame", String.valueOf(NetworkConfig.isDialogFrame(context, requestConfig.getAdConfig())));
            SplashAd splashAd = new SplashAd(activity, posId, builder.build(), splashInteractionListener);

            // Loads and shows in one call, into the container supplied by the policy. The outcome
            // arrives only through the listener above.
            splashAd.loadAndShow(policy.getAdContainer());

        }

        private void requestNativeAd(Activity activity, String posId, final NativePolicy policy,
                                     AdPolicyHolder.AdPolicyListener listener) {

            if (testMode) {
                posId = "2058628";
            }

            Logger.logInfo(logTag, "requestNativeAd codeId : " + posId);

            RequestParameters.Builder builder = new RequestParameters.Builder();
            // A new manager is created for each request. Results go to BaiduFeedAdListener, which
            // receives this requester, the activity, the policy and the policy listener.
            BaiduNativeManager mBaiduNativeManager = new BaiduNativeManager(context, posId);

            mBaiduNativeManager.loadFeedAd(builder.build(), new BaiduFeedAdListener(this, activity, policy, listener));
        }

        private void fillNativeAdData(NativeResponse nPic, AdInfo2 adInfo) {
            // Copies text, icon, logos, brand, package and size into adInfo. The app name and
            // creative type 2 are set only for responses that pass isValidNativeResponse.
            String title = nPic.getTitle();
            adInfo.setTitle(title);
            String desc = nPic.getDesc();
            adInfo.setDesc(desc);
            adInfo.setIconUrl(nPic.getIconUrl());
            adInfo.setAdLogoUrl(nPic.getAdLogoUrl());
            adInfo.setBaiduLogoUrl(nPic.getBaiduLogoUrl());
            adInfo.setBrandName(nPic.getBrandName());
            adInfo.setAppPackage(nPic.getAppPackage());
            adInfo.setAppSize(nPic.getAppSize());

            if (isValidNativeResponse(nPic)) {
                adInfo.setAppName(nPic.getBrandName());
                adInfo.setCreativeType(2);
            }

            // 单张大图或组图
            if (!TextUtils.isEmpty(nPic.getImageUrl())) {
                // Example: a response with an image URL gets that URL, its width and height, and
                // display type 3. An empty image URL switches to the multi-picture URL list with
                // display type 5.
                adInfo.setMainImageUrl(nPic.getImageUrl());
                adInfo.setMainImageSize(nPic.getMainPicWidth(),nPic.getMainPicHeight());
                adInfo.setDisplayType(3);
            } else {
                adInfo.setGroupImageUrls(nPic.getMultiPicUrls());
                adInfo.setDisplayType(5);
            }

            Logger.logInfo(logTag, "itle = " + title + " , desc = " + desc
                    + " , ImgUrl = " + nPic.getImageUrl()
                    + " , IconUrl = " + nPic.getIconUrl()
                    + " , adLogo = " + nPic.getAdLogoUrl());
        }

        private View buildNativeView(Context context, NativeResponse nPic, final NativePolicy policy,
                                            AdInfo2 adInfo, NativeViewBinder binder, SimpleNativeAdCallBack callback,
                                            NativeAdRenderListener renderListener) {
            // Returns null with an error logged when the policy has no NativeAdListener or the
            // binder's layout cannot be inflated, so callers must handle null.
            NativeAdListener listener = policy.getListener();
            if (listener == null) {
                Logger.logError(logTag, "The NativeAdListener is null");
                return null;
            }

            NativeAdViewHolder viewHolder = new NativeAdViewHolder(context, binder, listener, callback, renderListener);

            if (!viewHolder.isInflateLayout()) {
                Logger.logError(logTag, "inflateNativeAdView adView is null");
                return null;
            }

            View adView = viewHolder.inflate(adInfo);

            // The inflated view is registered with the response for interaction and also gets its
            // own click listener. Both helpers receive this requester, adInfo, the listener, the
            // callback and the response.
            nPic.registerViewForInteraction(adView, new BaiduNativeInteractionListener(this, adInfo, listener, callback, nPic));

            adView.setOnClickListener(new BaiduNativeClickListener(this, adInfo, nPic, listener, callback));
            return adView;
        }

        private void requestRewardVideoAd(Activity activity, String posId, final RewardeVideoPolicy policy,
                                        AdPolicyHolder.AdPolicyListener listener) {

            if (testMode) {
                posId = "5925490"; // 百度激励视频测试代码
            }

            Logger.logInfo(logTag, "requestRewardVideoAd codeId : " + posId);
            final RewardedVideoAdListener videoListener = policy.getListener();

            final AdInfo2 adInfo = requestConfig.getAdInfo();
            // Display type 4 is set on the shared adInfo before the listener is built or the ad
            // loads.
            adInfo.setDisplayType(4);

            RewardVideoListener rewardVideoListener = new RewardVideoListener(this, videoListener, adInfo, activity, listener);
            rewardVideoAd = new RewardVideoAd(context, posId, rewardVideoListener, false);

            String downloadAppPolicy = NetworkConfig.getDownloadAppPolicy(context, requestConfig.getAdConfig());

            // 根据下载确认配置选择下载确认策略
            int confirmPolicy;
            // Example: "ON" or "NOWIFI_ON" gives confirm policy 1. Any other value, including
            // null, gives 3.
            if (TextUtils.equals(downloadAppPolicy, "NOWIFI_ON")
                    || TextUtils.equals(downloadAppPolicy, "ON")) {
                confirmPolicy = 1;
            } else {
                confirmPolicy = 3;
            }
            // The confirm policy is applied before load so it is in effect for the loaded ad.
            rewardVideoAd.setDownloadAppConfirmPolicy(confirmPolicy);
            rewardVideoAd.load();
        }

        private void requestInteractionExpressAd(Activity activity, String posId, final InteractionExpressPolicy policy,
                              AdPolicyHolder.AdPolicyListener listener) {
            if (testMode) {
                posId = "2403633"; // 百度信息流插屏测试代码
            }

            Logger.logInfo(logTag, "requestInteractionExpressAd. posId:" + posId);
            final AdInfo2 adInfo = requestConfig.getAdInfo();

            final InteractionExpressAdListener interactionListener = policy.getListener();

            ExpressInterstitialAd ad = new ExpressInterstitialAd(context, posId);
            // The load listener is given the ad itself so it can act on the loaded ad later. The
            // dialog frame is then always enabled for this ad.
            ad.setLoadListener(new InterstitialAdListener(this, interactionListener, ad, adInfo, listener, activity));
            ad.setDialogFrame(true);
            ad.load();
        }

        private void requestFullScreenVideoAd(Activity activity, String posId, final InteractionExpressPolicy policy,
                                                AdPolicyHolder.AdPolicyListener listener) {
            if (testMode) {
                posId = "7339862"; // 百度全屏视频测试代码
            }

            Logger.logInfo(logTag, "requestFullScreenVideoAd. posId:" + posId);
            final AdInfo2 adInfo = requestConfig.getAdInfo();

            final InteractionExpressAdListener interactionListener = policy.getListener();

            // A one-element array lets the listener, which is built before the ad exists, reach
            // the ad once it is stored in slot 0 on the next line.
            final FullScreenVideoAd[] fAd = new FullScreenVideoAd[1];

            fAd[0] = new FullScreenVideoAd(activity, posId, new BaiduFullScreenListener(this,adInfo, interactionListener, activity, fAd, listener));

            // load is called only after the ad is stored, so the listener's array already holds it
            // when callbacks arrive.
            fAd[0].load();
        }

        /**
         * Static entry points that forward to the private methods. The splash main thread task
         * above uses this one, and code holding a requester can use the others.
         */
        public static void dispatchSplashAd(BaiduAdRequester requester, Activity activity, String posId, SplashPolicy policy, 
                                      AdPolicyHolder.AdPolicyListener listener) {
            requester.requestSplashAd(activity, posId, policy, listener);
        }

        public static void dispatchFillNativeAdData(BaiduAdRequester requester, NativeResponse nPic, AdInfo2 adInfo) {
            requester.fillNativeAdData(nPic, adInfo);
        }

        public static View dispatchBuildNativeView(BaiduAdRequester requester, Context context, NativeResponse nPic,
                                                   NativePolicy policy, AdInfo2 adInfo, NativeViewBinder binder,
                                                   SimpleNativeAdCallBack callback, NativeAdRenderListener renderListener) {
            return requester.buildNativeView(context, nPic, policy, adInfo, binder, callback, renderListener);
        }
    }
}
