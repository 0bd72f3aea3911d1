package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import java.net.URLDecoder;

import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.live.biz.MatchBiz;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Creating a team match: with location allowed, the new match takes the place where the device
 * is (the location stand-in's setting stands for a device there); created with two of the user's
 * teams (the picker hands back their server ids), it is uploaded with those ids and the home team's
 * page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DatinMatchActivityTest {

    @After
    public void tearDown() {
        System.clearProperty("renleria.location");
    }

    private DatinMatchActivity located() {
        System.setProperty("renleria.location", "30.2741,120.1551,杭州市");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        DatinMatchActivity activity = Robolectric.buildActivity(DatinMatchActivity.class).setup().get();
        LeagueTestServer.await(() -> activity.schedule != null);
        return activity;
    }

    @Test
    public void aNewMatchTakesTheDevicesLocation() {
        DatinMatchActivity activity = located();

        assertEquals("30.2741", activity.schedule.getLatitude());
        assertEquals("120.1551", activity.schedule.getLongitude());
    }

    @Test
    public void aMatchOfTwoOfTheUsersTeamsIsUploadedWithTheirIds() throws Exception {
        LeagueTestServer api = new LeagueTestServer().start()
                .answer("/official/m/uploadSchedule", "{\"status\":1,\"message\":\"{\\\"localScheduleId\\\":-1,\\\"serverScheduleId\\\":500}\"}");
        try {
            LeagueTestServer.signIn("tok");
            DatinMatchActivity activity = located();
            activity.onActivityResult(DatinMatchActivity.REQUEST_HOME_TEAM, Activity.RESULT_OK,
                    new Intent().putExtra("teamId", 11L).putExtra("teamName", "城南猛虎"));
            activity.onActivityResult(DatinMatchActivity.REQUEST_AWAY_TEAM, Activity.RESULT_OK,
                    new Intent().putExtra("teamId", 12L).putExtra("teamName", "江畔飞鹰"));

            activity.mCreateButton.performClick();

            String sent = URLDecoder.decode(api.request("/official/m/uploadSchedule").getBody().readUtf8(), "UTF-8");
            assertTrue(sent, sent.contains("\"homeTeamId\":11") && sent.contains("\"awayTeamId\":12"));
            LeagueTestServer.await(() -> "发起成功".equals(ShadowToast.getTextOfLatestToast()));
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(MyTeamActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("11", opened.getStringExtra("teamId"));
            assertEquals(0, MatchBiz.scheduleDao.loadAll().size());
        } finally {
            api.stop();
        }
    }

    @Test
    public void withGpsOffANewMatchIsStillMadeAtTheFallbackPlace() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        DatinMatchActivity activity = Robolectric.buildActivity(DatinMatchActivity.class).setup().get();

        assertTrue(activity.schedule != null);
        assertEquals("0", activity.schedule.getLatitude());
        assertEquals("0", activity.schedule.getLongitude());
    }
}
