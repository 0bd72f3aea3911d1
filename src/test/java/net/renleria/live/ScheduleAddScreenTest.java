package net.renleria.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import net.renleria.R;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.Season;
import net.renleria.live.db.SeasonTeam;
import net.renleria.live.db.Stage;
import net.renleria.live.db.Team;
import net.renleria.manager.DaoManager;
import net.renleria.mvp.db.Schedule;
import net.renleria.sync.newHelper.ScheduleSyncHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job: a league admin creates a match on the league's schedule: the form starts with the season's
 * first two teams, and 创建 stores the match and uploads it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleAddScreenTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    /** A fresh database with league 7's season 8, its stage 9 and teams 10 and 20. */
    private static void league() {
        DaoManager.instance = null;
        MatchBiz.init(RuntimeEnvironment.getApplication());
        MatchBiz.seasonDao.insert(new Season(8L, 7L, "2026", "", "active", ""));
        Stage stage = new Stage(9L);
        stage.setSeasonId(8L);
        stage.setStageName("Regular");
        MatchBiz.stageDao.insert(stage);
        for (long teamId : new long[]{10L, 20L}) {
            SeasonTeam seasonTeam = new SeasonTeam(teamId);
            seasonTeam.setSeasonId(8L);
            seasonTeam.setTeamId(teamId);
            seasonTeam.setSeasonTeamName("Team " + teamId);
            MatchBiz.seasonTeamDao.insert(seasonTeam);
        }
    }

    private static AddScheduleAty openForm() {
        AddScheduleAty form = Robolectric.buildActivity(AddScheduleAty.class,
                new Intent(RuntimeEnvironment.getApplication(), AddScheduleAty.class)
                        .putExtra("leagueId", 7L).putExtra("seasonId", 8L).putExtra("stageId", 9L))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    @Test
    public void anUploadedMatchClosesTheForm() throws Exception {
        api.start().answer("/m/uploadSchedule",
                "{\"status\":1,\"message\":\"{\\\"localScheduleId\\\":-1,\\\"serverScheduleId\\\":55}\"}");
        league();
        // both teams are already on the server
        MatchBiz.teamDao.insert(new Team(10L, 110L, "Team 10", "", "", ""));
        MatchBiz.teamDao.insert(new Team(20L, 120L, "Team 20", "", "", ""));
        AddScheduleAty form = openForm();

        form.findViewById(R.id.save_btn).performClick();

        assertTrue(api.request("/m/uploadSchedule").getBody().readUtf8().contains("dirtySchedule"));
        assertEquals(55L, (long) MatchBiz.scheduleDao.load(-1L).getServerScheduleId());
        assertTrue(form.isFinishing());
    }

    @Test
    public void aFailedUploadKeepsTheMatchesMadeOfflineBefore() throws Exception {
        api.start();
        league();
        // a match made offline earlier, still waiting for its upload
        Schedule offline = new Schedule(-1L);
        offline.setLeagueId(7L);
        MatchBiz.scheduleDao.insert(offline);
        ScheduleSyncHelper.markDirtyRecord(-1L);
        // the teams were never stored on this device, so their upload step fails
        AddScheduleAty form = openForm();

        form.findViewById(R.id.save_btn).performClick();

        assertNotNull(MatchBiz.scheduleDao.load(-1L));
        assertEquals(1, MatchBiz.queryDirtyScheduleLimt1(-1L).size());
    }
}
