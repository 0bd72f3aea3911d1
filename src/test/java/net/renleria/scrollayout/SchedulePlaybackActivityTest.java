package net.renleria.scrollayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.alsafen.liveplus.LiveSDK;
import cn.alsafen.liveplus.activity.ConnectDeviceActivity;
import cn.alsafen.liveplus.activity.PlaybackActivity;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import net.renleria.R;
import net.renleria.account.event.NotifyPlayVideoEvent;
import net.renleria.biz.AccountBiz;
import net.renleria.biz.DownloadBiz;
import net.renleria.db.MyDownload;
import net.renleria.fragment.ReviewFragment;
import net.renleria.fragment.adapter.PremiumCameraHorizontalItemAdapter;
import net.renleria.network.service.HttpHelper;
import net.renleria.pojo.PlaybackVideoUrlListItem;
import net.renleria.pojo.PremiumCameraItem;
import net.renleria.util.PremiumCameraBitmapCache;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/**
 * The replay page of a finished schedule (status 4, opened by ScheduleJumpManager): a camera clip
 * that is neither paid nor a member's plays only through its one free view; once the server says
 * the free view is used, the purchase cover replaces the player, and buying there shows the price,
 * the balance and, when the coins are too few, the tip to recharge.
 */
@RunWith(RobolectricTestRunner.class)
public class SchedulePlaybackActivityTest {

    private MockWebServer server;
    private volatile boolean freeViewLeft;
    private volatile String watchHighlightBody;
    private volatile boolean balanceAsked;
    /**
     * The review tab's camera clips; while null they, and the basic info that opens the tabs, are
     * answered 500 like any other path.
     */
    private volatile String cameraClipsBody;
    /** Destroyed after each test, so its fragment leaves EventBus and does not answer the next test's events. */
    private org.robolectric.android.controller.ActivityController<SchedulePlaybackActivity> controller;

    @Before
    public void setUp() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.contains("/official/m/schedule/get/77")) {
                    return new MockResponse().setBody("{\"status\":1,\"message\":{\"schedule\":"
                            + "{\"scheduleId\":77,\"leagueId\":3,\"matchStatus\":\"after\"}}}");
                }
                if (path.contains("scheduleHighlightVideo/watchHighlight")) {
                    watchHighlightBody = request.getBody().readUtf8();
                    return new MockResponse().setBody("{\"code\":200,\"data\":" + freeViewLeft + "}");
                }
                if (cameraClipsBody != null && path.contains("schedule/getScheduleBasicInfo")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":{}}");
                }
                if (cameraClipsBody != null && path.contains("scheduleHighlightVideo/getSchedulePersonalHighlights")) {
                    return new MockResponse().setBody(cameraClipsBody);
                }
                if (path.contains("renleriaCoin/getCoinAccount")) {
                    balanceAsked = true;
                    return new MockResponse().setBody("{\"code\":200,\"data\":10}");
                }
                if (path.contains("LazyData") || path.contains("lazyData")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"personalMessage\":"
                            + "{\"isWoaoVip\":false,\"openVipNote\":\"开通会员免费看\"}}}");
                }
                return new MockResponse().setBody("{\"code\":500}");
            }
        });
        server.start();
        HttpHelper.localServer = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        HttpHelper.localServer = null;
        server.shutdown();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private SchedulePlaybackHomeFragment open() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, SchedulePlaybackActivity.class)
                .putExtra("scheduleId", "77").putExtra("matchFrontEndStatus", 4);
        controller = Robolectric.buildActivity(SchedulePlaybackActivity.class, intent).setup();
        SchedulePlaybackActivity activity = controller.get();
        waitUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty()
                && activity.getSupportFragmentManager().getFragments().get(0).getView() != null);
        SchedulePlaybackHomeFragment fragment =
                (SchedulePlaybackHomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertNotNull(fragment.getView());
        return fragment;
    }

    private static PremiumCameraItem unpaidClip() {
        PremiumCameraItem item = new PremiumCameraItem();
        item.setId(5L);
        item.setUrl("http://video.example/clip5.mp4");
        item.setPaid(false);
        item.setCanWatchFree(true);
        item.setStatus(0);
        item.setProductType(2010);
        item.setPriceCoin("30");
        return item;
    }

    @Test
    public void usedFreeViewLeavesTheClipBehindThePurchaseCover() throws Exception {
        freeViewLeft = false;
        SchedulePlaybackHomeFragment fragment = open();

        EventBus.getDefault().post(NotifyPlayVideoEvent.getInstance(unpaidClip()));
        waitUntil(() -> watchHighlightBody != null && "已免费播放过精彩镜头".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(watchHighlightBody, watchHighlightBody.contains("highlightId=5"));
        assertEquals("已免费播放过精彩镜头", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, fragment.mPlaybackVideoView.getVisibility());
        assertEquals(View.VISIBLE, fragment.mPlaybackCoverView.getVisibility());
        assertEquals(View.VISIBLE, fragment.mPlaybackCoverBuyHintView.getVisibility());

        // Buying on the cover with 10 coins against a price of 30: the sheet shows both and the
        // tip to recharge instead of the buy buttons.
        waitUntil(() -> balanceAsked);
        fragment.mLlSingle.performClick();
        View sheet = fragment.requireActivity().getWindow().getDecorView();
        assertEquals("30", ((TextView) sheet.findViewById(R.id.pop_tv_needMoney)).getText().toString());
        assertEquals("10", ((TextView) sheet.findViewById(R.id.pop_tv_balance)).getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.pop_tv_tip).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.pop_ll_bottom).getVisibility());
    }

    @Test
    public void theOneFreeViewPlaysTheClip() throws Exception {
        freeViewLeft = true;
        SchedulePlaybackHomeFragment fragment = open();
        // The page's own advert answer (none here) starts its playback and would cover a clip
        // played before it: the clip is tapped once the page has settled, as a user does.
        waitUntil(() -> fragment.mTrySeeTextView.getText().length() > 0);

        PremiumCameraItem clip = unpaidClip();
        EventBus.getDefault().post(NotifyPlayVideoEvent.getInstance(clip));
        // The answer marks the clip used before it plays it: wait for the player too.
        waitUntil(() -> watchHighlightBody != null && !clip.isCanWatchFree() && fragment.mPlaybackVideoView.getVisibility() == View.VISIBLE);

        assertTrue(watchHighlightBody, watchHighlightBody.contains("highlightId=5"));
        assertTrue(!clip.isCanWatchFree());
        assertEquals(View.VISIBLE, fragment.mPlaybackVideoView.getVisibility());
        assertEquals(View.GONE, fragment.mPlaybackCoverView.getVisibility());
    }

    @Test
    public void castingOpensTheDevicePicker() throws Exception {
        SchedulePlaybackHomeFragment fragment = open();

        fragment.requireView().findViewById(R.id.schedule_playback_screen_projection_lay).performClick();
        Intent picker = shadowOf(fragment.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(ConnectDeviceActivity.class.getName(), picker.getComponent().getClassName());
        ConnectDeviceActivity devices = Robolectric.buildActivity(ConnectDeviceActivity.class, picker).setup().get();

        // The hints show with their marked words.
        TextView hint = devices.findViewById(R.id.connect_device_hint_label_first);
        assertEquals(1, ((Spanned) hint.getText()).getSpans(0, hint.length(), ForegroundColorSpan.class).length);
    }

    @Test
    public void anOkResultRefreshesThePage() throws Exception {
        SchedulePlaybackHomeFragment fragment = open();

        fragment.onActivityResult(1, android.app.Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(fragment.getView());
    }

    @Test
    public void aCameraClipOnTheReviewTabShowsItsLength() throws Exception {
        cameraClipsBody = "{\"code\":200,\"data\":{\"firstUserHighlights\":[{\"id\":6,\"url\":"
                + "\"http://video.example/clip6.mp4\",\"name\":\"上篮\",\"duration\":95,\"status\":0,"
                + "\"paid\":true,\"productType\":2010}]}}";
        SchedulePlaybackHomeFragment fragment = open();
        ReviewFragment[] review = new ReviewFragment[1];
        waitUntil(() -> {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof ReviewFragment && ((ReviewFragment) child).videoHighlightAdapter != null) {
                    review[0] = (ReviewFragment) child;
                }
            }
            return review[0] != null && review[0].videoHighlightAdapter.getItemCount() == 1;
        });
        assertNotNull(review[0]);
        PremiumCameraHorizontalItemAdapter clips = review[0].videoHighlightAdapter;
        assertEquals(1, clips.getItemCount());

        PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder holder =
                clips.createViewHolder(review[0].mVideoHighlightRecyclerView, clips.getItemViewType(0));
        clips.bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.timeView.getVisibility());
        assertEquals("01:35", holder.timeView.getText().toString());
    }

    @Test
    public void aLiveIdWithoutTheSeparatorLeavesNoSpinner() {
        LiveSDK.init(RuntimeEnvironment.getApplication());
        PlaybackActivity activity = Robolectric.buildActivity(PlaybackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlaybackActivity.class)
                        .putExtra("playback_liveid", "1024")).setup().get();

        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void playbackOpenedWithoutNetworkLeavesNoSpinner() {
        LiveSDK.init(RuntimeEnvironment.getApplication());
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PlaybackActivity activity = Robolectric.buildActivity(PlaybackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlaybackActivity.class)
                        .putExtra("playback_liveid", "1024*ab")).setup().get();

        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void aLateThumbnailDoesNotOverwriteTheNextPlaybackOnTheSameHolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DownloadBiz.init(context);
        ShadowMediaMetadataRetriever.addFrame("/videos/first.mp4", 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        ShadowMediaMetadataRetriever.addMetadata("/videos/first.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        PlaybackVideoUrlListItem first = new PlaybackVideoUrlListItem();
        first.setVideoUrl("/videos/first.mp4");
        PlaybackVideoUrlListItem second = new PlaybackVideoUrlListItem();
        second.setVideoUrl("/videos/second.mp4");
        second.setCoverUrl("http://video.example/second.jpg");
        second.setDuration(90);
        PremiumCameraHorizontalItemAdapter playbacks = new PremiumCameraHorizontalItemAdapter(context,
                PremiumCameraHorizontalItemAdapter.TYPE_PLAYBACK, null);
        playbacks.setPlaybackVideoList(Arrays.asList(first, second));
        PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder holder =
                playbacks.createViewHolder(new FrameLayout(context), 0);

        // The first item's thumbnail is still loading when the holder is recycled to the second.
        playbacks.bindViewHolder(holder, 0);
        playbacks.bindViewHolder(holder, 1);
        waitUntil(() -> PremiumCameraBitmapCache.getInstance().thumbnailCache.containsKey("/videos/first.mp4"));
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("01:30", holder.timeView.getText().toString());
    }

    @Test
    public void aHolderRecycledFromADownloadedClipShowsTheNextClipNotDownloaded() {
        Context context = RuntimeEnvironment.getApplication();
        DownloadBiz.init(context);
        DownloadBiz.insertOrReplace(new MyDownload(9L, "上篮", "http://video.example/clip5.mp4", "1M", "completed",
                null, "/sdcard/clip5.mp4", 77L, 5L, 2010, false, false, false));
        try {
            PremiumCameraItem next = unpaidClip();
            next.setUrl("http://video.example/clip7.mp4");
            PremiumCameraHorizontalItemAdapter clips = new PremiumCameraHorizontalItemAdapter(context,
                    PremiumCameraHorizontalItemAdapter.TYPE_PREMIUM_CAMERA, null);
            clips.setPremiumCameraVideoUrlList(Arrays.asList(unpaidClip(), next));
            PremiumCameraHorizontalItemAdapter.PremiumCameraItemViewHolder holder =
                    clips.createViewHolder(new FrameLayout(context), 0);

            // The first clip's download ends while it is shown (the download listener marks it),
            // then the holder is recycled to a clip that has no download.
            clips.bindViewHolder(holder, 0);
            holder.updateDownloaded();
            clips.bindViewHolder(holder, 1);

            assertEquals(View.GONE, holder.downloadedText.getVisibility());
            assertEquals(0, holder.downloadId);
        } finally {
            DownloadBiz.deleteById(9L);
        }
    }
}
