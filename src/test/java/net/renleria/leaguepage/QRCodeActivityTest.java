package net.renleria.leaguepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import net.renleria.R;
import net.renleria.biz.AccountBiz;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The join-league invitation QR (path 2, as the league menu opens it): the league and its entry period are asked for and shown over the code. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void invitationShowsTheLeagueItsEntryPeriodAndTheCode() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-q");
        api.start().answer("/webapi/app/league/get.json", "{\"state\":1,\"object\":{\"leagueId\":3,\"leagueName\":\"城市联赛\"}}")
                .answer("/official/m/league/leagueEntry", "{\"status\":1,\"message\":{\"leagueEntry\":"
                        + "{\"startTime\":\"2024-05-01 09:00:00\",\"endTime\":\"2024-05-20 18:00:00\",\"state\":\"on\"}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeActivity.class)
                .putExtra("leagueId", 3L).putExtra("path", 2);
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> activity.leagueEntry != null);

        assertTrue(api.request("/webapi/app/league/get.json").getPath().contains("leagueId=3"));
        String entry = api.bodies("/official/m/league/leagueEntry").get(0);
        assertTrue(entry, entry.contains("leagueId=3") && entry.contains("code=tok-q"));
        assertEquals("城市联赛", activity.mTeamOrLeagueName.getText().toString());
        assertEquals(activity.getString(R.string.qr_code_league_join_hint), activity.mTeamOrLeagueHint.getText().toString());
        assertEquals("2024.05.01 09:00 - 05.20 18:00", activity.mTeamTime.getText().toString());
        assertNotNull(activity.mQRBitmap.getDrawable());
    }
}
