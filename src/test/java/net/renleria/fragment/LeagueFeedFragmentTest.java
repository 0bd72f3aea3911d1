package net.renleria.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import net.renleria.R;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.model.LeagueInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The older feed tab of a league: it asks for the league's latest feeds, and a league's admin
 * keeps the bottom bar that publishes one.
 */
@RunWith(RobolectricTestRunner.class)
public class LeagueFeedFragmentTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start().answer("/m/league/feed/loadLatest", "{\"status\":1,\"message\":\"{\\\"appFeeds\\\":[]}\"}");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void aTabRebuiltAfterARotationKeepsItsLeagueAndItsAdmin() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new LeagueFeedFragment(true, "5", new LeagueInfoModel()), "feed").commitNow();

        host.recreate();

        LeagueFeedFragment rebuilt = (LeagueFeedFragment) host.get().getSupportFragmentManager().findFragmentByTag("feed");
        LeagueTestServer.await(() -> api.count("/m/league/feed/loadLatest") == 2);
        for (String body : api.bodies("/m/league/feed/loadLatest")) {
            assertTrue(body, body.contains("leagueId=5"));
        }
        assertEquals(View.VISIBLE, rebuilt.getView().findViewById(R.id.bottombar).getVisibility());
    }
}
