package net.renleria.teamjoinleague;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.net.URLEncoder;

import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Joining a league with a new team: the team is created from the name typed, without a location fix. */
@RunWith(RobolectricTestRunner.class)
public class TeamJoinLeagueActivityTest {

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
    public void aTeamTheServerFailsToCreateLeavesTheScreenWithoutItsDialog() throws Exception {
        api.answer("/official/m/team/manage", "{\"status\":1,\"message\":{\"teams\":[]}}");
        TeamJoinLeagueActivity activity = Robolectric.buildActivity(TeamJoinLeagueActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamJoinLeagueActivity.class).putExtra("leagueId", "3")).setup().get();
        activity.addTeamEdit.setText("红队");

        activity.saveBtn.performClick();

        String body = api.request("/official/m/team/create").getBody().readUtf8();
        assertTrue(body, body.contains("teamName=" + URLEncoder.encode("红队", "UTF-8")));
        LeagueTestServer.await(() -> !activity.progressDialog.isShowing());
        assertFalse(activity.progressDialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
