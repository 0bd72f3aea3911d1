package net.renleria.teampage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;

import net.renleria.JoinTeamActivity;
import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.StartProgram;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.live.AddTeamScheduleAty;
import net.renleria.schedulelive.event.EventBugSignal;
import net.renleria.schedulelive.event.ScheduleEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The team home, opened as the lists open it (MyTeamActivity with the team's id): the header from the team's info and its tabs;
 * a team admin of a team with admins manages its members from the members tab; someone outside a team with no
 * unclaimed players asks to join on the join form.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamHomeFragmentFragmentTest {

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
    public void theHeaderShowsTheTeamAndItsTabsFollow() {
        api.answer("/official/m/team/info", "{\"status\":1,\"message\":{\"fansCount\":12,\"scheduleCount\":30,\"isTeamAdmin\":0,"
                + "\"isTeamFans\":1,\"adminCount\":1,\"afterScheduleCount\":\"2\",\"playerEnterTeamStatus\":\"-1\",\"team\":{\"teamId\":5,\"teamName\":\"红队\","
                + "\"city\":\"杭州\",\"introduction\":\"周末打球\"}}}");
        MyTeamActivity activity = Robolectric.buildActivity(MyTeamActivity.class,
                MyTeamActivity.newIntent(RuntimeEnvironment.getApplication(), 5L, false, false, null)).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(shown instanceof TeamHomeFragmentFragment);
        TeamHomeFragmentFragment home = (TeamHomeFragmentFragment) shown;

        LeagueTestServer.await(() -> home.myTeam != null && home.viewPager.getAdapter() != null);
        String body = api.request("/official/m/team/info").getBody().readUtf8();
        assertTrue(body, body.contains("teamId=5") && body.contains("code=token-7"));
        assertEquals("红队", home.leagueName.getText().toString());
        assertEquals("12", home.leagueFans.getText().toString());
        assertTrue(home.leagueInfo.getText().toString(), home.leagueInfo.getText().toString().endsWith("| 周末打球"));
        assertEquals(activity.getString(R.string.followed_button), home.editMydataButton.getText().toString());
        assertEquals(4, home.viewPager.getAdapter().getCount());
    }

    @Test
    public void comingBackToTheTeamPageAgainRefreshesTheScheduleItShows() {
        api.answer("/official/m/team/info", "{\"status\":1,\"message\":{\"isTeamAdmin\":1,\"adminCount\":1,\"afterScheduleCount\":\"2\","
                + "\"playerEnterTeamStatus\":\"-1\",\"team\":{\"teamId\":5,\"teamName\":\"红队\"}}}")
                .answer("/webapi/schedule/team/get/list.json", "{\"state\":1,\"object\":[{\"scheduleId\":8,\"leagueId\":0,\"matchStatus\":\"before\","
                        + "\"matchTime\":\"2026-12-20 15:00:00\",\"homeTeamName\":\"红队\",\"awayTeamName\":\"蓝队\"}]}")
                .answer("/webapi/schedule/lives.json", "{\"state\":1,\"object\":[]}");
        ActivityController<MyTeamActivity> team = Robolectric.buildActivity(MyTeamActivity.class,
                MyTeamActivity.newIntent(RuntimeEnvironment.getApplication(), 5L, false, false, null)).setup();
        TeamHomeFragmentFragment home = (TeamHomeFragmentFragment) team.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        LeagueTestServer.await(() -> home.viewPager.getAdapter() != null);
        StartProgram.layout(team.get(), team.get().getWindow().getDecorView());

        // to another screen and back, twice (新建比赛, then a match's settings, whose 结束 reloads this tab): each start reads the team again
        for (int i = 0; i < 2; i++) {
            Object pages = home.viewPager.getAdapter();
            if (i == 1) EventBus.getDefault().postSticky(new ScheduleEvent(EventBugSignal.gameFinish, 8L));
            team.pause().stop().restart().resume();
            LeagueTestServer.await(() -> home.viewPager.getAdapter() != pages);
            StartProgram.layout(team.get(), team.get().getWindow().getDecorView());
        }

        assertTrue(home.scheduleFragment.isAdded());
        LeagueTestServer.await(() -> api.bodies("/webapi/schedule/team/get/list.json").stream().filter(b -> b.contains("status=before")).count() >= 2);
        // the end's reload and the rebuilt tab's load leave the admin's simulation row and the game, once
        long settled = System.nanoTime() + 2_000_000_000L;
        LeagueTestServer.await(() -> System.nanoTime() > settled);
        RecyclerView games = home.scheduleFragment.requireView().findViewById(R.id.list);
        assertEquals(2, ((HeaderAndFooterRecyclerViewAdapter) games.getAdapter()).getInnerAdapter().getItemCount());
        // the tab's loading dialog went with the view the header's answer rebuilt
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
    }

    @Test
    public void comingBackFromTheMembersTabLeavesNoDialogAndTheScheduleShowsItsGame() {
        api.answer("/official/m/team/info", "{\"status\":1,\"message\":{\"isTeamAdmin\":1,\"adminCount\":1,\"afterScheduleCount\":\"1\","
                + "\"playerEnterTeamStatus\":\"-1\",\"team\":{\"teamId\":5,\"teamName\":\"红队\"}}}")
                .answer("/webapi/schedule/team/get/list.json", "{\"state\":1,\"object\":[{\"scheduleId\":8,\"leagueId\":0,\"matchStatus\":\"before\","
                        + "\"matchTime\":\"2026-12-20 15:00:00\",\"homeTeamName\":\"红队\",\"awayTeamName\":\"蓝队\"}]}")
                .answer("/webapi/schedule/lives.json", "{\"state\":1,\"object\":[]}")
                .answer("/webapi/teamplayer/v2/listwithclaim", "{\"state\":1,\"object\":[{\"teamPlayerId\":3,\"playerName\":\"王飞\",\"jerseyNumber\":23}]}");
        ActivityController<MyTeamActivity> team = Robolectric.buildActivity(MyTeamActivity.class,
                MyTeamActivity.newIntent(RuntimeEnvironment.getApplication(), 5L, false, false, null)).setup();
        TeamHomeFragmentFragment home = (TeamHomeFragmentFragment) team.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        LeagueTestServer.await(() -> home.viewPager.getAdapter() != null);
        StartProgram.layout(team.get(), team.get().getWindow().getDecorView());
        home.viewPager.setCurrentItem(3, false);
        LeagueTestServer.await(() -> api.count("/webapi/teamplayer/v2/listwithclaim") == 1);

        // 设置 and back: the members tab reloads while the header's answer rebuilds the pager on 赛程
        Object pages = home.viewPager.getAdapter();
        team.pause().stop().restart().resume();
        LeagueTestServer.await(() -> home.viewPager.getAdapter() != pages && api.count("/webapi/teamplayer/v2/listwithclaim") == 2);
        LeagueTestServer.await(() -> {
            StartProgram.layout(team.get(), team.get().getWindow().getDecorView());
            return StartProgram.visibleTexts(home.scheduleFragment.requireView()).contains("模拟数据记录");
        });
        // the rebuilt schedule holds the admin's simulation row and the team's game, once
        RecyclerView games = home.scheduleFragment.requireView().findViewById(R.id.list);
        assertEquals(2, ((HeaderAndFooterRecyclerViewAdapter) games.getAdapter()).getInnerAdapter().getItemCount());

        assertEquals(1, home.viewPager.getCurrentItem());
        assertTrue(api.bodies("/webapi/schedule/team/get/list.json").stream().allMatch(b -> b.contains("teamId=5")));
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
    }

    @Test
    public void theTeamPageClosedByAnEndedMatchAsItComesBackLeavesNoDialog() {
        api.answer("/official/m/team/info", "{\"status\":1,\"message\":{\"isTeamAdmin\":1,\"adminCount\":1,\"afterScheduleCount\":\"0\","
                + "\"playerEnterTeamStatus\":\"-1\",\"team\":{\"teamId\":5,\"teamName\":\"红队\"}}}");
        ActivityController<MyTeamActivity> team = Robolectric.buildActivity(MyTeamActivity.class,
                MyTeamActivity.newIntent(RuntimeEnvironment.getApplication(), 5L, false, false, null)).setup();
        TeamHomeFragmentFragment home = (TeamHomeFragmentFragment) team.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        LeagueTestServer.await(() -> home.viewPager.getAdapter() != null);

        // 结束 closes the screens above the first, the team page too while behind them: it comes back in front and closes
        team.pause().stop();
        team.get().finish();
        team.restart().resume().pause().stop().destroy();
        LeagueTestServer.await(() -> true);

        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
    }

    private TeamHomeFragmentFragment teamHome(String info) {
        api.answer("/official/m/team/info", info);
        MyTeamActivity activity = Robolectric.buildActivity(MyTeamActivity.class,
                MyTeamActivity.newIntent(RuntimeEnvironment.getApplication(), 5L, false, false, null)).setup().get();
        TeamHomeFragmentFragment home = (TeamHomeFragmentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        LeagueTestServer.await(() -> home.myTeam != null && home.viewPager.getAdapter() != null);
        return home;
    }

    @Test
    public void anAdminOfATeamWithAdminsManagesItsMembers() {
        TeamHomeFragmentFragment home = teamHome("{\"status\":1,\"message\":{\"isTeamAdmin\":1,\"adminCount\":1,"
                + "\"afterScheduleCount\":\"0\",\"playerEnterTeamStatus\":\"1\",\"team\":{\"teamId\":5,\"teamName\":\"红队\"}}}");

        home.viewPager.setCurrentItem(3, false);

        assertEquals(View.VISIBLE, TeamHomeFragmentFragment.applyHintView.getVisibility());
        assertEquals(home.getString(R.string.label_add_player_btn), home.publishApplyBtn.getText().toString());
        assertEquals(home.getString(R.string.manage_team_player), home.adminPublishApplyBtn.getText().toString());
    }

    @Test
    public void anAdminTapsNewMatchOnTheScheduleTabItOpensOn() {
        TeamHomeFragmentFragment home = teamHome("{\"status\":1,\"message\":{\"isTeamAdmin\":1,\"adminCount\":1,"
                + "\"afterScheduleCount\":\"0\",\"playerEnterTeamStatus\":\"1\",\"team\":{\"teamId\":5,\"teamName\":\"红队\"}}}");
        StartProgram.layout(home.requireActivity(), home.requireActivity().getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(home.publishApplyLay.isShown() && home.publishApplyLay.getHeight() > 0);
        assertEquals(home.getString(R.string.title_newmach), home.publishApplyBtn.getText().toString());
        home.publishApplyLay.performClick();

        assertEquals(AddTeamScheduleAty.class.getName(), shadowOf(home.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void someoneOutsideATeamWithNoUnclaimedPlayersGetsTheJoinForm() {
        api.answer("/webapi/player/team/not/claimed.json", "{\"state\":1,\"object\":[]}");
        TeamHomeFragmentFragment home = teamHome("{\"status\":1,\"message\":{\"isTeamAdmin\":0,\"adminCount\":0,"
                + "\"afterScheduleCount\":\"0\",\"playerEnterTeamStatus\":\"-1\",\"team\":{\"teamId\":5,\"teamName\":\"红队\"}}}");
        assertEquals(home.getString(R.string.apply_to_team), home.publishApplyBtn.getText().toString());

        home.publishApplyLay.performClick();

        LeagueTestServer.await(() -> shadowOf(home.requireActivity()).peekNextStartedActivity() != null);
        assertEquals("5", api.request("/webapi/player/team/not/claimed.json").getRequestUrl().queryParameter("teamId"));
        assertEquals(JoinTeamActivity.class.getName(), shadowOf(home.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedFollowClosesItsDialogAndSaysWhy() {
        api.answer("/official/m/relation/addFriend", "{\"status\":0,\"message\":\"关注失败\"}");
        TeamHomeFragmentFragment home = teamHome("{\"status\":1,\"message\":{\"isTeamAdmin\":0,\"isTeamFans\":0,\"adminCount\":0,"
                + "\"afterScheduleCount\":\"0\",\"playerEnterTeamStatus\":\"-1\",\"team\":{\"teamId\":5,\"teamName\":\"红队\",\"pageId\":\"9\"}}}");

        home.editMydataButton.performClick();

        LeagueTestServer.await(() -> "关注失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注失败", ShadowToast.getTextOfLatestToast());
        assertFalse(home.attentionDialog.isShowing());
    }
}
