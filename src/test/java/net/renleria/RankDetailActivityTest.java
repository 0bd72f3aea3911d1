package net.renleria;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A league's full scoring ranking, opened from the rankings' "more": per-game averages are asked for and listed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class RankDetailActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start().answer("/m/league/rank/datacenter/player/avg", "{\"status\":1,\"message\":\"{\\\"data\\\":["
                + "{\\\"userId\\\":1,\\\"playerName\\\":\\\"张三\\\",\\\"teamName\\\":\\\"红队\\\",\\\"score\\\":\\\"31.5\\\"},"
                + "{\\\"userId\\\":2,\\\"playerName\\\":\\\"李四\\\",\\\"teamName\\\":\\\"蓝队\\\",\\\"score\\\":\\\"28.0\\\"}]}\"}");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theSeasonsScoringAveragesAreListed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankDetailActivity.class)
                .putExtra("seasonId", "3").putExtra("leagueId", "5").putExtra("type", "1").putExtra("leagueFormat", "5VS5");
        RankDetailActivity screen = Robolectric.buildActivity(RankDetailActivity.class, intent).setup().get();
        List<String>[] texts = new List[1];
        LeagueTestServer.await(() -> {
            StartProgram.layout(screen, screen.getWindow().getDecorView());
            texts[0] = StartProgram.visibleTexts(screen.getWindow().getDecorView());
            return texts[0].contains("李四");
        });

        assertTrue(texts[0].toString(), texts[0].contains("得分排行") && texts[0].contains("张三") && texts[0].contains("31.5"));
        // The season tab asks for this season, the all-seasons tab for every season (seasonId empty).
        List<String> bodies = api.bodies("/m/league/rank/datacenter/player/avg");
        assertTrue(bodies.toString(), bodies.contains("leagueId=5&length=15&page=1&seasonId=3&type=score"));
        assertTrue(bodies.toString(), bodies.contains("leagueId=5&length=15&page=1&seasonId=&type=score"));
    }
}
