package net.renleria;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.List;

import net.renleria.fragment.MoreAllRankFragment;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.ranklist.RankActivity;
import net.renleria.view.loadview.RefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A league's full scoring ranking, opened from the rankings' "more": per-game averages are asked for and listed;
 * and the players' day ranking, whose requests go through the same host setting.
 */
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

    @Test
    public void aPlayerWithoutAnAverageIsListedWithNought() {
        api.answer("/m/league/rank/datacenter/player/avg", "{\"status\":1,\"message\":\"{\\\"data\\\":["
                + "{\\\"userId\\\":1,\\\"playerName\\\":\\\"张三\\\",\\\"teamName\\\":\\\"红队\\\",\\\"score\\\":\\\"31.5\\\"},"
                + "{\\\"userId\\\":2,\\\"playerName\\\":\\\"李四\\\",\\\"teamName\\\":\\\"蓝队\\\"}]}\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankDetailActivity.class)
                .putExtra("seasonId", "3").putExtra("leagueId", "5").putExtra("type", "1").putExtra("leagueFormat", "5VS5");
        RankDetailActivity screen = Robolectric.buildActivity(RankDetailActivity.class, intent).setup().get();
        List<String>[] texts = new List[1];
        LeagueTestServer.await(() -> {
            StartProgram.layout(screen, screen.getWindow().getDecorView());
            texts[0] = StartProgram.visibleTexts(screen.getWindow().getDecorView());
            return texts[0].contains("李四");
        });

        assertTrue(texts[0].toString(), texts[0].contains("31.5") && texts[0].contains("0.0"));
    }

    @Test
    public void aRankingOfOnePlayerIsListed() {
        api.answer("/m/league/rank/datacenter/player/avg", "{\"status\":1,\"message\":\"{\\\"data\\\":["
                + "{\\\"userId\\\":1,\\\"playerName\\\":\\\"张三\\\",\\\"teamName\\\":\\\"红队\\\",\\\"score\\\":\\\"31.5\\\"}]}\"}");
        MoreAllRankFragment.handle = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankDetailActivity.class)
                .putExtra("seasonId", "3").putExtra("leagueId", "5").putExtra("type", "1").putExtra("leagueFormat", "5VS5");
        Robolectric.buildActivity(RankDetailActivity.class, intent).setup();

        // the heading row and the one player
        LeagueTestServer.await(() -> MoreAllRankFragment.handle != null && MoreAllRankFragment.handle.getView() != null
                && ((ListView) MoreAllRankFragment.handle.getView().findViewById(R.id.rank_list)).getCount() == 2);
    }

    @Test
    public void theTotalsHeaderAfterANextPageAsksForTheFirstPage() {
        StringBuilder players = new StringBuilder();
        for (int i = 1; i <= 14; i++) {
            players.append(i > 1 ? "," : "").append("{\\\"userId\\\":").append(i).append(",\\\"playerName\\\":\\\"球员").append(i)
                    .append("\\\",\\\"score\\\":\\\"").append(30 - i).append(".0\\\"}");
        }
        api.answer("/m/league/rank/datacenter/player/avg", "{\"status\":1,\"message\":\"{\\\"data\\\":[" + players + "]}\"}");
        MoreAllRankFragment.handle = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankDetailActivity.class)
                .putExtra("seasonId", "3").putExtra("leagueId", "5").putExtra("type", "1").putExtra("leagueFormat", "5VS5");
        RankDetailActivity screen = Robolectric.buildActivity(RankDetailActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> MoreAllRankFragment.handle != null && MoreAllRankFragment.handle.getView() != null
                && ((ListView) MoreAllRankFragment.handle.getView().findViewById(R.id.rank_list)).getCount() == 15);
        View allSeasons = MoreAllRankFragment.handle.getView();
        ListView list = allSeasons.findViewById(R.id.rank_list);
        RefreshLayout refresh = allSeasons.findViewById(R.id.rank_refresh);

        // scrolled to the end of the all-seasons list, the next page is asked for and added
        list.setSelection(list.getCount() - 1);
        StartProgram.layout(screen, screen.getWindow().getDecorView());
        refresh.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        LeagueTestServer.await(() -> list.getCount() == 29);
        list.setSelection(0);
        LeagueTestServer.await(() -> {
            StartProgram.layout(screen, screen.getWindow().getDecorView());
            return list.getFirstVisiblePosition() == 0 && list.getChildCount() > 0;
        });

        list.getChildAt(0).findViewById(R.id.point_text).performClick();
        String ranking = "/m/league/rank/datacenter/player";
        LeagueTestServer.await(() -> api.count(ranking) > api.count(ranking + "/avg"));
        List<String> bodies = api.bodies(ranking);
        String totals = bodies.get(bodies.size() - 1);
        assertTrue(totals, totals.contains("page=1&seasonId=&type=score"));
    }

    @Test
    public void theDaysBestScorersAreListed() {
        api.answer("/m/data/rank/player/day", "{\"status\":1,\"message\":\"{\\\"pss\\\":[{\\\"userId\\\":1,\\\"playerName\\\":\\\"王五\\\","
                + "\\\"teamName\\\":\\\"红队\\\",\\\"score\\\":\\\"30\\\",\\\"schedule\\\":{\\\"homeTeamName\\\":\\\"红队\\\",\\\"awayTeamName\\\":\\\"蓝队\\\","
                + "\\\"homeTeamScore\\\":68,\\\"awayTeamScore\\\":61,\\\"matchTime\\\":\\\"2026-12-10 19:30:00\\\"}}]}\"}");
        RankActivity screen = Robolectric.buildActivity(RankActivity.class).setup().get();
        List<String>[] texts = new List[1];
        LeagueTestServer.await(() -> {
            StartProgram.layout(screen, screen.getWindow().getDecorView());
            texts[0] = StartProgram.visibleTexts(screen.getWindow().getDecorView());
            return texts[0].contains("王五");
        });

        assertTrue(texts[0].toString(), texts[0].contains("日榜") && texts[0].contains("30") && texts[0].contains("红队"));
        assertTrue(api.bodies("/m/data/rank/player/day").toString(), api.bodies("/m/data/rank/player/day").get(0).contains("statisticsType=score"));
    }
}
