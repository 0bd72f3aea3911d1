package net.renleria.leaguepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.db.SeasonTeamRank;
import net.renleria.leaguepage.adapter.HonorGrideAdapter;
import net.renleria.leaguepage.adapter.ShowAgainstPlanModel;
import net.renleria.live.db.League;
import net.renleria.model.LeagueInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The standings tab of the league home, with its arguments as BasePagerFragment gives them: the
 * season team ranking is laid out group by group, teams numbered in the server's order, the
 * current season open and older seasons folded under their labels until tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class LeagueStandingFragmentTest {

    private static final String RANKING = "{\"code\":200,\"data\":["
            + "{\"seasonName\":\"2025赛季\",\"current\":true,\"stageList\":[{\"stageGroupList\":["
            + "{\"seasonGroupName\":\"A组\",\"teamList\":[{\"teamName\":\"猛龙\",\"winCount\":\"3\",\"loseCount\":\"1\"},{\"teamName\":\"火箭\",\"winCount\":\"1\",\"loseCount\":\"3\"}]},"
            + "{\"seasonGroupName\":\"空组\",\"teamList\":[]}]}]},"
            + "{\"seasonName\":\"2024赛季\",\"current\":false,\"stageList\":[{\"stageGroupList\":["
            + "{\"seasonGroupName\":\"B组\",\"teamList\":[{\"teamName\":\"老鹰\",\"winCount\":\"2\",\"loseCount\":\"2\"}]}]}]}]}";

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    private static LeagueStandingFragment show() {
        LeagueStandingFragment fragment = add();
        fragment.setUserVisibleHint(true);
        return fragment;
    }

    private static LeagueStandingFragment add() {
        League league = new League();
        league.setLeagueFormat("5VS5");
        league.setIsPass(true);
        LeagueInfoModel info = new LeagueInfoModel();
        info.setLeague(league);
        Bundle arguments = new Bundle();
        arguments.putLong("leagueId", 5L);
        arguments.putBoolean("isAdmin", false);
        arguments.putBoolean("isPass", true);
        arguments.putSerializable("leagueInfo", info);
        LeagueStandingFragment fragment = new LeagueStandingFragment();
        fragment.setArguments(arguments);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static List<String> rows(LeagueStandingFragment fragment) {
        List<String> rows = new ArrayList<>();
        for (SeasonTeamRank rank : fragment.teamRanks) {
            rows.add(rank.isTitle() == 2 ? rank.getRanking() + " " + rank.getTeamName() : rank.isTitle() + ":" + rank.getTileName());
        }
        return rows;
    }

    private static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.container).performClick();
    }

    @Test
    public void teamsAreRankedInTheirGroupsAndOlderSeasonsUnfoldOnATap() {
        api.answer("/appapi/league/season/teamSort", RANKING);
        LeagueStandingFragment fragment = show();

        LeagueTestServer.await(() -> fragment.mList.getAdapter() != null);
        assertTrue(api.request("/appapi/league/season/teamSort").getPath().endsWith("leagueId=5"));
        assertEquals(List.of("0:A组", "1:", "1 猛龙", "2 火箭", "0:2024赛季 - B组"), rows(fragment));
        tap(fragment.mList, 4);
        assertEquals(List.of("0:A组", "1:", "1 猛龙", "2 火箭", "0:2024赛季 - B组", "1:", "1 老鹰"), rows(fragment));

        tap(fragment.mList, 0);
        assertEquals(List.of("0:A组", "0:2024赛季 - B组", "1:", "1 老鹰"), rows(fragment));
        RecyclerView.ViewHolder label = fragment.mList.findViewHolderForAdapterPosition(0);
        assertEquals("A组", ((TextView) label.itemView.findViewById(R.id.group_name)).getText().toString());
    }
    @Test
    public void aFourTeamBracketPlacesTheFinalBetweenItsSemiFinals() {
        api.answer("/appapi/league/season/teamSort", "{\"code\":200,\"data\":[]}");
        api.answer("/official/m/league/rank/stage/against/queryAll/allSeason", "{\"status\":1,\"message\":{"
                + "\"seasons\":[{\"seasonId\":11,\"seasonName\":\"2025赛季\",\"status\":\"on\"}],"
                + "\"seasonAgainstMap\":{\"11\":[{\"againstId\":21}]},"
                + "\"againstGroupsMap\":{\"21\":[{\"againstGroupId\":1},{\"againstGroupId\":2},{\"againstGroupId\":3}]},"
                + "\"leagueGroupMap\":{\"21\":{\"showName\":\"淘汰赛\"}}}}");
        // an empty ranking turns to the against tab by itself
        LeagueStandingFragment fragment = show();
        LeagueTestServer.await(() -> fragment.againstPlans != null && !fragment.againstPlans.isEmpty());
        assertTrue(api.request("/official/m/league/rank/stage/against/queryAll/allSeason").getBody().readUtf8().contains("leagueId=5"));
        List<String> placed = new ArrayList<>();
        for (ShowAgainstPlanModel plan : fragment.againstPlans) {
            StringBuilder row = new StringBuilder().append(plan.getItemType());
            if (plan.getItemType() == 11) {
                row.append(' ').append(plan.getSeasonName());
            } else {
                for (ShowAgainstPlanModel group : plan.getAgGroupList()) {
                    row.append(' ').append(group.getAgainstGroupId());
                }
            }
            placed.add(row.toString());
        }
        // the first semi-final above the final, the second below it
        assertEquals(List.of("11 淘汰赛", "2 1", "8 3", "5 2"), placed);
    }

    @Test
    public void theShownPageLoadsTheRankingWhenItsViewIsCreated() {
        api.answer("/appapi/league/season/teamSort", RANKING);
        // the pager's shown page: visible before its view exists, and told nothing after
        LeagueStandingFragment fragment = add();

        LeagueTestServer.await(() -> fragment.mList.getAdapter() != null);
        assertEquals(List.of("0:A组", "1:", "1 猛龙", "2 火箭", "0:2024赛季 - B组"), rows(fragment));
    }

    @Test
    public void honoursShowThoughTheFirstPrizeKeepsNoWinner() {
        api.answer("/appapi/league/season/teamSort", RANKING);
        api.answer("/webapi/app/prize/list.json", "{\"state\":1,\"result\":["
                + "{\"seasonName\":\"2025赛季\",\"prizeList\":[{\"prizeName\":\"未定奖项\"}]},"
                + "{\"seasonName\":\"2024赛季\",\"prizeList\":[{\"type\":\"team\",\"prizeName\":\"亚军\",\"teamName\":\"火箭\"}]}]}");
        LeagueStandingFragment fragment = show();
        LeagueTestServer.await(() -> fragment.mList.getAdapter() != null);

        fragment.getHonor();
        LeagueTestServer.await(() -> fragment.mList.getAdapter() instanceof HonorGrideAdapter);
        assertEquals(View.GONE, fragment.mEmpty.getVisibility());
    }
}
