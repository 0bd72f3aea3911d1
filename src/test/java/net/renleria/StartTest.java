package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import net.renleria.network.service.HttpHelper;
import net.renleria.view.ScheduleRecommendPop;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the launcher intent, the splash, then the home screen with its bottom tabs. The API
 * host answers nothing useful (HTTP 500), so the home screen draws its built-in tabs; after the
 * third is chosen, the other tabs are bound again and open their own pages.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final MockWebServer server = new MockWebServer();
    private volatile String splashAdvert;
    private volatile String popUpsLive;

    @Before
    public void setUp() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (splashAdvert != null && request.getPath().startsWith("/appapi/advertisement/getAdvs")) {
                    return new MockResponse().setBody(splashAdvert);
                }
                if (popUpsLive != null && request.getPath().startsWith("/appapi/liveStudio/getPopUpsLive")) {
                    return new MockResponse().setBody(popUpsLive);
                }
                return new MockResponse().setResponseCode(500);
            }
        });
        server.start();
        HttpHelper.localServer = server.url("/").toString();
    }

    @After
    public void tearDown() throws IOException {
        HttpHelper.localServer = null;
        server.shutdown();
    }

    @Test
    public void launcherIntentOpensHomeWithItsTabs() throws InterruptedException {
        Activity home = StartProgram.launch(5000);

        assertEquals("net.renleria.NewHomeActivity", home.getClass().getName());
        StartProgram.layout(home, home.getWindow().getDecorView());
        RecyclerView tabs = home.findViewById(R.id.mHomeBottomRecyclerView);
        assertEquals(Arrays.asList("首页", "社区", "生涯", "我"), StartProgram.visibleTexts(tabs));
        assertEquals("net.renleria.mvp.competition.CompetitionFragment", shownFragment(home));
        RecordedRequest pageDraw = takeRequest("/appapi/page/getPageInfo");
        assertEquals("gateway.example", pageDraw.getHeader("X-Forwarded-Host"));
        assertTrue(pageDraw.getBody().readUtf8().contains("\"pageId\":50"));

        tabs.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("net.renleria.fragment.CareerFragment", shownFragment(home));
        // After the third tab is chosen the others are bound again: own label, unselected colour, own page.
        StartProgram.layout(home, home.getWindow().getDecorView());
        assertEquals(Arrays.asList("首页", "社区", "生涯", "我"), StartProgram.visibleTexts(tabs));
        TextView first = tabShowing(tabs, "首页").findViewById(R.id.item_navigation_title);
        assertEquals(home.getColor(R.color.color_7f7f7f), first.getCurrentTextColor());
        tabShowing(tabs, "我").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("net.renleria.fragment.MineFragment", shownFragment(home));
    }

    @Test
    public void theSplashShowsTheImageAdvertOfItsSlot() throws InterruptedException {
        splashAdvert = "{\"code\":200,\"data\":[{\"id\":1,\"location\":26209,\"type\":26101,\"sourceUrl\":\"\",\"href\":\"\"}]}";
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        RecordedRequest advert = takeRequest("/appapi/advertisement/getAdvs");
        for (int i = 0; i < 50 && splash.splashIvImg.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(advert.getBody().readUtf8().contains("\"location\":26209"));
        assertEquals(View.VISIBLE, splash.splashIvImg.getVisibility());
        assertEquals(View.VISIBLE, splash.splashTvAdText.getVisibility());
    }

    @Test
    public void theRecommendedLivesPopClosedByTheBackKeyUnmutesTheMusic() throws InterruptedException {
        popUpsLive = "{\"code\":200,\"data\":[{\"scheduleId\":1,\"zhiboTvRoomInfo\":{}}]}";
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        for (int i = 0; i < 250 && !(decor.getChildAt(decor.getChildCount() - 1) instanceof ScheduleRecommendPop); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AudioManager audio = home.getSystemService(AudioManager.class);
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));

        decor.getChildAt(decor.getChildCount() - 1).onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    private static View tabShowing(RecyclerView tabs, String label) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (StartProgram.visibleTexts(tabs.getChildAt(i)).contains(label)) {
                return tabs.getChildAt(i);
            }
        }
        throw new AssertionError("no tab shows " + label);
    }

    private RecordedRequest takeRequest(String path) throws InterruptedException {
        RecordedRequest request;
        while ((request = server.takeRequest(5, TimeUnit.SECONDS)) != null) {
            if (request.getPath().startsWith(path)) {
                return request;
            }
        }
        assertNotNull("no request for " + path, request);
        return null;
    }

    private static String shownFragment(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.mHomeFrameLayout && !fragment.isHidden()) {
                return fragment.getClass().getName();
            }
        }
        return null;
    }
}
