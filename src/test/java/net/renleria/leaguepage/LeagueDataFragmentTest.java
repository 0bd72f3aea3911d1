package net.renleria.leaguepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The data tab of the league home (rankings and statistics): the statistics the league keeps are
 * listed, players are ranked by the chosen one, per game at first, and choosing another statistic
 * asks for that ranking.
 */
@RunWith(RobolectricTestRunner.class)
public class LeagueDataFragmentTest {

    private static final String PLAYER_DATA = "/webapi/app/league/player/data.json";

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void playersAreRankedByTheChosenStatistic() throws Exception {
        api.answer("/webapi/app/league/statisticslist.json", "{\"state\":1,\"object\":{\"type\":\"simple\",\"playerSimpleList\":["
                + "{\"showName\":\"得分\",\"paramName\":\"score\"},{\"showName\":\"篮板\",\"paramName\":\"rebound\"}],"
                + "\"teamSimpleList\":[{\"showName\":\"得分\",\"paramName\":\"score\"}]}}");
        api.answer(PLAYER_DATA, "{\"state\":1,\"object\":[{\"playerName\":\"张三\"},{\"playerName\":\"李四\"}]}");
        Bundle arguments = new Bundle();
        arguments.putLong("leagueId", 5L);
        arguments.putBoolean("isPass", true);
        LeagueDataFragment fragment = new LeagueDataFragment();
        fragment.setArguments(arguments);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);

        LeagueTestServer.await(() -> fragment.contentAdapter != null);
        assertEquals(2, fragment.mLeftListview.getAdapter().getCount());
        // a title row above the ranked players
        assertEquals(3, fragment.contentAdapter.getCount());
        String first = api.request(PLAYER_DATA).getBody().readUtf8();
        assertTrue(first, first.contains("leagueId=5") && first.contains("paramName=score") && first.contains("type=1")
                && first.contains("statisticsType=simple"));

        fragment.mLeftListview.performItemClick(null, 1, 1);
        LeagueTestServer.await(() -> api.count(PLAYER_DATA) == 2);
        String second = api.bodies(PLAYER_DATA).get(1);
        assertTrue(second, second.contains("paramName=rebound") && second.contains("type=1"));
    }

    @Test
    public void theShownPageLoadsItsRankingWhenItsViewIsCreated() throws Exception {
        api.answer("/webapi/app/league/statisticslist.json", "{\"state\":1,\"object\":{\"type\":\"simple\",\"playerSimpleList\":["
                + "{\"showName\":\"得分\",\"paramName\":\"score\"}],\"teamSimpleList\":[{\"showName\":\"得分\",\"paramName\":\"score\"}]}}");
        api.answer(PLAYER_DATA, "{\"state\":1,\"object\":[{\"playerName\":\"张三\"}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as a pager adds its pages: the hidden one with its menu hidden, the shown one visible
        // before its view exists
        LeagueDataFragment hidden = page();
        hidden.setMenuVisibility(false);
        LeagueDataFragment shown = page();
        shown.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hidden)
                .add(android.R.id.content, shown).commitNow();

        LeagueTestServer.await(() -> shown.contentAdapter != null);
        assertEquals(2, shown.contentAdapter.getCount());
        assertEquals(1, api.count("/webapi/app/league/statisticslist.json"));
    }

    private static LeagueDataFragment page() {
        Bundle arguments = new Bundle();
        arguments.putLong("leagueId", 5L);
        arguments.putBoolean("isPass", true);
        LeagueDataFragment fragment = new LeagueDataFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
