package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import net.renleria.live.ScheduleSettingActivity;
import net.renleria.live.biz.MatchBiz;
import net.renleria.manager.DaoManager;
import net.renleria.live.db.TeamStatistics;
import net.renleria.live.model.MatchRules;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.PlayerStatisticsDao;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.HttpHelper;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job: the simple scoring panel of a league match under way: the chosen player's made two and a
 * foul go to the player, the team, the match score and the live records. 3VS3 counts a basket as 1.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleLivingActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        HttpHelper.localServer = server.url("/").toString();
        // A fresh database for each test: the DAO holder is static.
        DaoManager.instance = null;
        MatchBiz.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        HttpHelper.localServer = null;
        server.shutdown();
    }

    private PlayerStatistics startMatch(String format) {
        ScheduleSettingActivity.matchrules = new MatchRules(format);
        PlayerStatistics player = new PlayerStatistics(null, 1L, 1L, 1L, 4L, 10L, "Home", 20L, "Away", 5L, "Li", 8, "",
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 0, 0, null, 0, 0, null, 0, true, true, "", 0L, "");
        MatchBiz.playerStatisticsDao.insert(player);
        Schedule schedule = new Schedule();
        schedule.setScheduleId(4L);
        schedule.setServerScheduleId(400L);
        schedule.setLeagueId(1L);
        schedule.setHomeTeamId(10L);
        schedule.setAwayTeamId(20L);
        schedule.setHomeTeamName("Home");
        schedule.setAwayTeamName("Away");
        schedule.setHomeTeamColor("blue");
        schedule.setAwayTeamColor("red");
        schedule.setHomeTeamScore(0);
        schedule.setAwayTeamScore(0);
        schedule.setNowPart(1);
        schedule.setNowTime(0);
        schedule.setLiveStatus("on");
        MatchBiz.scheduleDao.insert(schedule);
        MatchBiz.teamStatisticsDao.insert(new TeamStatistics(null, 1L, 1L, 1L, 4L, "", 10L, "Home", 20L, "Away", null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 0, 0, null, 0, 0, null, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, ""));
        return player;
    }

    @Test
    public void aMadeTwoAndAFoulOfTheChosenPlayerAreCounted() {
        PlayerStatistics player = startMatch("5VS5");
        SimpleLivingActivity activity = Robolectric.buildActivity(SimpleLivingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SimpleLivingActivity.class).putExtra("scheduleId", 4L))
                .setup().get();

        int row = player.getPlayerStatisticsId().intValue();
        activity.findViewById(row).performClick();
        activity.findViewById(R.id.bt_action_y).performClick();
        activity.findViewById(row).performClick();
        activity.findViewById(R.id.bt_action_p).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_score_home)).getText().toString());
        // Read back from the database, not from the session's cache.
        DaoManager.getInstance().getDaoSession(RuntimeEnvironment.getApplication()).clear();
        PlayerStatistics after = MatchBiz.playerStatisticsDao.load(player.getPlayerStatisticsId());
        assertEquals(2, (int) after.getScore());
        assertEquals(1, (int) after.getY());
        assertEquals(1, (int) after.getP());
        TeamStatistics team = MatchBiz.queryTeamStatistics(4L, 10L);
        assertEquals(2, (int) team.getScore());
        assertEquals(1, (int) team.getP());
        assertEquals(2, (int) MatchBiz.queryScheduleById(4L).getHomeTeamScore());
        List<LiveRecord> records = MatchBiz.liveRecordDao.queryBuilder()
                .where(LiveRecordDao.Properties.ScheduleId.eq(4L)).orderAsc(LiveRecordDao.Properties.Id).list();
        assertEquals(2, records.size());
        assertEquals("y", records.get(0).getAction());
        assertEquals("p", records.get(1).getAction());
        assertEquals(5L, (long) records.get(1).getUserId());
    }

    @Test
    public void aBasketIsOnePointIn3Vs3() {
        PlayerStatistics player = startMatch("3VS3");
        SimpleLivingActivity activity = Robolectric.buildActivity(SimpleLivingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SimpleLivingActivity.class).putExtra("scheduleId", 4L))
                .setup().get();

        activity.findViewById(player.getPlayerStatisticsId().intValue()).performClick();
        activity.findViewById(R.id.bt_action_y).performClick();

        // Read back from the database, not from the session's cache.
        DaoManager.getInstance().getDaoSession(RuntimeEnvironment.getApplication()).clear();
        assertEquals(1, (int) MatchBiz.playerStatisticsDao.load(player.getPlayerStatisticsId()).getScore());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_score_home)).getText().toString());
    }

    @Test
    public void undoingAMadeTwoLowersTheStoredMatchScore() {
        PlayerStatistics player = startMatch("5VS5");
        SimpleLivingActivity activity = Robolectric.buildActivity(SimpleLivingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SimpleLivingActivity.class).putExtra("scheduleId", 4L))
                .setup().get();

        activity.findViewById(player.getPlayerStatisticsId().intValue()).performClick();
        activity.findViewById(R.id.bt_action_y).performClick();
        activity.findViewById(R.id.bt_last_record_delete).performClick();

        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_score_home)).getText().toString());
        // Read back from the database, not from the session's cache.
        DaoManager.getInstance().getDaoSession(RuntimeEnvironment.getApplication()).clear();
        assertEquals(0, (int) MatchBiz.queryScheduleById(4L).getHomeTeamScore());
    }

    @Test
    public void aVolumeKeyLeavesTheScoringScreenOpen() {
        startMatch("5VS5");
        SimpleLivingActivity activity = Robolectric.buildActivity(SimpleLivingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SimpleLivingActivity.class).putExtra("scheduleId", 4L))
                .setup().get();

        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));

        assertFalse(activity.isFinishing());
    }

    @Test
    public void theHomeNewPlayerDialogOutlivesARotationAndStillAddsToTheHomeTeam() {
        startMatch("5VS5");
        // The match settings screen lies below the scoring panel and is told of added players.
        ScheduleSettingActivity.handle = Robolectric.buildActivity(ScheduleSettingActivity.class).get();
        ActivityController<SimpleLivingActivity> controller = Robolectric.buildActivity(SimpleLivingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SimpleLivingActivity.class).putExtra("scheduleId", 4L))
                .setup();
        controller.get().findViewById(R.id.btn_add_new_home_player).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) controller.get().getFragmentManager()
                .findFragmentByTag("homeNew")).getDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Sun");
        ((EditText) dialog.findViewById(R.id.et_number)).setText("12");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ScheduleSettingActivity.handle = null;

        assertEquals(1, MatchBiz.playerStatisticsDao.queryBuilder().where(
                PlayerStatisticsDao.Properties.PlayerName.eq("Sun"),
                PlayerStatisticsDao.Properties.TeamId.eq(10L)).count());
    }
}
