package cn.alsafen.liveplus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import net.renleria.leaguepage.LeagueTestServer;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A league's popularity ranking, opened from the league feed: the players' ranking is asked for that league and its top three shown. */
@RunWith(RobolectricTestRunner.class)
public class PopularityActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start().answer("/appapi/scheduleSupport/getPopularityRanking", "{\"code\":200,\"data\":{\"records\":["
                + "{\"name\":\"张三\",\"count\":\"900\"},{\"name\":\"李四\",\"count\":\"500\"},"
                + "{\"name\":\"王五\",\"count\":\"300\"},{\"name\":\"赵六\",\"count\":\"100\"}]}}");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theLeaguesPopularPlayersAreRanked() {
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        PopularityActivity.startPopularityActivity(feed, "5");
        Intent intent = shadowOf(feed).getNextStartedActivity();
        PopularityActivity screen = Robolectric.buildActivity(PopularityActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> "张三".equals(screen.playerFragment.popularPlayer01TvName.getText().toString()));

        assertEquals("900", screen.playerFragment.popularPlayer01TvCount.getText().toString());
        assertEquals("王五", screen.playerFragment.popularPlayer03TvName.getText().toString());
        assertEquals(1, screen.playerFragment.popularityAdapter.getData().size());
        RecordedRequest request = api.request("/appapi/scheduleSupport/getPopularityRanking");
        assertEquals("1", request.getRequestUrl().queryParameter("currentPage"));
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("\"leagueId\":\"5\""));
    }
}
