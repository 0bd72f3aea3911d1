package net.renleria.teampage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.List;

import net.renleria.StartProgram;
import net.renleria.browser.ShareImgWebActivity;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.teampage.activity.TeamHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The team's player data, on the team home opened from a follow list: the first competition's players are shown and shared as a poster. */
@RunWith(RobolectricTestRunner.class)
public class TeamPlayerDataFilterFragmentTest {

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
    public void theFirstCompetitionsPlayersAreShownAndShared() {
        api.answer("/appapi/team/detail", "{\"code\":200,\"data\":{\"teamId\":5,\"teamName\":\"红队\"}}")
                .answer("/appapi/team/allLeagueAndCompetition", "{\"code\":200,\"data\":[{\"id\":9,\"type\":1,\"name\":\"城市联赛\"}]}")
                .answer("/appapi/team/playerCoach", "{\"code\":200,\"data\":{\"players\":[{\"playerName\":\"阿杰\",\"score\":\"21\"}]}}");
        TeamHomeActivity activity = Robolectric.buildActivity(TeamHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamHomeActivity.class).putExtra("teamId", 5L)).setup().get();
        LeagueTestServer.await(() -> find(activity) != null && api.count("/appapi/team/playerCoach") == 1);
        TeamPlayerDataFilterFragment players = find(activity);

        LeagueTestServer.await(() -> "城市联赛".equals(players.mTvFilterResultName.getText().toString()) && players.mPlayerRecyclerView.getAdapter().getItemCount() == 1);
        StartProgram.layout(activity, activity.getWindow().getDecorView());
        List<String> texts = StartProgram.visibleTexts(players.mPlayerRecyclerView);
        assertTrue(texts.toString(), texts.contains("阿杰"));
        String body = api.bodies("/appapi/team/playerCoach").get(0);
        assertTrue(body, body.contains("\"teamId\":\"5\"") && body.contains("\"queryId\":\"9\"") && body.contains("\"type\":\"1\""));

        players.mLlShare.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareImgWebActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getStringExtra("url"), share.getStringExtra("url").contains("filterInfo=") && share.getStringExtra("url").contains("\"teamId\":\"5\""));
    }

    private static TeamPlayerDataFilterFragment find(TeamHomeActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TeamPlayerDataFilterFragment) return (TeamPlayerDataFilterFragment) fragment;
        }
        return null;
    }
}
