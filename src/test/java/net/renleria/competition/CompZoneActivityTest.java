package net.renleria.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A competition zone, opened as the search list opens it (CompZoneActivity.start with the zone's
 * id): the zone's header with its dates and, for a zone with a current league, the league's six
 * tabs; the competition's info is asked for and the visit to the league logged.
 */
@RunWith(RobolectricTestRunner.class)
public class CompZoneActivityTest {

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
    public void theZoneShowsItsCompetitionAndItsLeaguesTabs() {
        api.answer("/appapi/zone/info", "{\"code\":200,\"data\":{\"id\":9,\"competition\":2,\"competitionSeason\":3,"
                + "\"competitionName\":\"全国大学生联赛\",\"areaName\":\"华东赛区\",\"currentLeagueId\":5,\"currentSeasonId\":11,"
                + "\"runType\":1,\"raceStartTime\":\"2026-12-01 00:00:00\",\"raceEndTime\":\"2027-01-31 23:59:59\"}}");
        api.answer("/appapi/league/leagueDetail", "{\"code\":200,\"data\":{\"leagueName\":\"华东赛区联赛\",\"seasonId\":11,\"leagueFormat\":\"5VS5\"}}")
                .answer("/appapi/competition/info", "{\"code\":200,\"data\":{\"competition\":2,\"competitionSeason\":3}}")
                .answer("/appapi/league/addLog", "{\"code\":200}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CompZoneActivity.start(caller, 9L, false);
        CompZoneActivity activity = Robolectric.buildActivity(CompZoneActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        LeagueTestServer.await(() -> activity.mViewPager.getAdapter() != null && activity.mViewPager.getAdapter().getCount() == 6);
        String zone = api.request("/appapi/zone/info").getBody().readUtf8();
        assertTrue(zone, zone.contains("9"));
        String league = api.request("/appapi/league/leagueDetail").getBody().readUtf8();
        assertTrue(league, league.contains("\"leagueId\":\"5\""));
        assertEquals("华东赛区", activity.compTvZoneName.getText().toString());
        assertEquals("全国大学生联赛", activity.compTvCompName.getText().toString());
        assertEquals(6, activity.mViewPager.getAdapter().getCount());
        assertEquals("2026.12.01 至 2027.01.31", activity.compTvTime.getText().toString());
        String info = api.request("/appapi/competition/info").getBody().readUtf8();
        assertTrue(info, info.contains("\"competition\":2"));
        String log = api.request("/appapi/league/addLog").getPath();
        assertTrue(log, log.contains("leagueId=5") && log.contains("seasonId=11"));
    }

    @Test
    public void aZoneColourWithALeadingSpaceStillShowsTheZone() {
        api.answer("/appapi/zone/info", "{\"code\":200,\"data\":{\"id\":9,\"competition\":2,\"competitionSeason\":3,"
                + "\"competitionName\":\"全国大学生联赛\",\"areaName\":\"华东赛区\",\"color\":\" #FF6221\",\"currentLeagueId\":5,\"currentSeasonId\":11,"
                + "\"runType\":1,\"raceStartTime\":\"2026-12-01 00:00:00\",\"raceEndTime\":\"2027-01-31 23:59:59\"}}");
        api.answer("/appapi/league/leagueDetail", "{\"code\":200,\"data\":{\"leagueName\":\"华东赛区联赛\",\"seasonId\":11,\"leagueFormat\":\"5VS5\"}}")
                .answer("/appapi/competition/info", "{\"code\":200,\"data\":{\"competition\":2,\"competitionSeason\":3}}")
                .answer("/appapi/league/addLog", "{\"code\":200}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CompZoneActivity.start(caller, 9L, false);
        CompZoneActivity activity = Robolectric.buildActivity(CompZoneActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        LeagueTestServer.await(() -> activity.mViewPager.getAdapter() != null && activity.mViewPager.getAdapter().getCount() == 6);
        assertEquals("华东赛区", activity.compTvZoneName.getText().toString());
        assertEquals("全国大学生联赛", activity.compTvCompName.getText().toString());
    }
}
