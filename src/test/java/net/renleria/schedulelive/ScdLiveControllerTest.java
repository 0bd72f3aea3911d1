package net.renleria.schedulelive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.StartProgram;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.dataStatistics.scheduleSetting.ScheduleSettingActivity;
import net.renleria.mvp.dataStatistics.upload.action.ActionManager;
import net.renleria.mvp.dataStatistics.scheduleSetting.infroSetting.SetFragmentView;
import net.renleria.mvp.dataStatistics.upload.action.actions.C_LiveRecord;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.schedulelive.activity.AddPlayerAty;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.SchedulePlayer;
import net.renleria.schedulelive.db.SchedulePlayerDao;
import net.renleria.schedulelive.db.ScheduleWorkerDao;
import net.renleria.teampage.TeamHomeFragmentFragment;
import net.renleria.util.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Scoring set-up from a team's own match (no league): the schedule, its recorders, both teams'
 * players and the statistics so far are pulled into the local database, then the settings open;
 * a team's forfeit there ends the match, which the team page then lists as ended.
 */
@RunWith(RobolectricTestRunner.class)
public class ScdLiveControllerTest {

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

    /** The team match 40 as the server holds it: the schedule, its recorder and a player. */
    private void answerTheTeamMatch() {
        api.answer("/webapi/schedule/get.json", "{\"state\":1,\"object\":{\"scheduleId\":40,\"leagueId\":0,\"matchStatus\":\"before\","
                        + "\"homeTeamId\":11,\"homeTeamName\":\"猛虎\",\"awayTeamId\":12,\"awayTeamName\":\"飞鹰\",\"matchTime\":\"2026-12-20 15:00:00\"}}")
                .answer("/webapi/schedule/workers.json", "{\"state\":1,\"object\":[{\"id\":1,\"scheduleId\":40,\"userId\":7,\"roleId\":1,\"userName\":\"记录员\"}]}")
                .answer("/webapi/schedule/player/list.json", "{\"state\":1,\"object\":[{\"userId\":70,\"playerName\":\"张伟\",\"luckyNumber\":7}]}")
                .answer("/webapi/schedule/playerstatistics/list.json", "{\"state\":1,\"object\":[]}")
                .answer("/webapi/schedule/teamstatistics/list.json", "{\"state\":1,\"object\":[]}")
                .answer("/webapi/schedule/liverecord/list.json", "{\"state\":1,\"object\":[]}")
                .answer("/official/m/team/info", "{\"status\":1,\"message\":{\"team\":{\"teamId\":11,\"teamName\":\"猛虎\"}}}");
    }

    @Test
    public void aTeamMatchIsPulledIntoTheDatabaseAndItsSettingsOpen() {
        answerTheTeamMatch();
        ActivityController<ScdLiveController> controller = Robolectric.buildActivity(ScdLiveController.class,
                ScdLiveController.newIntent(RuntimeEnvironment.getApplication(), 40L)).setup();
        LeagueTestServer.await(() -> controller.get().isFinishing());

        assertTrue(api.request("/webapi/schedule/player/list.json").getPath().contains("seasonId=0"));
        assertTrue(api.request("/webapi/schedule/liverecord/list.json").getPath().contains("token=token-7"));
        assertNotNull(Daos.scd.load(40L));
        assertEquals("猛虎", Daos.scd.load(40L).getHomeTeamName());
        assertEquals(1, Daos.scdWorker.queryBuilder().where(ScheduleWorkerDao.Properties.scheduleId.eq(40L)).count());
        Intent settings = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ScheduleSettingActivity.class.getName(), settings.getComponent().getClassName());

        // the settings show the recorder's row (its swipe layout holds the row and the delete behind it)
        ScheduleSettingActivity opened = Robolectric.buildActivity(ScheduleSettingActivity.class, settings).setup().get();
        RecyclerView workers = opened.findViewById(R.id.rv);
        LeagueTestServer.await(() -> workers.getChildCount() > 0);
        TextView name = workers.getChildAt(0).findViewById(R.id.engine_userName);
        assertEquals("记录员", name.getText().toString());
    }

    @Test
    public void theEndOfAFullyUploadedMatchDeletesItsLocalCopy() {
        answerTheTeamMatch();
        ActivityController<ScdLiveController> controller = Robolectric.buildActivity(ScdLiveController.class,
                ScdLiveController.newIntent(RuntimeEnvironment.getApplication(), 40L)).setup();
        LeagueTestServer.await(() -> controller.get().isFinishing());

        Cache.deleteSchedule(40L); // as 结束 does once every action is uploaded (UploadView)

        LeagueTestServer.await(() -> Daos.scd.load(40L) == null
                && Daos.scdWorker.queryBuilder().where(ScheduleWorkerDao.Properties.scheduleId.eq(40L)).count() == 0
                && Daos.scdPlayer.queryBuilder().where(SchedulePlayerDao.Properties.scheduleId.eq(40L)).count() == 0);
    }

    @Test
    public void theSettingsSendTheMatchsWaitingRecordsOnceTheHostAnswersTheConnectivityCheck() {
        answerTheTeamMatch();
        api.answer("/generate_204", "")
                .answer("/webapi/upload/liverecord/uploads.json", "{\"state\":1,\"object\":{\"r-1\":900}}");
        ActivityController<ScdLiveController> controller = Robolectric.buildActivity(ScdLiveController.class,
                ScdLiveController.newIntent(RuntimeEnvironment.getApplication(), 40L)).setup();
        LeagueTestServer.await(() -> controller.get().isFinishing());
        // a two-pointer scored in the match and not sent yet
        LiveRecord record = new LiveRecord(null, 0L, 40L, 1, 600, 70L, "张伟", 7, 11L, "猛虎", "y2", 0, 2, 0, true, "ANDROID", false, "r-1");
        Daos.liveRecord.insert(record);
        ActionManager.getInstance().setScId(40L);
        ActionManager.getInstance().saveLiveAction(new C_LiveRecord(record));

        Robolectric.buildActivity(ScheduleSettingActivity.class, shadowOf(controller.get()).getNextStartedActivity()).setup();
        LeagueTestServer.await(() -> Daos.liveRecord.load(record.getId()).getLiveRecordId() == 900L);
        api.request("/generate_204");
        String sent = api.bodies("/webapi/upload/liverecord/uploads.json").get(0);
        assertTrue(sent, sent.contains("\"idemfactor\":\"r-1\"") && sent.contains("\"action\":\"y2\""));
    }

    @Test
    public void aDeletedWorkerAStyleChangeAndANewAwayPlayerAreSentAndLeaveNothingPending() {
        answerTheTeamMatch();
        api.answer("/generate_204", "")
                .answer("/webapi/worker/schedule/delete.json", "{\"state\":1,\"object\":{\"id\":1,\"isDelete\":true}}")
                .answer("/webapi/schedule/update.json", "{\"state\":1,\"object\":{\"scheduleId\":40,\"statisticsType\":\"detail\"}}")
                .answer("/competition-service/teamplayer/addPlayerForAboutWar", "{\"code\":200,\"data\":\"901\",\"msg\":\"ok\"}");
        ActivityController<ScdLiveController> controller = Robolectric.buildActivity(ScdLiveController.class,
                ScdLiveController.newIntent(RuntimeEnvironment.getApplication(), 40L)).setup();
        LeagueTestServer.await(() -> controller.get().isFinishing());
        ScheduleSettingActivity opened = Robolectric.buildActivity(ScheduleSettingActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        RecyclerView workers = opened.findViewById(R.id.rv);
        LeagueTestServer.await(() -> workers.getChildCount() > 0);

        // the recorder's 删除, then 样式 → 专业版
        workers.getChildAt(0).findViewById(R.id.tvDelet).performClick();
        opened.findViewById(R.id.style_layout).performClick();
        android.view.ViewParent settings = opened.findViewById(R.id.style_layout).getParent();
        while (!(settings instanceof SetFragmentView)) settings = settings.getParent();
        assertTrue(tapText(((SetFragmentView) settings).popupDialog.getWindow().getDecorView(), "专业版(免费) : 记录更全面的数据"));
        // a new away player, as the settings' 添加球员 hands it over (a local negative id until the server names it)
        SchedulePlayer player = new SchedulePlayer(null, 0L, 12L, 40L, -1L, "周航", null, 9, 0, false);
        Daos.scdPlayer.insert(player);
        ModelFactory.getInstance().getScheduleSetModel().createSchedulePlayer(player, 40L);

        LeagueTestServer.await(() -> Daos.scdPlayer.load(player.getId()).getUserId() == 901L && Cache.allUnsyncAction(40L) == null);
        String deleted = api.bodies("/webapi/worker/schedule/delete.json").get(0);
        assertTrue(deleted, deleted.contains("scheduleId=40") && deleted.contains("userId=7"));
        String updated = api.bodies("/webapi/schedule/update.json").get(0);
        assertTrue(updated, updated.contains("\"statisticsType\":\"detail\""));
        String added = api.bodies("/competition-service/teamplayer/addPlayerForAboutWar").get(0);
        assertTrue(added, added.contains("\"playerName\":\"周航\"") && added.contains("\"teamId\":\"12\""));
        assertTrue(Daos.scdWorker.queryBuilder().where(ScheduleWorkerDao.Properties.scheduleId.eq(40L)).unique().getIsDelete());
    }

    @Test
    public void theHomeTeamsForfeitEndsTheMatchAndTheTeamsEndedListShowsItZeroToTwenty() {
        answerTheTeamMatch();
        api.answer("/official/m/team/info", "{\"status\":1,\"message\":{\"isTeamAdmin\":1,\"adminCount\":1,\"afterScheduleCount\":\"0\","
                        + "\"playerEnterTeamStatus\":\"-1\",\"team\":{\"teamId\":11,\"teamName\":\"猛虎\"}}}")
                .answer("/webapi/schedule/lives.json", "{\"state\":1,\"object\":[]}")
                .answer("/webapi/upload/schedule/forfeit.json", "{\"state\":1,\"object\":\"after\"}");
        // the team's games as the stand-in lists them: match 40 before the forfeit, after it ended as the forfeit left it
        Dispatcher recorded = api.server.getDispatcher();
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse answer = recorded.dispatch(request);
                if (!request.getPath().startsWith("/webapi/schedule/team/get/list.json")) return answer;
                boolean ended = api.count("/webapi/upload/schedule/forfeit.json") > 0;
                String game = "{\"scheduleId\":40,\"leagueId\":0,\"matchTime\":\"2026-12-20 15:00:00\",\"matchFormat\":\"5VS5\",\"homeTeamId\":11,"
                        + "\"homeTeamName\":\"猛虎\",\"awayTeamId\":12,\"awayTeamName\":\"飞鹰\"," + (ended
                        ? "\"matchStatus\":\"after\",\"matchFrontEndStatus\":5,\"forfeit\":\"HOME\",\"homeTeamScore\":0,\"awayTeamScore\":20}"
                        : "\"matchStatus\":\"before\"}");
                boolean asked = request.getBody().clone().readUtf8().contains("status=" + (ended ? "after" : "before"));
                return new MockResponse().setBody("{\"state\":1,\"object\":[" + (asked ? game : "") + "]}");
            }
        });
        AppManager.getAppManager().finishAllActivity(); // the screens other tests left: the team page is the first, as in the app

        // the team page's 赛程: the admin taps the 约战, its scoring set-up opens
        ActivityController<MyTeamActivity> team = Robolectric.buildActivity(MyTeamActivity.class,
                MyTeamActivity.newIntent(RuntimeEnvironment.getApplication(), 11L, false, false, null)).setup();
        TeamHomeFragmentFragment home = (TeamHomeFragmentFragment) team.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        LeagueTestServer.await(() -> {
            StartProgram.layout(team.get(), team.get().getWindow().getDecorView());
            return home.scheduleFragment != null && home.scheduleFragment.getView() != null && tapText(home.scheduleFragment.getView(), "飞鹰");
        });
        team.pause().stop();
        ActivityController<ScdLiveController> controller = Robolectric.buildActivity(ScdLiveController.class,
                shadowOf(team.get()).getNextStartedActivity()).setup();
        LeagueTestServer.await(() -> controller.get().isFinishing());
        ScheduleSettingActivity opened = Robolectric.buildActivity(ScheduleSettingActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().get();

        // 比赛设置 → the home team's tab → its end: 主队弃权
        LeagueTestServer.await(() -> {
            StartProgram.layout(opened, opened.getWindow().getDecorView());
            return tapText(opened.findViewById(R.id.magic_indicator), "猛虎");
        });
        LeagueTestServer.await(() -> {
            StartProgram.layout(opened, opened.getWindow().getDecorView());
            RecyclerView players = opened.presenter.homeTeamFragment.requireView().findViewById(R.id.lrv);
            players.scrollToPosition(players.getAdapter().getItemCount() - 1); // down to the tab's end
            return tapText(opened.findViewById(R.id.viewPager), "主队弃权");
        });

        // the confirmation: 猛虎 (弃权) 0 on one row, 飞鹰 20 on the other
        Dialog dialog = ShadowDialog.getLatestDialog();
        View homeName = dialog.findViewById(R.id.up_follow), awayName = dialog.findViewById(R.id.down_follow);
        assertEquals("猛虎", ((TextView) homeName).getText().toString());
        assertEquals("(弃权)", ((TextView) dialog.findViewById(R.id.home_abs)).getText().toString());
        assertEquals("0", ((TextView) dialog.findViewById(R.id.home_wai_score)).getText().toString());
        assertEquals("飞鹰", ((TextView) awayName).getText().toString());
        assertEquals("20", ((TextView) dialog.findViewById(R.id.away_wai_score)).getText().toString());
        assertTrue("each side's name, (弃权) and score on one row", dialog.findViewById(R.id.home_abs).getParent() == homeName.getParent()
                && dialog.findViewById(R.id.home_wai_score).getParent() == homeName.getParent()
                && dialog.findViewById(R.id.away_abs).getParent() == awayName.getParent()
                && dialog.findViewById(R.id.away_wai_score).getParent() == awayName.getParent()
                && homeName.getParent() != awayName.getParent());

        // 结束比赛: the forfeit of team 11 is sent, the set-up closes down to the team page
        dialog.findViewById(R.id.cancel_id_ok).performClick();
        LeagueTestServer.await(() -> opened.isFinishing() && Daos.scd.load(40L) == null);
        String sent = api.bodies("/webapi/upload/schedule/forfeit.json").get(0);
        assertTrue(sent, sent.contains("scheduleId=40") && sent.contains("teamId=11"));
        assertFalse(team.get().isFinishing());

        // back on the team page its 赛程 opens on 已结束, where the match shows 0 to 20
        team.restart().resume();
        LeagueTestServer.await(() -> {
            StartProgram.layout(team.get(), team.get().getWindow().getDecorView());
            View tab = home.scheduleFragment.getView();
            return tab != null && ((RadioButton) tab.findViewById(R.id.id_tab2)).isChecked() && StartProgram.visibleTexts(tab).contains("飞鹰");
        });
        View row = home.scheduleFragment.requireView().findViewById(R.id.schedule_layout);
        assertEquals("猛虎", ((TextView) row.findViewById(R.id.home_team_name)).getText().toString());
        assertEquals("0", ((TextView) row.findViewById(R.id.home_team_score)).getText().toString());
        assertEquals("20", ((TextView) row.findViewById(R.id.away_team_score)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.away_leading).getVisibility());
    }

    @Test
    public void theSettingsAddPlayerSearchFindsAPlayerAndAddingHimPutsHimInTheTab() {
        answerTheTeamMatch();
        api.answer("/webapi/upload/player/team/gets.json", "{\"state\":1,\"object\":[{\"userId\":71,\"teamId\":11,"
                + "\"teamName\":\"猛虎\",\"playerName\":\"王飞\",\"luckyNumber\":23,\"state\":3}]}");
        ActivityController<ScdLiveController> controller = Robolectric.buildActivity(ScdLiveController.class,
                ScdLiveController.newIntent(RuntimeEnvironment.getApplication(), 40L)).setup();
        LeagueTestServer.await(() -> controller.get().isFinishing());
        ScheduleSettingActivity opened = Robolectric.buildActivity(ScheduleSettingActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().get();

        // 比赛设置 → the home team's tab → 添加球员 → 王飞
        LeagueTestServer.await(() -> {
            StartProgram.layout(opened, opened.getWindow().getDecorView());
            return tapText(opened.findViewById(R.id.magic_indicator), "猛虎");
        });
        opened.findViewById(R.id.add_player).performClick();
        Intent search = shadowOf(opened).getNextStartedActivity();
        AddPlayerAty adding = Robolectric.buildActivity(AddPlayerAty.class, search).setup().get();
        ((TextView) adding.findViewById(R.id.search_keyword_et)).setText("王飞");
        RecyclerView found = adding.findViewById(R.id.rv);
        LeagueTestServer.await(() -> {
            StartProgram.layout(adding, adding.getWindow().getDecorView());
            return found.getChildCount() > 0;
        });
        assertEquals("王飞_猛虎 (已退役)", ((TextView) found.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("12", api.request("/webapi/upload/player/team/gets.json").getRequestUrl().queryParameter("awayTeamId"));

        // the tap picks him; the set-up takes the pick as its 添加球员 result and its tab lists him
        found.getChildAt(0).performClick();
        assertTrue(adding.isFinishing());
        shadowOf(opened).receiveResult(search, shadowOf(adding).getResultCode(), shadowOf(adding).getResultIntent());
        LeagueTestServer.await(() -> {
            StartProgram.layout(opened, opened.getWindow().getDecorView());
            RecyclerView players = opened.presenter.homeTeamFragment.requireView().findViewById(R.id.lrv);
            players.scrollToPosition(players.getAdapter().getItemCount() - 1); // below the colours
            return StartProgram.visibleTexts(opened.presenter.homeTeamFragment.requireView()).contains("王飞");
        });
    }

    private static boolean tapText(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (android.view.View v = view; v != null; v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v.performClick();
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) if (tapText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void goingLiveFromTheSettingsChecksTheUsersIdentityFirst() {
        answerTheTeamMatch();
        api.answer("/webapi/schedulelive/idcard/status", "{\"state\":1}");
        ActivityController<ScdLiveController> controller = Robolectric.buildActivity(ScdLiveController.class,
                ScdLiveController.newIntent(RuntimeEnvironment.getApplication(), 40L)).setup();
        LeagueTestServer.await(() -> controller.get().isFinishing());
        ScheduleSettingActivity opened = Robolectric.buildActivity(ScheduleSettingActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        LeagueTestServer.await(() -> opened.findViewById(R.id.live_layout) != null);
        opened.findViewById(R.id.live_layout).performClick();

        assertEquals("token-7", api.request("/webapi/schedulelive/idcard/status").getRequestUrl().queryParameter("token"));
        assertEquals("40", api.request("/webapi/schedulelive/verify").getRequestUrl().queryParameter("sourceId"));
    }
}
