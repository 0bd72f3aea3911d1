package net.renleria.leaguepage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A league's staff list (the league's season first, then its staff): pulling to refresh before
 * the season came asks for the season again.
 */
@RunWith(RobolectricTestRunner.class)
public class LeagueEngineAuthActivityTest {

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
    public void refreshingWithoutASeasonAsksForTheSeasonAgain() {
        api.answer("/m/league", "{\"status\":0}");
        LeagueEngineAuthActivity activity = Robolectric.buildActivity(LeagueEngineAuthActivity.class,
                LeagueEngineAuthActivity.newIntent(RuntimeEnvironment.getApplication(), "5")).setup().get();
        LeagueTestServer.await(() -> api.count("/m/league") == 1);

        activity.onRefresh();
        LeagueTestServer.await(() -> api.count("/m/league") == 2);
    }
}
