package cn.alsafen.liveplus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import net.renleria.R;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.network.service.HttpHelper;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A league's live feed, opened as the league page opens it: the league's live records are asked
 * for page by page and shown as match and non-match rows.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveFeedActivityTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        HttpHelper.localServer = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        HttpHelper.localServer = null;
        server.shutdown();
    }

    @Test
    public void showsTheLeaguesLiveRecords() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"records\":["
                + "{\"type\":0,\"status\":2,\"homeTeamName\":\"Lions\",\"awayTeamName\":\"Tigers\"},"
                + "{\"type\":1,\"status\":2,\"name\":\"Training night\"}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveFeedActivity.class);
        intent.putExtra("leagueIdToLiveFeed", "77");
        LiveFeedActivity activity = Robolectric.buildActivity(LiveFeedActivity.class, intent).setup().get();

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/appapi/liveStudio/getLeagueLiveRecords"));
        assertTrue(request.getPath(), request.getPath().contains("currentPage=1") && request.getPath().contains("pageSize=10"));
        assertTrue(request.getBody().readUtf8().contains("\"league\":\"77\""));

        for (int i = 0; i < 50 && activity.adapter.getData().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, activity.adapter.getData().size());
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        assertEquals("Lions", ((TextView) list.getChildAt(0).findViewById(R.id.item_match_tv_homeTeamName)).getText().toString());
        assertEquals("已结束", ((TextView) list.getChildAt(0).findViewById(R.id.item_match_tv_liveStatus)).getText().toString());
        assertEquals("Training night", ((TextView) list.getChildAt(1).findViewById(R.id.item_non_match_tv_name)).getText().toString());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        StringBuilder records = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            records.append(i == 0 ? "" : ",").append("{\"type\":1,\"status\":2,\"name\":\"Night ").append(i).append("\"}");
        }
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"records\":[" + records + "]}}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"records\":[]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveFeedActivity.class);
        intent.putExtra("leagueIdToLiveFeed", "77");
        LiveFeedActivity activity = Robolectric.buildActivity(LiveFeedActivity.class, intent).setup().get();
        for (int i = 0; i < 50 && activity.adapter.getData().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(10, activity.adapter.getData().size());
        server.takeRequest(5, TimeUnit.SECONDS);

        activity.onLoadMore();
        RecordedRequest failed = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(failed.getPath(), failed.getPath().contains("currentPage=2"));
        for (int i = 0; i < 30 && activity.page != 1; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.onLoadMore();
        RecordedRequest again = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(again.getPath(), again.getPath().contains("currentPage=2"));
    }

    @Test
    public void aPlaybackNotFoundShowsTheMigrationNotice() throws Exception {
        LeagueTestServer.signIn("token-7");
        String records = "{\"code\":200,\"data\":{\"records\":[{\"type\":1,\"status\":2,\"name\":\"Training night\","
                + "\"live\":{\"status\":2,\"platformType\":1,\"type\":2,\"liveId\":31}}]}}";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().startsWith("/appapi/liveStudio/getLeagueLiveRecords")
                        ? records : "{\"state\":0,\"message\":\"not found\"}");
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveFeedActivity.class);
        intent.putExtra("leagueIdToLiveFeed", "77");
        LiveFeedActivity activity = Robolectric.buildActivity(LiveFeedActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> !activity.adapter.getData().isEmpty());
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);

        list.getChildAt(0).performClick();
        LeagueTestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("直播回放迁移中，请您耐心等待...", ShadowToast.getTextOfLatestToast());
    }
}
