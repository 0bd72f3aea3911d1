package net.renleria.simulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.renleria.R;
import net.renleria.StartProgram;
import net.renleria.biz.AccountBiz;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.live.biz.MatchBiz;
import net.renleria.manager.DaoManager;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.mvp.db.PlayerStatisticsDao;
import net.renleria.mvp.db.Schedule;
import net.renleria.teampage.TeamScheduleFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A team admin's upcoming games start with the simulation row; it opens the simulation set-up on its settings page. */
@RunWith(RobolectricTestRunner.class)
public class SimulationSettingActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theSimulationRowOpensTheSetUpOnItsSettingsPage() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-m");
        api.start().answer("/webapi/schedule/team/get/list.json", "{\"state\":1,\"object\":[]}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme_NoActionBar);
        TeamScheduleFragment page = TeamScheduleFragment.newInstance("11", true, false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        host.findViewById(R.id.id_tab1).performClick();
        RecyclerView games = host.findViewById(R.id.list);
        LeagueTestServer.await(() -> {
            StartProgram.layout(host, host.getWindow().getDecorView());
            return games.getChildCount() > 0;
        });
        assertTrue(api.request("/webapi/schedule/team/get/list.json").getBody().readUtf8().contains("teamId=11"));

        assertTrue("the simulation row is in sight", games.getChildAt(0).getHeight() > 0);
        View row = games.getChildAt(0).findViewById(R.id.schedule_layout);
        (row.getVisibility() == View.VISIBLE ? row : games.getChildAt(0).findViewById(R.id.after_schedule_ll)).performClick();
        LeagueTestServer.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SimulationSettingActivity.class.getName(), next.getComponent().getClassName());
        SimulationSettingActivity setUp = Robolectric.buildActivity(SimulationSettingActivity.class, next).setup().get();
        LeagueTestServer.await(() -> setUp.settingFragment.getView() != null && setUp.settingFragment.setRecyclerview.getChildCount() > 0);
        assertEquals(setUp.getString(R.string.tx_add_stuff), setUp.settingFragment.textView.getText().toString());
    }

    @Test
    public void leavingThePageBeforeTheSimulationIsWrittenOpensNothing() throws Exception {
        DaoManager.instance = null;
        MatchBiz.init(RuntimeEnvironment.getApplication());
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-m");
        api.start().answer("/webapi/schedule/team/get/list.json", "{\"state\":1,\"object\":[]}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme_NoActionBar);
        TeamScheduleFragment page = TeamScheduleFragment.newInstance("11", true, false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        host.findViewById(R.id.id_tab1).performClick();
        RecyclerView games = host.findViewById(R.id.list);
        LeagueTestServer.await(() -> {
            StartProgram.layout(host, host.getWindow().getDecorView());
            return games.getChildCount() > 0;
        });
        View row = games.getChildAt(0).findViewById(R.id.schedule_layout);
        (row.getVisibility() == View.VISIBLE ? row : games.getChildAt(0).findViewById(R.id.after_schedule_ll)).performClick();

        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        LeagueTestServer.await(() -> MatchBiz.playerStatisticsDao.queryBuilder()
                .where(PlayerStatisticsDao.Properties.ScheduleId.eq(Long.MAX_VALUE)).count() == 10);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void theAwayTeamWinningTheJumpBallStartsTheSimulatedGameAlone() {
        DaoManager.instance = null;
        MatchBiz.init(RuntimeEnvironment.getApplication());
        Schedule game = new Schedule();
        game.setScheduleId(Long.MAX_VALUE);
        game.setHomeTeamId(Long.MAX_VALUE);
        game.setAwayTeamId(Long.MAX_VALUE - 1);
        game.setHomeTeamName("Home");
        game.setAwayTeamName("Away");
        game.setHomeTeamColor("#4ba0e7");
        game.setAwayTeamColor("#ff0000");
        game.setNowPart(1);
        game.setNowTime(0);
        game.setLiveStatus("before");
        MatchBiz.scheduleDao.insert(game);
        Robolectric.buildActivity(SimpleLivingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SimpleLivingActivity.class).putExtra("scheduleId", Long.MAX_VALUE)).setup();

        ShadowDialog.getLatestDialog().findViewById(R.id.awayteam_jumped).performClick();

        List<LiveRecord> starts = MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.Action.eq("start")).list();
        assertEquals(1, starts.size());
        assertEquals(Long.MAX_VALUE - 1, (long) starts.get(0).getTeamId());
    }
}
