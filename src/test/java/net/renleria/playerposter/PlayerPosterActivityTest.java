package net.renleria.playerposter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A player's poster for one game, opened as the uploaded-games list opens it: the game's score and the player's line (two-pointers as made/attempted) are shown. */
@RunWith(RobolectricTestRunner.class)
public class PlayerPosterActivityTest {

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
    public void theGameAndThePlayerAreShown() {
        api.answer("/webapi/schedule/get/head.json", "{\"state\":1,\"object\":{\"homeScore\":78,\"awayScore\":65,"
                        + "\"homeName\":\"红队\",\"awayName\":\"蓝队\",\"statisticsType\":\"detail\"}}")
                .answer("/webapi/playerstatistics/user.json", "{\"state\":1,\"object\":{\"leagueFormat\":\"5VS5\",\"playerstatistics\":"
                        + "{\"playerName\":\"阿杰\",\"teamName\":\"红队\",\"userId\":42,\"matchTime\":\"2026-12-20 19:30:00\",\"y\":6,\"x\":4,\"pct2\":\"60\"}}}")
                .answer("/webapi/app/user/get/info.json", "{\"state\":1,\"object\":{\"followed\":false}}");
        PlayerPosterActivity activity = Robolectric.buildActivity(PlayerPosterActivity.class,
                PlayerPosterActivity.newIntent(RuntimeEnvironment.getApplication(), 11L, 42L)).setup().get();

        LeagueTestServer.await(() -> activity.mPlayerAttention.getVisibility() == View.VISIBLE);
        assertEquals("阿杰", activity.mPosterPlayerName.getText().toString());
        assertEquals("2026-12-20 19:30", activity.mPosterPlayerTime.getText().toString());
        assertEquals("78", activity.mPosterHomeTeamScore.getText().toString());
        assertEquals("蓝队", activity.mPosterAwayTeamName.getText().toString());
        assertEquals("6/10", activity.detailPoster.mTwoPointThrowTextView.getText().toString());
        assertTrue(api.request("/webapi/schedule/get/head.json").getPath().contains("11"));
        String path = api.request("/webapi/playerstatistics/user.json").getPath();
        assertTrue(path, path.contains("scheduleId=11") && path.contains("userId=42"));
        assertTrue(api.request("/webapi/app/user/get/info.json").getPath().contains("42"));
    }
}
