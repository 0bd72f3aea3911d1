package net.renleria.near;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import net.renleria.MyTeamActivity;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The nearby teams (NearDetailTeamFragment as NearAcitivity shows it once located): the teams near a place, and a team opened from them. */
@RunWith(RobolectricTestRunner.class)
public class NearDetailTeamFragmentTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void nearbyTeamsAreListedAndOneOpens() {
        api.answer("/m/team/getNeighbor", "{\"status\":1,\"message\":\"[{\\\"teamId\\\":11,\\\"teamName\\\":\\\"城南猛虎\\\",\\\"distance\\\":\\\"850.4\\\"},"
                + "{\\\"teamId\\\":12,\\\"teamName\\\":\\\"江畔飞鹰\\\",\\\"distance\\\":\\\"12500\\\"}]\"}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NearDetailTeamFragment fragment = new NearDetailTeamFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.getNearTeam("120.15", "30.28");

        LeagueTestServer.await(() -> fragment.rankList.getAdapter() != null && fragment.rankList.getAdapter().getCount() >= 2);
        String body = api.bodies("/m/team/getNeighbor").get(0);
        assertTrue(body, body.contains("longitude=120.15") && body.contains("latitude=30.28") && body.contains("page=1"));
        fragment.rankList.performItemClick(null, 1, 1);
        Intent team = shadowOf(host).getNextStartedActivity();
        assertEquals(MyTeamActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("12", team.getStringExtra("teamId"));
    }

    @Test
    public void aRefreshWithoutNetworkStopsSpinning() throws Exception {
        api.answer("/m/team/getNeighbor", "{\"status\":1,\"message\":\"[{\\\"teamId\\\":11,\\\"teamName\\\":\\\"城南猛虎\\\",\\\"distance\\\":\\\"850.4\\\"}]\"}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NearDetailTeamFragment fragment = new NearDetailTeamFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getNearTeam("120.15", "30.28");
        LeagueTestServer.await(() -> fragment.rankList.getAdapter() != null && fragment.rankList.getAdapter().getCount() >= 1);
        api.server.shutdown();

        fragment.rankRefresh.setRefreshing(true);
        fragment.onRefresh();

        LeagueTestServer.await(() -> !fragment.rankRefresh.isRefreshing());
    }
}
