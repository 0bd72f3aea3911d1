package net.renleria.live;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import net.renleria.R;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.db.League;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The leagues the user manages: kept on the device and reloaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class LeaguesActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void aBadServerAnswerKeepsTheStoredLeagues() throws Exception {
        api.start().answer("/m/leagues", "{\"status\":1,\"message\":\"[{\"}");
        LeagueTestServer.signIn("token-7");
        League league = new League();
        league.setLeagueId(5L);
        league.setLeagueName("城南联赛");
        league.setLeagueShortName("城南");
        league.setPersonalUrl("chengnan");
        league.setIsManage(true);
        league.setIsInit(true);
        league.setIsPass(true);
        LeagueBiz.insertOrReplace(league);

        LeaguesActivity screen = Robolectric.buildActivity(LeaguesActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.ll_leagues_all_list);
        // the progress dialog closes once the answer is handled
        LeagueTestServer.await(() -> api.count("/m/leagues") > 0 && !ShadowDialog.getLatestDialog().isShowing());

        assertEquals(1, LeagueBiz.queryAllManageLeagues().size());
        assertEquals(1, list.getAdapter().getCount());
    }
}
