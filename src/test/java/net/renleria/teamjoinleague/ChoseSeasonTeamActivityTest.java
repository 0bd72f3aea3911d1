package net.renleria.teamjoinleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import net.renleria.StartProgram;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Enrolling in a league, opened as the league's enrolment tab opens it: the user's teams and the
 * season's teams are listed, and choosing a team goes on to choosing its players.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoseSeasonTeamActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start().answer("/official/m/league/applyIn/selectTeam", "{\"status\":1,\"message\":{"
                + "\"teams\":[{\"teamId\":31,\"teamName\":\"红队\"}],\"seasonTeams\":[{\"seasonTeamId\":8,\"seasonTeamName\":\"蓝队\"}]}}");
        LeagueTestServer.signIn("token-7");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void aTeamOfTheUserIsChosenForTheLeague() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoseSeasonTeamActivity.class)
                .putExtra("maxCount", 12).putExtra("leagueId", "5").putExtra("seasonId", "3");
        ChoseSeasonTeamActivity screen = Robolectric.buildActivity(ChoseSeasonTeamActivity.class, intent).setup().get();
        List<String>[] texts = new List[1];
        LeagueTestServer.await(() -> {
            StartProgram.layout(screen, screen.getWindow().getDecorView());
            texts[0] = StartProgram.visibleTexts(screen.getWindow().getDecorView());
            return texts[0].contains("蓝队");
        });
        assertTrue(texts[0].toString(), texts[0].contains("红队"));
        String body = api.bodies("/official/m/league/applyIn/selectTeam").get(0);
        assertTrue(body, body.contains("seasonId=3") && body.contains("code=token-7"));

        screen.list.performItemClick(null, 1, 0);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChoseTeamPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("teamId"));
        assertEquals("5", next.getStringExtra("leagueId"));
        assertEquals(12, next.getIntExtra("maxCount", 0));
    }
}
