package com.norrinix.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ak.torch.base.MediaAdapter;
import com.ak.torch.base.listener.OnNativeAdListener;
import com.ak.torch.base.listener.TorchVideoLifecycleListener;
import com.ak.torch.core.ad.AdMediaView;
import com.ak.torch.core.ad.TorchSemiNativeAd;
import com.fenlero.immo.AdConfigDbHelper;
import com.fenlero.immo.SpHelper;
import com.norrinix.ad.AdInfo2;
import com.norrinix.config.AdSense;
import com.norrinix.cache.AdResponse;
import com.norrinix.loader.adspace.ReaperAdSpace;
import com.norrinix.loader.listener.InteractionExpressAdCallBack;
import com.norrinix.loader.listener.InteractionExpressAdListener;
import com.norrinix.loader.listener.NativeAdCallBack;
import com.norrinix.loader.listener.NativeAdRenderListener;
import com.norrinix.loader.listener.NativeExpressAdCallBack;
import com.norrinix.loader.listener.NativeExpressAdListener;
import com.norrinix.loader.listener.SplashViewListener;
import com.norrinix.loader.listener.StreamAdCallBack;
import com.norrinix.loader.listener.StreamAdListener;
import com.norrinix.loader.policy.AdRequestPolicy;
import com.norrinix.loader.policy.InteractionExpressPolicy;
import com.norrinix.loader.policy.NativeExpressPolicy;
import com.norrinix.loader.policy.StreamPolicy;
import com.norrinix.loader.policy.SupperPolicy;
import com.norrinix.loader.view.AdSourceView;
import com.norrinix.loader.view.AdViewCreator;
import com.norrinix.loader.view.InteractTemplateAdDialog;
import com.norrinix.loader.view.SplashView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** The ad loader: no ad is served here, and every load ends in the callers' failure path. */
@RunWith(RobolectricTestRunner.class)
public class ReaperLoaderTest {

    /** Runs the main looper until the loader's background answer has been delivered. */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Records the failure callbacks of an interaction ad load. */
    static class FailureRecorder implements InteractionExpressAdListener {
        final List<String> failures = Collections.synchronizedList(new ArrayList<String>());
        @Override public void onFailed(String requestId, String errMsg) { failures.add(errMsg); }
        @Override public void onInteractionExpressAdLoaded(List<InteractionExpressAdCallBack> list) { fail("no ad is served"); }
        @Override public void onAdShow(InteractionExpressAdCallBack adCallBack) { fail("no ad is served"); }
        @Override public void onAdClicked(InteractionExpressAdCallBack adCallBack) { }
        @Override public void onAdClosed(InteractionExpressAdCallBack adCallBack) { }
        @Override public void onRenderSuccess(InteractionExpressAdCallBack adCallBack) { }
        @Override public void onRenderFail(InteractionExpressAdCallBack adCallBack, String msg, int code) { }
    }

    @Test
    public void splashWithoutAdReportsOneFailureAndEnds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());
        // The splash page (WelcomeActivity) builds the ad loader's splash this way.
        SplashView.Builder builder = AdViewCreator.getInstance(activity.getApplicationContext()).createSplashViewBuilder();
        builder.setAppInfo("app-id", "app-key", false);
        builder.setPosId("splash-pos");
        builder.setContainer(container);
        builder.setTimeout(3000);
        builder.setListener(new SplashViewListener() {
            @Override public void onAdInfo(JSONObject adInfo) { events.add("info"); }
            @Override public void onSplashAdFailed(String errMsg) { events.add("failed " + errMsg); }
            @Override public void onSplashAdPresent() { events.add("present"); }
            @Override public void onSplashAdShow() { events.add("show"); }
            @Override public void onSplashAdClick() { events.add("click"); }
            @Override public void onSplashAdDismiss() { events.add("dismiss"); }
            @Override public void onJumpClicked() { events.add("jump"); }
        });
        SplashView splashView = builder.build(activity);
        splashView.create(activity);

        waitFor(() -> !events.isEmpty());
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("failed ") && events.get(0).contains("splash-pos"));
        assertFalse(SplashView.splashShowing);
    }

    @Test
    public void initRejectsEmptyAppIdThenLoadsEndInFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReaperAdSDK.initialized.set(false); // the splash page of an earlier test may have inited the SDK
        try {
            ReaperAdSDK.init(app, "", "key");
            fail("an empty appId is rejected");
        } catch (IllegalArgumentException expected) {
            assertFalse(ReaperAdSDK.isInited());
        }
        assertTrue(ReaperAdSDK.init(app, "app-id", "app-key"));
        assertTrue(ReaperAdSDK.isInited());

        // The home screen's interstitial: PV, then load; the core finds no ad for the space.
        FailureRecorder listener = new FailureRecorder();
        ReaperAdSDK.getLoadManager().reportPV("4497");
        ReaperAdSDK.getLoadManager().loadInteractionAd(new ReaperAdSpace("4497"),
                Robolectric.buildActivity(Activity.class).setup().get(), listener);
        waitFor(() -> !listener.failures.isEmpty());
        assertEquals(1, listener.failures.size());
        assertTrue(listener.failures.get(0).contains("4497"));
    }

    @Test
    public void responserTurnsEmptyAnswersIntoFailuresAndRejectsMissingPolicy() throws Exception {
        AdResponser responser = new AdResponser(null);
        FailureRecorder listener = new FailureRecorder();
        InteractionExpressPolicy policy = (InteractionExpressPolicy) new InteractionExpressPolicy.Builder()
                .setListener(listener).build();

        responser.onResponse(new AdResponse("req-1", policy, new ArrayList<AdInfo2>(), null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("Request succeed but contains no ad"), listener.failures);

        try {
            responser.onResponse(new AdResponse("req-2", null, null, null));
            fail("a response without its request policy is refused");
        } catch (IllegalArgumentException expected) {
            assertEquals(1, listener.failures.size());
        }
    }

    @Test
    public void streamAdWhoseNativeRequestFindsNoAdTellsTheStreamListener() {
        final List<String> failures = new ArrayList<>();
        SupperPolicy policy = (SupperPolicy) new StreamPolicy.Builder(RuntimeEnvironment.getApplication())
                .setListener(new StreamAdListener() {
                    @Override public void onFailed(String requestId, String errMsg) { failures.add(errMsg); }
                    @Override public void onStreamAdLoaded(List<StreamAdCallBack> list) { }
                    @Override public void onAdShow(StreamAdCallBack adCallBack) { }
                    @Override public void onAdClicked(StreamAdCallBack adCallBack) { }
                    @Override public void onRenderSuccess(StreamAdCallBack adCallBack) { }
                    @Override public void onRenderFail(StreamAdCallBack adCallBack, String msg, int code) { }
                }).build();

        // The native child's request comes back without an ad.
        new AdResponser(null).onResponse(new AdResponse("req-1",
                policy.getRequestPolicy(AdRequestPolicy.TYPE_NATIVE), new ArrayList<AdInfo2>(), null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("Request succeed but contains no ad"), failures);
    }

    @Test
    public void adSourceViewReusedAfterALogoBackgroundShowsTheNextSourceText() {
        AdSourceView view = new AdSourceView(RuntimeEnvironment.getApplication());
        AdInfo2 logoAd = new AdInfo2();
        logoAd.getParams().put("adName", "chuanshanjia");
        logoAd.getParams().put("adSourceBitmap", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        view.inflate(logoAd);

        AdInfo2 textAd = new AdInfo2();
        textAd.getParams().put("adName", "baidu");
        textAd.getParams().put("ad_source_text", "Ad");
        view.inflate(textAd);
        assertSame(view.sourceTextView, view.findViewById(R.id.reaper_ad_source_text));
        assertNull(view.getBackground());
    }

    @Test
    public void mediaViewBoundToNullThenToTheSameAdShowsItAgain() {
        TorchSemiNativeAd ad = new TorchSemiNativeAd(null) {
            @Override public MediaAdapter createMediaAdapter(Context context) {
                final View video = new View(context);
                return new MediaAdapter() {
                    @Override public ViewGroup getContainerView() { return null; }
                    @Override public View getView() { return video; }
                    @Override public TorchVideoLifecycleListener getVideoLifecycleListener() { return null; }
                    @Override public void load() { }
                    @Override public void release() { }
                    @Override public void registerViewForInteraction(List<View> clickViews, View clickView, OnNativeAdListener listener) { }
                };
            }
        };
        AdMediaView mediaView = new AdMediaView(RuntimeEnvironment.getApplication());
        mediaView.setNativeAd(ad);
        mediaView.setNativeAd(null);
        mediaView.setNativeAd(ad);
        assertEquals(1, mediaView.getChildCount());
    }

    @Test
    public void extendParamSetAgainBeforeTheFlushKeepsTheLatestValue() {
        Application app = RuntimeEnvironment.getApplication();
        ExtendParamCache.context = null;
        ExtendParamSetter.setChannelId("early"); // before init: waits for the context
        ExtendParamCache.init(app);
        ExtendParamSetter.setChannelId("late");
        ExtendParamCache.saveExtendParams2SP(); // the flush of the values set before init
        assertEquals("late", ExtendParamCache.getExtendParam(ExtendParamSetter.channelIdKey));
        assertEquals("late", SpHelper.getString(app, ExtendParamSetter.channelIdKey, null));
    }

    @Test
    public void nativeExpressPolicyAsksForTheSizeItWasGiven() {
        NativeExpressPolicy policy = (NativeExpressPolicy) new NativeExpressPolicy.Builder()
                .setListener(new NativeExpressAdListener() {
                    @Override public void onFailed(String requestId, String errMsg) { }
                    @Override public void onNativeExpressAdLoaded(List<NativeExpressAdCallBack> ads) { }
                    @Override public void onAdShow(NativeExpressAdCallBack adCallBack) { }
                    @Override public void onAdClicked(NativeExpressAdCallBack adCallBack) { }
                    @Override public void onDislike(NativeExpressAdCallBack adCallBack, String value) { }
                    @Override public void onRenderSuccess(NativeExpressAdCallBack adCallBack) { }
                    @Override public void onRenderFail(NativeExpressAdCallBack adCallBack, String msg, int code) { }
                }).setViewWidth(300).setViewHeight(200).build();
        // BannerPositionPolicy sets the banner's size in dp; the screen size is only the fallback.
        assertEquals(300, policy.getViewWidth());
        assertEquals(200, policy.getViewHeight());
    }

    @Test
    public void configDbUpgradeToleratesExistingColumnAndClearsSyncFlag() {
        Application app = RuntimeEnvironment.getApplication();
        SpHelper.putString(app, "last_success_time", "2026-12-01");
        AdConfigDbHelper helper = new AdConfigDbHelper(app);
        SQLiteDatabase db = helper.getWritableDatabase();
        // Version 30 adds last_request_time, which the current table already has.
        helper.onUpgrade(db, 30, AdConfigDbHelper.DATABASE_VERSION);
        assertNull(SpHelper.getString(app, "last_success_time", null));
        db.close();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void verticalTemplateShownInPortraitKeepsItsNineBySixteenShape() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdInfo info = new AdInfo(null);
        AdSense sense = new AdSense();
        sense.templateConfig.templateType = "V9B16";
        info.getParams().put("reaper_ad_sense", sense);
        NativeAdCallBack ad = new NativeAdCallBack() {
            @Override public boolean isNativeAdLoaded() { return true; }
            @Override public View renderAdView(Context context, NativeViewBinder viewBinder, NativeAdRenderListener renderListener) { return adView; }
            @Override public void resumeVideo() { }
            @Override public void releaseNativeAd() { }
        };
        ad.adInfo = info;
        ad.adView = new View(activity);
        InteractTemplateAdDialog dialog = new InteractTemplateAdDialog(activity);
        dialog.setData(ad);

        // (360 - 80) dp wide at density 2 is 560 px, so the 9:16 video is 996 px high.
        ViewGroup.LayoutParams size = dialog.findViewById(R.id.ad_content).getLayoutParams();
        assertEquals(560, size.width);
        assertEquals(996, size.height);
    }
}
