package net.renleria.live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import java.net.URLDecoder;

import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A team admin's new match (the team page's 新建比赛): the team plays at home against a team picked
 * from the user's teams (the picker hands back its server id); it is uploaded with both ids and the
 * screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AddTeamScheduleAtyTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        System.clearProperty("renleria.location");
        api.stop();
    }

    @Test
    public void aMatchAgainstAPickedTeamIsUploadedWithBothIds() throws Exception {
        api.start().answer("/official/m/uploadSchedule", "{\"status\":1,\"message\":\"{\\\"localScheduleId\\\":-1,\\\"serverScheduleId\\\":500}\"}");
        LeagueTestServer.signIn("tok");
        System.setProperty("renleria.location", "30.2741,120.1551,杭州市");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AddTeamScheduleAty activity = Robolectric.buildActivity(AddTeamScheduleAty.class,
                new Intent(app, AddTeamScheduleAty.class).putExtra("teamId", "11").putExtra("teamName", "城南猛虎")).setup().get();
        LeagueTestServer.await(() -> activity.schedule != null);
        activity.onActivityResult(AddTeamScheduleAty.REQUEST_AWAY_TEAM, Activity.RESULT_OK,
                new Intent().putExtra("teamId", 12L).putExtra("teamName", "江畔飞鹰"));

        activity.onClick();

        String sent = URLDecoder.decode(api.request("/official/m/uploadSchedule").getBody().readUtf8(), "UTF-8");
        assertTrue(sent, sent.contains("\"homeTeamId\":11") && sent.contains("\"awayTeamId\":12"));
        LeagueTestServer.await(activity::isFinishing);
    }
}
