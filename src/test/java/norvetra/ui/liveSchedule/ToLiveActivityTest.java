package norvetra.ui.liveSchedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import net.renleria.biz.Biz;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.live.biz.LeagueBiz;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older going-live page of a league's match: it shows the match and keeps the league's free live count. */
@RunWith(RobolectricTestRunner.class)
public class ToLiveActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start();
        Biz.initBiz(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theLeaguesFreeLiveCountIsKept() {
        api.answer("/m/league", "{\"status\":1,\"message\":\"[{\\\"leagueId\\\":1,\\\"leagueName\\\":\\\"城南联赛\\\",\\\"freeDetailScheduleCount\\\":3},{\\\"seasonId\\\":1001}]\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToLiveActivity.class).putExtra("id", "1")
                .putExtra("scheduleId", "101").putExtra("homeTeamName", "城南猛虎").putExtra("awayTeamName", "江畔飞鹰");
        ToLiveActivity screen = Robolectric.buildActivity(ToLiveActivity.class, intent).setup().get();

        LeagueTestServer.await(() -> LeagueBiz.queryLeagueById(1L) != null);
        assertTrue(api.bodies("/m/league").get(0).contains("leagueId=1"));
        assertEquals(Integer.valueOf(3), LeagueBiz.queryLeagueById(1L).getFreeDetailScheduleCount());
        assertEquals("城南猛虎", screen.homeText.getText().toString());
    }
}
