package net.renleria.teampage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.model.TeamDataListModel;
import net.renleria.teampage.dapter.TeamDataAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The team page's 数据 tab, opened as the lists open the team (MyTeamActivity with its id): the team's record and its summed statistics. */
@RunWith(RobolectricTestRunner.class)
public class TeamDataFragmentTest {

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
    public void theDataTabShowsTheTeamsRecord() {
        api.answer("/official/m/team/info", "{\"status\":1,\"message\":{\"isTeamAdmin\":0,\"adminCount\":0,\"afterScheduleCount\":\"1\","
                + "\"playerEnterTeamStatus\":\"-1\",\"team\":{\"teamId\":5,\"teamName\":\"红队\"}}}")
                .answer("/official/m/team/data", "{\"status\":1,\"message\":{\"teamId\":5,\"winCount\":1,\"lostCount\":0,\"drawCount\":0,"
                        + "\"teamSumData\":{\"a\":9,\"r\":15,\"s\":0,\"b\":0,\"y\":0,\"y1\":0,\"y3\":0,\"r0\":0},\"leagues\":[]}}");
        MyTeamActivity activity = Robolectric.buildActivity(MyTeamActivity.class,
                MyTeamActivity.newIntent(RuntimeEnvironment.getApplication(), 5L, false, false, null)).setup().get();
        TeamHomeFragmentFragment home = (TeamHomeFragmentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        LeagueTestServer.await(() -> home.viewPager.getAdapter() != null);

        home.viewPager.setCurrentItem(2, false);
        LeagueTestServer.await(() -> find(activity.getSupportFragmentManager()) != null && find(activity.getSupportFragmentManager()).teamDataList.getAdapter() != null);
        TeamDataFragment data = find(activity.getSupportFragmentManager());
        assertTrue(api.bodies("/official/m/team/data").get(0).contains("teamId=5"));
        // the summed statistics, the record and the averages, not the load-failed view
        List<TeamDataListModel> rows = ((TeamDataAdapter) data.teamDataList.getAdapter()).dataList;
        assertEquals(3, rows.size());
        assertEquals(9f, rows.get(0).getAbility().getA(), 0f);
        assertEquals("1", rows.get(1).getTeamData().getWinCount());
        assertTrue(data.mEmpty.getVisibility() != View.VISIBLE);
    }

    private static TeamDataFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof TeamDataFragment) return (TeamDataFragment) fragment;
            TeamDataFragment inner = fragment.isAdded() ? find(fragment.getChildFragmentManager()) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
