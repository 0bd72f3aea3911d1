package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;

import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.League;
import net.renleria.live.db.SeasonTeam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The fixture generator: 生成 opens the confirmation, which, for a stage not yet on the device,
 * takes the league's seasons and stages from the server and marks the league initialised.
 */
@RunWith(RobolectricTestRunner.class)
public class FixtureGeneratorTest {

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
    public void theConfirmationTakesTheLeaguesStagesFromTheServer() {
        League seen = new League();
        seen.setLeagueId(1L);
        LeagueBiz.insertOrReplace(seen);
        api.answer("/official/m/league/init", "{\"status\":1,\"message\":\"{\\\"leagueId\\\":1,\\\"seasons\\\":[{\\\"seasonId\\\":1001,\\\"leagueId\\\":1}],"
                + "\\\"stages\\\":[{\\\"stageId\\\":5001,\\\"seasonId\\\":1001}],\\\"seasonTeams\\\":[],\\\"teams\\\":[],\\\"seasonTeamPlayers\\\":[],\\\"players\\\":[]}\"}");
        ArrayList<SeasonTeam> teams = new ArrayList<>();
        for (long id : new long[] {11, 12}) {
            SeasonTeam team = new SeasonTeam(id);
            team.teamId = id;
            team.seasonTeamName = id == 11 ? "城南猛虎" : "江畔飞鹰";
            teams.add(team);
        }
        GenerationScheduleActivity generator = Robolectric.buildActivity(GenerationScheduleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GenerationScheduleActivity.class).putExtra("teamName", teams)
                        .putExtra("leagueId", 1L).putExtra("seasonId", 1001L).putExtra("stageId", 5001L)).setup().get();

        generator.findViewById(R.id.save_btn).performClick();
        Robolectric.buildActivity(ConfirmScheduleActivity.class, shadowOf(generator).getNextStartedActivity()).setup();

        LeagueTestServer.await(() -> MatchBiz.stageDao.load(5001L) != null && Boolean.TRUE.equals(MatchBiz.leagueDao.load(1L).getIsInit()));
        assertEquals(Long.valueOf(1001L), MatchBiz.stageDao.load(5001L).getSeasonId());
        assertTrue(api.request("/official/m/league/init").getBody().readUtf8().contains("leagueId=1"));
    }
}
