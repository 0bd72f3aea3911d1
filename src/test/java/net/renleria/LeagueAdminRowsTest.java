package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.live.AuthManegeAty;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * League settings rows: an award named by the admin is added to the league, and the league's
 * admins are read from the second element of the answer's list.
 */
@RunWith(RobolectricTestRunner.class)
public class LeagueAdminRowsTest {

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
    public void aNamedAwardIsAddedToTheLeagueAndTheScreenCloses() throws Exception {
        api.answer("/webapi/app/prize/add.json", "{\"state\":1,\"object\":{\"prizeId\":5}}");
        AddAwardsActivity add = Robolectric.buildActivity(AddAwardsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAwardsActivity.class).putExtra("leagueId", "1")).setup().get();

        ((EditText) add.findViewById(R.id.custom_edit)).setText("最佳防守");
        add.findViewById(R.id.save_btn).performClick();

        RecordedRequest sent = api.request("/webapi/app/prize/add.json");
        String body = java.net.URLDecoder.decode(sent.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("prizeName=最佳防守") && body.contains("leagueId=1"));
        LeagueTestServer.await(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    public void theLeaguesAdminsAreListed() {
        api.answer("/webapi/app/league/get.json", "{\"state\":1,\"object\":{\"leagueId\":1,\"leagueName\":\"城南联赛\"}}")
                .answer("/official/m/queryLeagueAdmin", "{\"status\":1,\"message\":\"[{\\\"leagueId\\\":1},"
                        + "[{\\\"leagueAdminId\\\":3,\\\"userId\\\":7,\\\"userName\\\":\\\"张伟\\\",\\\"adminType\\\":\\\"CEO\\\"}]]\"}");
        AuthManegeAty admins = Robolectric.buildActivity(AuthManegeAty.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthManegeAty.class).putExtra("leagueId", 1L)).setup().get();

        LeagueTestServer.await(() -> admins.adminList != null);
        assertEquals("张伟", admins.adminList.get(0).getUserName());
        assertTrue(api.request("/official/m/queryLeagueAdmin").getBody().readUtf8().contains("leagueId=1"));
    }
}
