package net.renleria.high.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A live's mark ranking: the top three in the header, the rest as rows, and a refresh shows what the server has now. */
@RunWith(RobolectricTestRunner.class)
public class HighMarkRankActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start();
        LeagueTestServer.signIn("token-7");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void aRefreshWithNoPlayersLeavesNoOldRanking() {
        api.answer("/appapi/snapLive/getAthletes", "{\"code\":200,\"data\":[{\"id\":1,\"name\":\"Ann\",\"highlightCount\":\"9\"},"
                + "{\"id\":2,\"name\":\"Bo\",\"highlightCount\":\"7\"},{\"id\":3,\"name\":\"Cy\",\"highlightCount\":\"5\"},"
                + "{\"id\":4,\"name\":\"Di\",\"highlightCount\":\"2\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HighMarkRankActivity.class).putExtra("liveId", 5);
        HighMarkRankActivity rank = Robolectric.buildActivity(HighMarkRankActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> rank.adapter.getData().size() == 1);
        assertEquals(View.VISIBLE, rank.markRankLlTop.getVisibility());

        api.answer("/appapi/snapLive/getAthletes", "{\"code\":200,\"data\":[]}");
        rank.onRefresh();
        LeagueTestServer.await(() -> api.count("/appapi/snapLive/getAthletes") == 2 && rank.adapter.getData().isEmpty());
        assertEquals(View.GONE, rank.markRankLlTop.getVisibility());
    }
}
