package net.renleria.live;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import net.renleria.R;
import net.renleria.biz.Biz;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.Cache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Adding staff to a match from the scoring screens: the season's staff are suggested. */
@RunWith(RobolectricTestRunner.class)
public class AddEngineAtyTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start();
        Biz.initBiz(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void pickingStaffForAMatchNotYetSyncedSaysSo() {
        api.answer("/m/queryLeagueEngine", "{\"status\":1,\"message\":\"[{\\\"engineId\\\":28204,\\\"userId\\\":28204,\\\"userName\\\":\\\"李强\\\"}]\"}");
        Schedule schedule = new Schedule();
        schedule.setScheduleId(-3L);
        schedule.setLeagueId(1L);
        schedule.setSeasonId(1001L);
        Cache.cacheSchedule(schedule);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEngineAty.class).putExtra("scheduleId", -3L);
        AddEngineAty screen = Robolectric.buildActivity(AddEngineAty.class, intent).setup().get();
        LeagueTestServer.await(() -> screen.engineList.getAdapter() != null && screen.engineList.getAdapter().getCount() == 1);

        screen.engineList.performItemClick(null, 0, 0);

        assertEquals(screen.getString(R.string.hint_add_stuff_fail_because_schedule_is_out_of_sync), ShadowToast.getTextOfLatestToast());
    }
}
