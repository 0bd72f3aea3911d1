package net.renleria.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import net.renleria.R;
import net.renleria.StartProgram;
import net.renleria.live.biz.MatchBiz;
import net.renleria.manager.DaoManager;
import net.renleria.live.db.League;
import net.renleria.live.db.SeasonTeamPlayer;
import net.renleria.mvp.db.Schedule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Job: setting up a league match before scoring it: the teams' active season players make the
 * match's player rows, the league's format sets the points, and the start button opens the
 * scoring panel of the match's statistics type.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleSettingActivityTest {

    @Test
    public void activeSeasonPlayersBecomeTheMatchRowsAndStartOpensTheSimplePanel() {
        // A fresh database for each test: the DAO holder is static.
        DaoManager.instance = null;
        MatchBiz.init(RuntimeEnvironment.getApplication());
        League league = new League(7L);
        league.setLeagueFormat("3VS3");
        MatchBiz.leagueDao.insert(league);
        Schedule schedule = new Schedule();
        schedule.setScheduleId(3L);
        schedule.setLeagueId(7L);
        schedule.setSeasonId(8L);
        schedule.setHomeTeamId(10L);
        schedule.setAwayTeamId(20L);
        schedule.setHomeTeamName("Home");
        schedule.setAwayTeamName("Away");
        schedule.setStatisticsType("simple");
        MatchBiz.scheduleDao.insert(schedule);
        MatchBiz.seasonTeamPlayerDao.insert(new SeasonTeamPlayer(1L, 5L, 10L, 8L, "Li", "active", 8, "", null, false, "", 0, null, null));
        MatchBiz.seasonTeamPlayerDao.insert(new SeasonTeamPlayer(2L, 6L, 10L, 8L, "Wang", "retired", 9, "", null, false, "", 0, null, null));
        MatchBiz.seasonTeamPlayerDao.insert(new SeasonTeamPlayer(3L, 7L, 20L, 8L, "Zhao", "active", 4, "", null, false, "", 0, null, null));

        ScheduleSettingActivity activity = Robolectric.buildActivity(ScheduleSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScheduleSettingActivity.class).putExtra("scheduleId", 3L))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ListView homePlayers = activity.findViewById(R.id.container).findViewById(R.id.list);
        assertEquals(1, homePlayers.getAdapter().getCount());
        assertNotNull(MatchBiz.queryPlayerStatistics(3L, 20L, 7L));
        assertEquals(1, ScheduleSettingActivity.matchrules.fieldgoal);

        activity.findViewById(R.id.start_live).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(net.renleria.SimpleLivingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3L, started.getLongExtra("scheduleId", 0));
    }

    @Test
    public void aStarterTakenOffCourtIsNoLongerTickedAsStarter() {
        View row = homePlayerRow();
        CheckBox starter = row.findViewById(R.id.cb_is_first);
        starter.performClick();
        row.findViewById(R.id.is_play).performClick();

        assertFalse(starter.isChecked());
        assertFalse(MatchBiz.queryPlayerStatistics(3L, 10L, 5L).getIsFirst());
    }

    @Test
    public void aPlayerPutBackOnCourtHasAnEditableName() {
        View row = homePlayerRow();
        CheckBox onCourt = row.findViewById(R.id.is_play);
        if (!onCourt.isChecked()) {
            onCourt.performClick();
        }
        onCourt.performClick();
        onCourt.performClick();

        assertTrue(row.findViewById(R.id.et_player_name).isEnabled());
    }

    /** The match screen of the first test's league, laid out: the row of the home team's one active player. */
    private static View homePlayerRow() {
        DaoManager.instance = null;
        MatchBiz.init(RuntimeEnvironment.getApplication());
        League league = new League(7L);
        league.setLeagueFormat("3VS3");
        MatchBiz.leagueDao.insert(league);
        Schedule schedule = new Schedule();
        schedule.setScheduleId(3L);
        schedule.setLeagueId(7L);
        schedule.setSeasonId(8L);
        schedule.setHomeTeamId(10L);
        schedule.setAwayTeamId(20L);
        schedule.setHomeTeamName("Home");
        schedule.setAwayTeamName("Away");
        schedule.setStatisticsType("simple");
        MatchBiz.scheduleDao.insert(schedule);
        MatchBiz.seasonTeamPlayerDao.insert(new SeasonTeamPlayer(1L, 5L, 10L, 8L, "Li", "active", 8, "", null, false, "", 0, null, null));
        ScheduleSettingActivity activity = Robolectric.buildActivity(ScheduleSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScheduleSettingActivity.class).putExtra("scheduleId", 3L))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StartProgram.layout(activity, activity.getWindow().getDecorView());
        ListView homePlayers = activity.findViewById(R.id.container).findViewById(R.id.list);
        return homePlayers.getChildAt(0);
    }

    @Test
    public void aStylePickedOnTheSettingTabShowsInItsRow() {
        DaoManager.instance = null;
        MatchBiz.init(RuntimeEnvironment.getApplication());
        Schedule schedule = new Schedule();
        schedule.setScheduleId(3L);
        schedule.setLeagueId(7L);
        schedule.setSeasonId(8L);
        schedule.setHomeTeamId(10L);
        schedule.setAwayTeamId(20L);
        schedule.setHomeTeamName("Home");
        schedule.setAwayTeamName("Away");
        schedule.setMatchTime("2026-05-07 19:30:00");
        schedule.setStatisticsType("detail");
        MatchBiz.scheduleDao.insert(schedule);
        ScheduleSettingActivity activity = Robolectric.buildActivity(ScheduleSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScheduleSettingActivity.class).putExtra("scheduleId", 3L))
                .setup().get();
        activity.findViewById(R.id.tab_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView settings = activity.findViewById(R.id.container).findViewById(android.R.id.list);

        settings.performItemClick(null, 3, 3);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        assertEquals(activity.getString(R.string.standard_version), settings.getAdapter().getItem(3));
    }
}
