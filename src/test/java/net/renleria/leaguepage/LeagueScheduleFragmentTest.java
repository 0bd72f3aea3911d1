package net.renleria.leaguepage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The schedule tab of a competition zone, made as CompZoneActivity makes it: a zone without a
 * current league gives the tab no league id.
 */
@RunWith(RobolectricTestRunner.class)
public class LeagueScheduleFragmentTest {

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
    public void aZoneWithoutACurrentLeagueKeepsItsScheduleTabOpen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LeagueScheduleFragment fragment = new LeagueScheduleFragment(null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertFalse(host.isFinishing());
        assertTrue(fragment.leagueList.getAdapter() != null);
        // choosing the coming schedules asks for them instead of failing on the missing id
        fragment.idTab2.performClick();
        assertFalse(host.isFinishing());
    }
}
