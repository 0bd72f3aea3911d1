package net.renleria.live;

import static org.junit.Assert.assertEquals;

import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A league's sign-up sharing (league settings' 分享): the screen opens with the league's entry. */
@RunWith(RobolectricTestRunner.class)
public class JoinLeagueAtyTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theShareScreenOpensWithTheLeaguesEntry() throws Exception {
        LeagueTestServer.signIn("token-7");
        api.start().answer("/webapi/app/league/get.json", "{\"state\":1,\"object\":{\"leagueId\":1,\"leagueName\":\"城南联赛\"}}")
                .answer("/official/m/league/leagueEntry", "{\"status\":1,\"message\":{\"leagueEntry\":{\"leagueEntryId\":\"28602\","
                        + "\"leagueId\":\"1\",\"startTime\":\"2026-11-01 00:00:00\",\"endTime\":\"2026-11-30 23:59:59\",\"maxTeamCount\":\"8\","
                        + "\"minTeamPlayerCount\":\"5\",\"maxTeamPlayerCount\":\"12\",\"state\":\"off\",\"remark\":\"城南联赛报名\"}}}");

        JoinLeagueAty share = Robolectric.buildActivity(JoinLeagueAty.class,
                JoinLeagueAty.newIntent(RuntimeEnvironment.getApplication(), 1L)).setup().get();

        assertEquals("加入联赛", share.toolbarTitle.getText().toString());
        LeagueTestServer.await(() -> share.teamCount.getText().length() > 0);
        assertEquals("8支", share.teamCount.getText().toString());
        assertEquals("5 - 12人", share.playerCount.getText().toString());
    }
}
