package net.renleria.leaguepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import net.renleria.R;
import net.renleria.admin.SeasonsActivity;
import net.renleria.model.LeagueInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The schedule tab of a competition zone, made as CompZoneActivity makes it: a zone without a
 * current league gives the tab no league id; a schedule admin adding a schedule to a league
 * without an active season is sent to its seasons.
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

    @Test
    public void aScheduleAdminOfALeagueWithoutAnActiveSeasonIsSentToItsSeasons() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LeagueScheduleFragment fragment = new LeagueScheduleFragment("5");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        LeagueInfoModel leagueInfo = new LeagueInfoModel();
        leagueInfo.setIsScheduleAdmin(1);

        fragment.initLeagueBeforeAddSchedule(5L, leagueInfo);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_id_ok).performClick();

        Intent seasons = shadowOf(host).getNextStartedActivity();
        assertEquals(SeasonsActivity.class.getName(), seasons.getComponent().getClassName());
        assertEquals(5L, seasons.getLongExtra("leagueId", 0L));
    }
}
