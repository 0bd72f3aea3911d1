/*
 * Shows a splash ad inside a host container by registering three request policies (native, normal
 * and splash, in that order) under one timeout policy, then forwarding whichever answer arrives
 * first to a SplashViewListener. The Builder collects the container, listener, timeout and sizes,
 * and build copies them into a new view; create, inherited from AdView, then starts the request.
 * The shared flag responded lets through only the first success or failure; later ones are logged
 * and dropped. Native and normal results are drawn here with a skip button and an optional cover,
 * while the splash policy is handed the container. Skip, countdown end, splash dismiss and the
 * timeout policy's failure all call initReaperApi, which drops held references.
 */
package com.norrinix.loader.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.RequiresApi;

import com.fenlero.immo.AdLogoHelper;
import com.fenlero.immo.AdRequestInfo;
import com.fenlero.immo.Preconditions;
import com.fenlero.immo.Logger;
import com.fenlero.immo.ScreenUtils;
import com.fenlero.immo.SkipButtonHelper;
import com.fenlero.immo.SplashContainerManager;
import com.fenlero.immo.ThreadHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norrinix.common.DelayedTaskScheduler;
import com.norrinix.common.Device;
import com.norrinix.config.AdSense;
import com.norrinix.config.AdStyleConfig;
import com.norrinix.config.SplashCoverConfig;
import com.norrinix.config.db.runtime.RuntimeReporter;
import com.norrinix.extendfunction.notification.NotificationDispatcher;
import com.norrinix.loader.AdInfo;
import com.norrinix.loader.AdRequester;
import com.norrinix.loader.NativeViewBinder;
import com.norrinix.loader.R;
import com.norrinix.loader.ReaperSplashManager;
import com.norrinix.loader.factory.AdRequestPolicyFactory;
import com.norrinix.loader.listener.AdListener;
import com.norrinix.loader.listener.NativeAdCallBack;
import com.norrinix.loader.listener.NativeAdListener;
import com.norrinix.loader.listener.NormalAdListener;
import com.norrinix.loader.listener.SplashAdListener;
import com.norrinix.loader.listener.SplashViewListener;
import com.norrinix.loader.policy.NativePolicy;
import com.norrinix.loader.policy.SplashNormalPolicy;
import com.norrinix.loader.policy.SplashPolicy;
import com.norrinix.loader.policy.SplashWithTimeOutPolicy;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * Splash ad view built only through Builder.build, because the constructor is private; one
 * instance runs one request cycle and is emptied by initReaperApi at its end.
 */
public class SplashView extends AdView {

    /**
     * Ad type passed to AdRequester.requestAd when create starts the request.
     */
    public static final int SPLASH_AD_TYPE = 1;

    public static final String TAG = "SplashView";

    /**
     * Set by the first callback from any policy, success or failure; every later result handler
     * checks it and returns, so the host sees at most one outcome per request.
     */
    private boolean responded;
    /**
     * Set only by the timeout policy's failure; click, show, present and dismiss forwards check
     * it, so nothing reaches the host after a timeout failure.
     */
    private boolean adFailed;
    /**
     * Copied from the Builder, which always holds DEFAULT_SKIP_TIME until release; it sets the
     * image and native countdown length and is passed to the splash policy.
     */
    private int skipTime;
    /**
     * Host view group that receives the rendered ad; cleared by initReaperApi, after which the
     * render paths log a message and skip drawing.
     */
    private ViewGroup container;
    private VideoView videoView;
    /**
     * Captured in the video view's prepared callback, so it stays null until playback is ready;
     * the mute button checks for null before changing volume.
     */
    private MediaPlayer mediaPlayer;
    private SplashViewListener listener;
    private long timeout;
    private int viewWidth;
    private int viewHeight;
    private int floatIconRes;
    /**
     * True only when the rendered native ad's name matches a fixed source name and its content
     * type is 4; it decides whether a click posts a delayed video resume.
     */
    private boolean isGdtAd;
    /**
     * Splash policy built in create, passed to checkSplashViewValid, then released and cleared by
     * initReaperApi.
     */
    private SplashPolicy splashPolicy;

    /**
     * Static, so it is shared by every instance: create sets it true, and the skip, dismiss,
     * countdown-end and timeout-failure paths set it false.
     */
    public static boolean splashShowing = false;

    /**
     * Main-looper handler used for the delayed skip button and the click-time video resume;
     * initReaperApi sets it to null, and the click path checks it before posting.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Debug switch read from a system property in create; when on, the video path uses a fixed URL
     * and a 180-second countdown.
     */
    private boolean videoTest;
    /**
     * Debug switch read in create; when on, showImageView ignores any local file and loads a fixed
     * animated image URL.
     */
    private boolean gifTest;
    /**
     * Last skip button group from createSkipView; the delayed runnable there reads this field, not
     * a local copy.
     */
    private SplashSkipViewGroup skipViewGroup;
    /**
     * Seconds handed to the skip button; set from skipTime for native and image ads and from the
     * video duration for video ads, then reset to 0 on release.
     */
    private int countdownSeconds = 0;
    /**
     * Builder that created this view, kept so initReaperApi can release it together with the view.
     */
    private SplashView.Builder builder;
    /**
     * Touch coordinates recorded by the root view's touch listener and passed to onAdClicked, so
     * the click report carries both the press and the release point.
     */
    private int downX;
    private int downY;
    private int upX;
    private int upY;
    /**
     * Starts true, so a video starts silent; the mute button flips it, and onPrepared applies it
     * when the player becomes ready.
     */
    private boolean muted = true;
    private AdSourceView adSourceView;

    /**
     * 释放Builder、开屏策略以及周期内的变量
     */
    private void initReaperApi() {
        // Shared end-of-cycle teardown called from the timeout failure, jump click, skip click,
        // countdown end and the delayed dismiss; the null checks on builder and splashPolicy let a
        // second call skip those releases.
        Logger.debug(TAG, "release SplashView");
        if (builder != null) {
            builder.release();
            builder = null;
        }
        if (splashPolicy != null) {
            splashPolicy.releaseView();
            splashPolicy = null;
        }
        // Runs before context is cleared below, because the dispatcher is looked up with it.
        NotificationDispatcher.getInstance(context)
                .handleAction("reaper.action.APP_BACK_DESKTOP_SCREEN_CACHE");

        context = null;
        container = null;
        countdownSeconds = 0;
        // With the handler gone, a later native-ad click skips its delayed video resume because of
        // the null check there.
        handler = null;
        listener = null;
    }

    public int getSkipTime() {
        return skipTime;
    }

    /**
     * Either runs the skip self-test, when the debug property is true, or builds the three
     * policies and starts the ad request; in the test branch no ad is requested at all.
     */
    @Override
    public void create(Activity activity) {
        super.create(activity);
        // 测试应用开屏是否会自动跳过
        if ("true".equalsIgnoreCase(Device.getSystemProperty("debug.reaper.appskiptest",
                "false"))) {
            // Test branch: the only result the host receives is the onSplashAdFailed sent from
            // reportAppSkip.
            testIfAppHasSkip(activity);
        } else {
            Logger.debug(TAG, "create. start");
            // Written through the static field, so any other SplashView sees it as showing too.
            splashShowing = true;
            videoTest = "true".equalsIgnoreCase(
                    Device.getSystemProperty("debug.reaper.video.test", "false"));
            gifTest = "true".equalsIgnoreCase(
                    Device.getSystemProperty("debug.reaper.gif.test", "false"));
            Logger.debug(TAG, "create. skipTime: " + skipTime + "s" + ", timeout:"
                    + timeout + "ms" + ", isVideoTest: " + videoTest
                    + ", isGifTest:" + gifTest);
            // Requester for this placement; its policy is set at the end of this method, just
            // before requestAd.
            AdRequester adRequester = reaperApi.getAdRequester(posId);
            // Outer policy that wraps the three inner policies and applies the timeout; its
            // listener handles only failure, which is the one path here that also sets adFailed
            // and releases the view.
            SplashWithTimeOutPolicy
                    policy = new SplashWithTimeOutPolicy(new AdListener() {
                @Override
                public void onFailed(String requestId, String errMsg) {
                    Logger.debug(TAG,
                            "onFailed. requestId:" + requestId + ", errMsg:"
                                    + errMsg);
                    // Cleared even when another response already arrived, so a late failure still
                    // marks the splash as no longer showing.
                    SplashView.this.splashShowing = false;
                    if (responded) {
                        Logger.debug(TAG,
                                "onFailed, already has response, ignore");
                        return;
                    }
                    responded = true;
                    // Marks the cycle failed so that later click, show and dismiss events from
                    // inner policies are not forwarded.
                    adFailed = true;
                    if (listener != null) {
                        listener.onSplashAdFailed(errMsg);
                    }
                    // Releases immediately, because after a timeout failure no skip or dismiss
                    // will come to trigger teardown.
                    initReaperApi();
                }
            });
            //先请求native广告
            NativePolicy.Builder nativePolicyBuilder = new NativePolicy.Builder();
            // Native result handler: on the first response it renders the first native callback
            // into a fresh full-size frame, then adds a skip button and an optional cover.
            nativePolicyBuilder.setListener(new NativeAdListener() {
                @Override
                public void onAdLoadedNative(
                        final List<NativeAdCallBack> nativeAdCallBackList) {
                    Logger.debug(TAG,
                            "NativePolicy.onAdLoadedNative.  nativeAdCallBackList:"
                                    + nativeAdCallBackList);
                    if (responded) {
                        Logger.debug(TAG,
                                "NativePolicy.onAdLoadedNative, already has response, ignore");
                        return;
                    }
                    // Claimed here, before posting to the UI thread, so a second response arriving
                    // while the render is queued is already rejected.
                    responded = true;
                    ThreadHelper
                            .runOnUiThread(new ThreadHelper.MainThreadTask() {
                                @Override
                                public void run() {

                                    if (listener != null) {
                                        listener.onSplashAdPresent();
                                    }
                                    // If the view was released before this task ran, the container
                                    // is null and nothing is drawn, although onSplashAdPresent has
                                    // already been sent.
                                    if (container != null) {
                                        FrameLayout frameLayout = new FrameLayout(
                                                activity);
                                        frameLayout.setLayoutParams(
                                                new FrameLayout.LayoutParams(
                                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                                        ViewGroup.LayoutParams.MATCH_PARENT));
                                        // Old content is removed so the new frame is the
                                        // container's only child.
                                        container.removeAllViews();
                                        container.addView(frameLayout);
                                        // native广告渲染布局
                                        NativeViewBinder nativeViewBinder = new NativeViewBinder()
                                                .setLayoutId(
                                                        R.layout.reaper_layout_splash_view_native)
                                                .setMainImageView(
                                                        R.id.id_splash_image)
                                                .setVideoView(
                                                        R.id.id_video_layout)
                                                .setAdSourceView(
                                                        R.id.layout_ad_source_view);
                                        // Logo parameters place the logo at the bottom right, 5 dp
                                        // from both edges, converted to pixels for this screen.
                                        FrameLayout.LayoutParams gdtAdLogoParams = AdLogoHelper
                                                .createLogoLayoutParams(context);
                                        gdtAdLogoParams.gravity = Gravity.RIGHT
                                                | Gravity.BOTTOM;
                                        gdtAdLogoParams.bottomMargin = ScreenUtils
                                                .dpToPx(context,
                                                        5.0F);
                                        gdtAdLogoParams.rightMargin = ScreenUtils
                                                .dpToPx(context,
                                                        5.0F);
                                        nativeViewBinder.setGdtAdLogoParams(
                                                gdtAdLogoParams);
                                        // Only the first callback in the list is used; any others
                                        // are ignored.
                                        NativeAdCallBack nativeAdCallBack = nativeAdCallBackList
                                                .get(0);
                                        View adView = nativeAdCallBack
                                                .renderAdView(activity,
                                                        nativeViewBinder, null);
                                        // If rendering returns null the frame stays empty, but the
                                        // skip button and cover are still added below.
                                        if (adView != null) {
                                            frameLayout.addView(adView,
                                                    new ViewGroup.LayoutParams(
                                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                                            ViewGroup.LayoutParams.MATCH_PARENT));
                                        }
                                        // Both conditions must hold; for example a matching name
                                        // with content type 3 leaves isGdtAd false.
                                        isGdtAd =
                                                "guangdiantong".equals(nativeAdCallBack
                                                        .getAdInfo().getAdName())
                                                        && nativeAdCallBack
                                                        .getAdInfo()
                                                        .getContentType() == 4;
                                        // 获取当前广告对应的下载类型
                                        AdInfo adInfo = (AdInfo) nativeAdCallBack
                                                .getAdInfo();
                                        // Action type 2 is treated as a download ad and picks the
                                        // matching style config.
                                        boolean isDownloadAd = adInfo
                                                .getActionType()
                                                == 2;
                                        // 获取广告的广告源对应的样式配置
                                        AdSense adSense = adInfo
                                                .getAdSense();
                                        // The style config may be null, in which case style stays
                                        // the empty string.
                                        AdStyleConfig config = adSense
                                                .getStyleConfig(isDownloadAd);
                                        String style = "";
                                        if (config != null) {
                                            style = config.getStyle();
                                        }
                                        // Called with the style string and ad before the skip view
                                        // is built.
                                        ReaperSplashManager
                                                .getInstance()
                                                .checkSplashViewValid(
                                                        activity,
                                                        splashPolicy,
                                                        style,
                                                        adInfo);
                                        // Native ads always count down from the skip time, 5
                                        // seconds unless released.
                                        countdownSeconds = getSkipTime();
                                        // Skip button is attached to the native frame; the
                                        // returned view may be null.
                                        View skipViewGroup = createSkipView(
                                                activity, adInfo, config,
                                                frameLayout);
                                        // 如果有开屏遮罩则添加遮罩view
                                        SplashCoverConfig splashCoverViewConfig
                                                = adSense
                                                .getSplashCoverConfig();
                                        // The cover is added last, so it sits above the ad and is
                                        // bound to the skip group.
                                        if (splashCoverViewConfig != null
                                                && splashCoverViewConfig
                                                .isEnabled()) {
                                            SplashCoverView splashCoverView = new SplashCoverView(
                                                    activity);
                                            splashCoverView
                                                    .bindView(skipViewGroup,
                                                            splashCoverViewConfig);
                                            frameLayout.addView(splashCoverView);
                                        }
                                    }
                                }
                            });
                }

                // Native failure only reports to the host; unlike the timeout failure it neither
                // sets adFailed nor releases the view.
                @Override
                public void onFailed(String requestId, String errMsg) {
                    Logger.debug(TAG,
                            "NativePolicy.onFailed. requestId:" + requestId
                                    + ", errMsg:" + errMsg);
                    if (responded) {
                        Logger.debug(TAG,
                                "NativePolicy onFailed, already has response, ignore");
                        return;
                    }
                    responded = true;
                    if (listener != null) {
                        listener.onSplashAdFailed(errMsg);
                    }
                }

                // Forwards the click only if the cycle has not failed; for the marked native video
                // type it also asks the ad to resume playback 1000 ms later.
                @Override
                public void onNativeAdClick(
                        final NativeAdCallBack nativeAdCallBack) {
                    Logger.debug(TAG,
                            "NativePolicy.onNativeAdClick. isAdFailed: "
                                    + adFailed);
                    if (listener != null && !adFailed) {
                        listener.onSplashAdClick();
                    }
                    if (isGdtAd && handler != null) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Errors from resumeVideo are caught and printed so they do not
                                // escape the handler's runnable.
                                try {
                                    if (nativeAdCallBack != null) {
                                        // 广点通视频广告点击后恢复视频播放
                                        nativeAdCallBack.resumeVideo();
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000);
                    }
                }

                // Only logged; the native dismiss is not passed on to the host.
                @Override
                public void onNativeAdDismiss(
                        NativeAdCallBack nativeAdCallBack) {
                    Logger.debug(TAG,
                            "NativePolicy.onNativeAdDismiss. isAdFailed: "
                                    + adFailed);
                }

                // Forwards the native show event unless the cycle already failed by timeout.
                @Override
                public void onNativeAdShow(
                        NativeAdCallBack nativeAdCallBack) {
                    Logger.debug(TAG,
                            "NativePolicy.onNativeAdShow. isAdFailed: "
                                    + adFailed);
                    if (listener != null && !adFailed) {
                        listener.onSplashAdShow();
                    }
                }
            });

            // Normal policy gets the same width, height and float icon as the splash policy below.
            SplashNormalPolicy.Builder splashNormalPolicyBuilder = new SplashNormalPolicy.Builder();
            splashNormalPolicyBuilder.setViewWidth(viewWidth);
            splashNormalPolicyBuilder.setViewHeight(viewHeight);
            splashNormalPolicyBuilder.setFloatIconRes(floatIconRes);
            splashNormalPolicyBuilder.setListener(new NormalAdListener() {
                // Like the native failure: it claims the response and reports, without releasing.
                @Override
                public void onFailed(String requestId, String errMsg) {
                    Logger.debug(TAG, "NormalPolicy.onFailed. requestId:"
                            + requestId + ", errMsg:" + errMsg);
                    if (responded) {
                        Logger.debug(TAG,
                                "NormalAdListener onFailed, already has"
                                        + " response, ignore");
                        return;
                    }
                    responded = true;
                    if (listener != null) {
                        listener.onSplashAdFailed(errMsg);
                    }
                }

                // On the first response the list is drawn by createReaperSplashView on the UI
                // thread; responded is claimed before the post.
                @Override
                public void onSuccess(String requestId,
                        final List<AdInfo> list) {
                    Logger.debug(TAG, "NormalPolicy.onSuccess. requestId:"
                            + requestId + ", adInfos:" + list);
                    if (responded) {
                        Logger.debug(TAG,
                                "NormalAdListener onSuccess, already has"
                                        + " response, ignore");
                        return;
                    }
                    responded = true;
                    ThreadHelper
                            .runOnUiThread(new ThreadHelper.MainThreadTask() {
                                @Override
                                public void run() {
                                    createReaperSplashView(activity, list);
                                }
                            });
                }
            });

            // Splash policy builder comes from the factory and gets the container, so this policy
            // works with the host view directly.
            SplashPolicy.Builder local = AdRequestPolicyFactory
                    .createSplashPolicyBuilder();
            local.setViewWidth(viewWidth);
            local.setViewHeight(viewHeight);
            local.setFloatIconRes(floatIconRes);
            local.setAdContainer(container)
                    .setListener(new SplashAdListener() {
                        @Override
                        public void onAdInfo(JSONObject adInfo) {
                            Logger.debug(TAG,
                                    "SplashPolicy.onAdInfo. adInfo: "
                                            + adInfo);
                            // responded is claimed only when a listener exists; with no listener
                            // this event leaves the slot open for another policy.
                            if (listener != null) {
                                if (responded) {
                                    Logger.debug(TAG,
                                            "SplashAdListener onAdInfo, already has"
                                                    + " response, ignore");
                                    return;
                                }
                                responded = true;
                                listener.onAdInfo(adInfo);
                            }
                        }

                        @Override
                        public void onFailed(String requestId, String errMsg) {
                            Logger.debug(TAG,
                                    "SplashPolicy.onFailed. errMsg: "
                                            + errMsg);
                            if (responded) {
                                Logger.debug(TAG,
                                        "SplashAdListener onFailed, already has"
                                                + " response, ignore");
                                return;
                            }
                            responded = true;
                            if (listener != null) {
                                listener.onSplashAdFailed(errMsg);
                            }
                        }

                        // Skip from the splash policy: marks the splash hidden, forwards unless
                        // failed, and releases.
                        @Override
                        public void onJumpClicked() {
                            SplashView.this.splashShowing
                                    = false;
                            Logger.debug(TAG,
                                    "SplashPolicy.onJumpClicked. isAdFailed: "
                                            + adFailed);
                            if (listener != null && !adFailed) {
                                listener.onJumpClicked();
                            }
                            initReaperApi();
                        }

                        @Override
                        public void onSplashAdClick() {
                            Logger.debug(TAG,
                                    "SplashPolicy.onSplashAdClick. isAdFailed: "
                                            + adFailed);
                            if (listener != null && !adFailed) {
                                listener.onSplashAdClick();
                            }
                        }

                        @Override
                        public void onSplashAdDismiss() {
                            // Cleared at once, while the host callback and release wait below.
                            SplashView.this.splashShowing
                                    = false;
                            Logger.debug(TAG,
                                    "SplashPolicy.onSplashAdDismiss. isAdFailed: "
                                            + adFailed);

                            // Dismiss is forwarded and the view released 200 ms later on the UI
                            // thread; adFailed is read when the task runs, not when dismiss
                            // arrived.
                            ThreadHelper.runOnUiThreadDelayed(
                                    new ThreadHelper.MainThreadTask() {
                                        @Override
                                        public void run() {
                                            if (listener != null
                                                    && !adFailed) {
                                                listener
                                                        .onSplashAdDismiss();
                                            }
                                            initReaperApi();
                                        }
                                    }, 200);
                        }

                        @Override
                        public void onSplashAdPresent() {
                            Logger.debug(TAG,
                                    "SplashPolicy.onAdPresent. isAdFailed: "
                                            + adFailed);
                            if (listener != null && !adFailed) {
                                listener.onSplashAdPresent();
                            }
                        }

                        @Override
                        public void onSplashAdShow() {
                            Logger.debug(TAG,
                                    "SplashPolicy.onSplashAdShow. isAdFailed: "
                                            + adFailed);
                            if (listener != null && !adFailed) {
                                listener.onSplashAdShow();
                            }
                        }
                    });
            // 依次添加native、normal和splash策略
            policy.addRequestPolicy(nativePolicyBuilder.build());
            policy.addRequestPolicy(splashNormalPolicyBuilder.build());
            // build returns a general type, so it is cast back to keep the splash policy for later
            // release.
            splashPolicy = (SplashPolicy) local.setSkipTime(
                    skipTime).build();
            policy.addRequestPolicy(splashPolicy);
            // Timeout comes from the Builder; it is 0 if setTimeout was never called.
            policy.setTimeOut(timeout);
            // 设置策略
            adRequester.setAdRequestPolicy(policy);
            // 请求广告
            adRequester.requestAd(activity, SPLASH_AD_TYPE);
        }
    }

    /**
     * Self-test that checks whether the host leaves its splash screen by itself: on a scheduler
     * thread it polls the activity 14 times, 500 ms apart, about 7 seconds in all, then reports
     * the result.
     */
    private void testIfAppHasSkip(final Activity activity) {
        Logger.info(TAG, "testIfAppHasSkip()");
        // 判断activity是否还存在，存在则代表应用未进行开屏拉起返回，反之则已开屏
        DelayedTaskScheduler.execute(new Runnable() {
            @Override
            public void run() {
                boolean hasFinish = false;
                long s = System.currentTimeMillis();
                // Default of 7 seconds matches the full 14 × 500 ms window when no exit is seen.
                long testTime = 7;
                for (int al = 0; al < 14; al++) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // A null activity, one that is finishing, or one without window focus all
                    // count as the host having moved on.
                    if (activity == null || activity.isFinishing() || !activity
                            .hasWindowFocus()) {
                        hasFinish = true;
                        long finishTime = System.currentTimeMillis();
                        long cacheTime = (finishTime - s);
                        // On an early finish, the value becomes the elapsed wall time in
                        // seconds since polling began.
                        testTime = cacheTime / 1000;
                        Logger.info(TAG, "Splash Activity has finish time = "
                                + cacheTime);
                        break;
                    }
                    Logger.info(TAG, "Splash Activity still alive...");
                }
                // Reported in both cases; hasFinish false means the whole window passed with the
                // activity still in front.
                reportAppSkip(hasFinish, testTime);
            }
        });
    }

    /**
     * Only Builder.build calls this; it keeps the builder so the view's release also releases the
     * builder.
     */
    private SplashView(Context context,
            Builder builder) {
        super(context);
        // 保存创建时使用的Builder，释放时一并释放
        this.builder = builder;
    }

    /**
     * Builds the skip button group for an ad, attaches it to the given parent, and starts its
     * countdown 100 ms later; the countdown length is countdownSeconds as it stands when this
     * runs.
     */
    private View createSkipView(final Activity activity, final AdInfo adInfo,
            AdStyleConfig config, View skipViewParent) {
        // Position, size and countdown flag are each resolved from the style config together with
        // the ad's own setting.
        String position = SkipButtonHelper.getPosition(config, adInfo.getSkipBtnPos());
        String size = SkipButtonHelper.getSize(config, adInfo.getSkipBtnSize());
        boolean hasSkipCountDown = SkipButtonHelper
                .hasCountDown(config,
                adInfo.getSkipCountDown());
        skipViewGroup = SplashSkipViewGroup.get(activity,
                position, size);
        // No group for this position and size means no skip button; callers still pass the null on
        // to the cover view.
        if (skipViewGroup == null) {
            return skipViewGroup;
        }
        // 初始化跳过按钮参数
        skipViewGroup.initParams(adInfo,
                hasSkipCountDown);
        // 设置跳过按钮群父视图参数
        skipViewGroup.setContainerViewParams(skipViewParent);
        // Tapping skip hides the splash, tells the host it jumped, and releases the view.
        skipViewGroup.setSkipViewClickListener(
                new SplashSkipViewGroup.SkipViewClickListener() {
                    @Override
                    public void onSkipViewClicked() {
                        SplashView.this.splashShowing = false;
                        if (listener != null) {
                            Logger.debug(TAG,
                                    "createReaperSplashView. click ski"
                                            + "p view, onJumpClicked");
                            listener.onJumpClicked();
                        }
                        initReaperApi();
                    }
                });
        // Callers set countdownSeconds before calling, for example 5 for an image ad or the
        // video's duration.
        skipViewGroup.setCountNum(countdownSeconds);
        // The button is shown and counting starts only after 100 ms; the runnable reads the
        // skipViewGroup field when it runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                skipViewGroup.setSkipViewVisible(
                        true);
                skipViewGroup.beginCountDown(
                        new SplashSkipViewGroup.SkipCountDownListener() {
                            @Override
                            public void onAdTimeOver() {
                                SplashView.this.splashShowing =
                                        false;
                                if (listener != null) {
                                    listener
                                            .onSplashAdDismiss();
                                }
                                initReaperApi();
                            }
                        });
            }
        }, 100); // 延迟100ms后显示skip按钮
        return skipViewGroup;
    }

    /**
     * Draws the first normal ad into the container: it inflates the splash layout, wires touch,
     * click and mute, shows either the image or the video, then adds the skip button and optional
     * cover.
     */
    private void createReaperSplashView(final Activity mActivity,
            List<AdInfo> adInfos) {
        Logger.debug(TAG, "createReaperSplashView. start");
        if (mActivity == null) {
            Logger.debug(TAG, "createReaperSplashView. mActivity is null");
            return;
        }
        // A null or empty list returns quietly; responded is already claimed, so the host gets no
        // further result for this cycle.
        if (adInfos == null || adInfos.isEmpty()) {
            Logger.debug(TAG, "createReaperSplashView. adInfo is empty");
            return;
        }
        // Only the first ad info is shown.
        final AdInfo adInfo = adInfos.get(0);
        Logger.debug(TAG, "createReaperSplashView. " + adInfo.toString());

        // 获取当前广告对应的下载类型
        boolean isDownloadAd = adInfo.getActionType()
                == 2;
        // 获取广告的广告源对应的样式配置
        AdSense adSense = adInfo
                .getAdSense();
        AdStyleConfig config = adSense
                .getStyleConfig(isDownloadAd);
        String style = "";
        if (config != null) {
            style = config.getStyle();
        }
        ReaperSplashManager.getInstance()
                .checkSplashViewValid(mActivity, splashPolicy, style,
                        adInfo);

        // 加载骨架屏并添加点击事件
        final View splashRootView = LayoutInflater.from(mActivity)
                .inflate(R.layout.reaper_layout_splash_view, null, false);
        // Returns false so the event keeps going and the click listener below still fires after
        // the coordinates are stored.
        splashRootView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    upX = (int) event.getX();
                    upY = (int) event.getY();
                }
                return false;
            }
        });
        // Click reports the host callback first, then the ad's own click with the stored press and
        // release coordinates.
        splashRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    Logger.debug(TAG, "createReaperSplashView. onSplashAdClick");
                    listener.onSplashAdClick();
                }
                adInfo.onAdClicked(null, splashRootView, downX, downY, upX,
                        upY);
            }
        });

        // Ad-source label inside the layout is filled from the ad info.
        adSourceView = (AdSourceView) splashRootView
                .findViewById(R.id.layout_ad_source_view);
        adSourceView.inflate(adInfo);

        final ImageView muteButton = (ImageView) splashRootView.findViewById(R.id.id_mute_btn);
        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.debug(TAG, "createReaperSplashView. click mute button, isMute = " + muted);
                // Flips first and then applies: volume 0 when muted, 1 otherwise. Before the
                // player is prepared only the flag changes, and onPrepared applies it later.
                muted = !muted;
                if (mediaPlayer != null) {
                    float volume = muted ? 0f : 1f;
                    mediaPlayer.setVolume(volume, volume);
                }
                // Icon follows the new state, mute icon when muted and ring icon when not.
                if (muted) {
                    muteButton.setImageResource(R.drawable.reaper_ic_qs_mute_mode);
                } else {
                    muteButton.setImageResource(R.drawable.reaper_ic_qs_ring_mode);
                }
            }
        });

        // Wrapper frame holds the layout, the skip button and the cover; it is created even when
        // there is no container.
        FrameLayout frameLayout = new FrameLayout(mActivity);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // 加载container，并将骨架屏添加到container
        if (container != null) {
            // Clears old content so the new frame is the container's only child.
            container.removeAllViews();
            container.addView(frameLayout);
            ViewGroup.LayoutParams containerParams = container
                    .getLayoutParams();
            if (containerParams != null) {
                // Container layout size is logged for diagnosis; a null LayoutParams is logged as
                // well.
                Logger.debug(TAG,
                        "createReaperSplashView. container layout params: " +
                                "width = " + containerParams.width + ", height = "
                                + containerParams.height);
            } else {
                Logger.debug(TAG,
                        "createReaperSplashView. container layout params is null.");
            }
            frameLayout.addView(splashRootView);
            // 骨架屏中图片区域
            final ImageView imageView = splashRootView
                    .findViewById(R.id.id_splash_image);
            // 骨架屏中视频区域
            this.videoView = (VideoView) splashRootView
                    .findViewById(R.id.id_video_player);
            // Video area is toggled as a whole, while the player inside it is kept in a field for
            // showVideoPlayer.
            final View videoLayout = splashRootView
                    .findViewById(R.id.id_video_layout);
            // The countdown defaults to the ad's video duration and is replaced below when there
            // is no video.
            String videoUrl = adInfo.getVideoUrl();
            // 设置视频默认时长
            countdownSeconds = adInfo.getVideoDuration();
            // 如果当前是视频广告的测试模式，使用特定视频url，并指定视频时长
            if (videoTest) {
                videoUrl = "http://media.example/c6e3dc12a1154626"
                        + "b3476d9bf3bd7266/6b56c5f0dc31428083757a45"
                        + "764763b0-5287d2089db37e62345123a1be272f8b.mp4";
                // Test mode counts down for 180 seconds, overriding the ad's duration.
                countdownSeconds = 180;
            }
            Logger.debug(TAG, "createReaperSplashView. videoUrl: " + videoUrl);

            // Present is sent before the media loads; show comes later from the image or video
            // callbacks.
            if (listener != null) {
                listener.onSplashAdPresent();
            }

            // An empty or null URL picks the image path and resets the countdown, so an ad listing
            // a 15-second video but no URL still counts down the skip time.
            if (TextUtils.isEmpty(videoUrl)) {
                // 开屏图片倒计时时长
                countdownSeconds = getSkipTime();
                imageView.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.GONE);
                showImageView(adInfo, imageView);
            } else {
                imageView.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                // Video path keeps the video duration as the countdown.
                showVideoPlayer(adInfo, videoUrl);
            }
        } else {
            // With no container nothing is drawn, but the skip button and cover below are still
            // created on the unattached frame.
            Logger.debug(TAG, "createReaperSplashView. mContainer is null");
        }

        // Runs after countdownSeconds is settled above, so the button gets the image or video
        // length.
        View skipViewGroup = createSkipView(mActivity, adInfo, config,
                frameLayout);

        // 如果有开屏遮罩则添加遮罩view
        SplashCoverConfig splashCoverViewConfig = adSense
                .getSplashCoverConfig();
        // Cover is added last, above the ad and bound to the skip group.
        if (splashCoverViewConfig != null && splashCoverViewConfig.isEnabled()) {
            SplashCoverView splashCoverView = new SplashCoverView(
                    mActivity);
            splashCoverView
                    .bindView(skipViewGroup, splashCoverViewConfig);
            frameLayout.addView(splashCoverView);
        }
    }

    /**
     * Loads the ad image with Glide, preferring a local file that exists and otherwise the image
     * URL; load failure and success are reported through the listener.
     */
    private void showImageView(final AdInfo adInfo, final ImageView imageView) {
        Logger.debug(TAG, "showImageView. " + adInfo);
        File imageFile = adInfo.getImgFile();
        // Both callbacks return false, so Glide still handles the result itself and puts the image
        // into the target.
        RequestListener imageRequestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model,
                    Target<Drawable> target, boolean isFirstResource) {
                Logger.debug(TAG, "load image failed when show image view.");
                if (listener != null) {
                    // A failed load is reported as a splash failure, without checking responded or
                    // adFailed.
                    listener.onSplashAdFailed("resource load fail!");
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model,
                    Target<Drawable> target, DataSource dataSource,
                    boolean isFirstResource) {
                Logger.debug(TAG, "load image success when show image view.");
                if (listener != null) {
                    listener.onSplashAdShow();
                }
                // The ad's show event fires only once the image is actually ready.
                adInfo.onAdShow(imageView);
                return false;
            }
        };
        // 判断adInfo中是否有文件，如果有则加载本地文件，反之则加载网络url
        if (!gifTest && (imageFile != null && imageFile.exists())) {
            Logger.debug(TAG,
                    "showImageView. imageFile is not null and exists.");
            Glide.with(context)
                    .load(imageFile)
                    .listener(imageRequestListener)
                    .into(imageView);
        } else {
            // 默认展示图片url，gif测试模式下展示测试动图
            String url = adInfo.getImgUrl();
            // In gif test mode the fixed test URL replaces the ad's image URL.
            if (gifTest) {
                url = "http://img.zcool.cn/community/01af3f59"
                        + "a55246a801211d2538f0f8.gif";
            }
            Logger.debug(TAG, "showImageView. load image from url: " + url);
            Glide.with(context)
                    .load(url)
                    .listener(imageRequestListener)
                    .into(imageView);
        }
    }

    /**
     * Points the video view at the URL and relies on two callbacks: prepared starts playback at
     * the muted-state volume and reports show; completion reports dismiss.
     */
    private void showVideoPlayer(final AdInfo adInfo, String videoUrl) {
        Logger.debug(TAG, "showVideoPlayer. " + adInfo);
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Logger.debug(TAG, "showVideoPlayer. onPrepared");
                // Player is saved so later mute taps can change its volume.
                mediaPlayer = mp;
                float volume = muted ? 0f : 1f;
                mp.setVolume(volume, volume);
                // Playback starts here, so the show event fires only once the video is ready.
                mp.start();
                adInfo.onAdShow(videoView);
                if (listener != null) {
                    listener.onSplashAdShow();
                }
            }
        });
        videoView.setOnCompletionListener(
                new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Logger.debug(TAG, "showVideoPlayer. onCompletion");
                        if (listener != null) {
                            // Video end reports dismiss to the host without adFailed checks or
                            // release.
                            listener.onSplashAdDismiss();
                        }
                    }
                });
    }

    /**
     * Turns the self-test outcome into a message, shows it as a toast and a host failure on the UI
     * thread, and reports it with a fixed error code for this placement.
     */
    private void reportAppSkip(boolean hasSkipView, long testTime) {
        try {
            String splashAdSkipPointCheckFail = "未检测到应用开屏会自动跳过, 测试时间 " + testTime + "秒";
            // hasSkipView true means the activity left the foreground during polling, which picks
            // the second message.
            if (hasSkipView) {
                splashAdSkipPointCheckFail =
                        "检测到应用开屏会自动跳过，请反馈给开发确认, 测试时间 " + testTime + "秒";
            }
            Logger.info(TAG, splashAdSkipPointCheckFail);
            final String message = splashAdSkipPointCheckFail;
            // Toast and callback run on the UI thread because this method is called from the
            // scheduler thread.
            ThreadHelper.runOnUiThread(new ThreadHelper.MainThreadTask() {
                @Override
                public void run() {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    if (listener != null) {
                        listener.onSplashAdFailed(message);
                    }
                }
            });
            // 上报数据埋点
            AdRequestInfo requestAdInfo = new AdRequestInfo();
            requestAdInfo.setPosId(posId);
            requestAdInfo.setRequestId("开屏自动跳过测试" + System.currentTimeMillis());
            requestAdInfo.setError("1000100",
                    splashAdSkipPointCheckFail);
            // Payload nests the failure details under MainInfo, with the message repeated as the
            // suggestion.
            JSONObject mainInfo = new JSONObject();
            JSONObject failInfo = new JSONObject();
            failInfo.put("ErrCode", "1000100");
            failInfo.put("ErrMsg", splashAdSkipPointCheckFail);
            failInfo.put("Source", "开屏测试");
            failInfo.put("AdType", "开屏测试");
            failInfo.put("Suggest", splashAdSkipPointCheckFail);
            mainInfo.put("MainInfo", failInfo);
            RuntimeReporter.report(context,
                    requestAdInfo, mainInfo.toString());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 用于配置并创建 SplashView
     */
    public static class Builder extends AdView.Builder {

        /**
         * Only skip time ever used: the field starts at this value and setSkipTime writes it back.
         */
        public static final int DEFAULT_SKIP_TIME = 5;
        private ViewGroup container;
        private int skipTime = DEFAULT_SKIP_TIME;
        private SplashViewListener listener;
        /**
         * Stays 0 unless setTimeout is called with a positive value.
         */
        private long timeout;
        private int adWidth;
        private int adHeight;
        /**
         * Set at the end of build; releaseWhenReady waits for it before releasing.
         */
        private boolean built;
        private int floatIconRes;

        public Builder(Context context) {
            super(context);
        }

        /**
         * 请求广告之前必须要设置container
         *
         * @param container 展示开屏广告的根View
         */
        public void setContainer(ViewGroup container) {
            // Null is rejected here, and build checks again in case this was never called.
            Preconditions.checkNotNull(container, "container不能为null");
            this.container = container;
        }

        public void setAdViewHeight(int viewHeight) {
            this.adHeight = viewHeight;
        }

        public void setAdViewWidth(int viewWidth) {
            this.adWidth = viewWidth;
        }

        public void setListener(SplashViewListener listener) {
            Preconditions.checkNotNull(listener, "listener不能为null");
            this.listener = listener;
        }

        /**
         * 开屏跳过时间固定为5秒，不支持设置。
         *
         * @param skipTime 跳过时间（不生效）
         */
        @Deprecated
        public void setSkipTime(int skipTime) {
            // Argument is ignored and the default of 5 is written back.
            this.skipTime = DEFAULT_SKIP_TIME;
        }

        public void setTimeout(long timeout) {
            // Zero and negative values are rejected.
            Preconditions.check(timeout > 0, "timeout必须大于0");
            this.timeout = timeout;
        }

        /**
         * Checks container and listener, registers a one-time layout logger, creates the view,
         * attaches the container to the manager, and copies every setting into the view.
         */
        public SplashView build(final Activity activity) {
            Preconditions.checkNotNull(container, "必须设置container");
            // An invisible container only triggers a log line; the build still goes on.
            int visibility = container.getVisibility();
            if (visibility != View.VISIBLE) {
                Logger.info(TAG,
                        "开屏广告容器不可见，广点通不会返回广告，请修改代码确保开屏广告容器可见。");
            }

            try {
                // After the first layout the listener logs sizes, removes itself, and starts the
                // builder's release.
                container.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                            @Override
                            public void onGlobalLayout() {
                                try {
                                    int widthPx = container.getWidth();
                                    int heightPx = container.getHeight();
                                    int widthDp = ScreenUtils.pxToDp(context, widthPx);
                                    int heightDp = ScreenUtils.pxToDp(context, heightPx);
                                    int screenWidth
                                            = ScreenUtils.getScreenWidthDp(context);
                                    int screenHeight = ScreenUtils.getScreenHeightDp(
                                            context);
                                    // Height as a whole percent of the screen: 640 dp in an 800 dp
                                    // screen gives 80; a zero screen height throws, and the catch
                                    // below logs it.
                                    int heightRate = (heightDp * 100) / screenHeight;
                                    Logger.info(TAG, "build. screenWidth:" + screenWidth
                                            + "dp, screenHeight:" + screenHeight + "dp"
                                            + ", heightRate:" + heightRate + "%" +
                                            ", widthDp:" + widthDp + ", heightDp:"
                                            + heightDp + ", widthPx:" + widthPx +
                                            ", heightPx:" + heightPx);
                                    // Removal keeps this from running on later layouts; if it
                                    // throws, the listener stays and runs again.
                                    container.getViewTreeObserver()
                                            .removeOnGlobalLayoutListener(this);
                                } catch (Throwable e) {
                                    Logger.info(TAG,
                                            "removeOnGlobalLayoutListener error. exception: "
                                                    + e.getMessage());
                                }
                                // Runs after the try, so release still starts when size reading or
                                // removal failed.
                                releaseWhenReady();
                            }
                        });
            } catch (Throwable e) {
                Logger.info(TAG, "addOnGlobalLayoutListener error. exception: " + e.getMessage());
            }
            // Listener is checked only after the layout listener is already registered.
            Preconditions.checkNotNull(listener, "必须设置listener");
            Logger.debug(TAG, "build. adWidth:" + adWidth + "px, adHeight:" + adHeight + "px"
                    + ", activity:" + activity.getClass().getName());
            final SplashView ad = new SplashView(context,
                    this);
            // Base Builder sets up the shared AdView state first.
            super.build(ad);
            // Container is attached to the manager along with the activity before the view
            // receives it.
            SplashContainerManager.getInstance(context).attach(activity, container);
            // Fields are copied into the view, so the builder's release later does not clear them.
            ad.container = container;
            ad.listener = listener;
            ad.skipTime = skipTime;
            ad.timeout = timeout;
            ad.viewWidth = adWidth;
            ad.viewHeight = adHeight;
            ad.floatIconRes = floatIconRes;
            // Set last, so a release waiting on this flag starts only after every field is copied.
            built = true;
            return ad;
        }

        public void setFloatIconRes(int floatIconRes) {
            this.floatIconRes = floatIconRes;
        }

        /**
         * 释放Builder持有的变量
         **/
        private void release() {
            // Clears context, container, skip time, timeout and icon; listener, sizes and built
            // keep their values.
            Logger.debug(TAG, "release Builder.");
            context = null;
            this.container = null;
            this.skipTime = 0;
            this.timeout = 0;
            floatIconRes = 0;
        }

        /**
         * Releases at once if build finished; otherwise it checks again every 1000 ms until it
         * has.
         */
        private void releaseWhenReady() {
            if (built) {
                release();
            } else {
                DelayedTaskScheduler.executeDelayed(new Runnable() {
                    @Override
                    public void run() {
                        releaseWhenReady();
                    }
                }, 1000);
            }
        }
    }
}
