package net.renleria.schedulelive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import java.util.List;

import net.renleria.StartProgram;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.ScheduleWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Staff for a league schedule, opened as the schedule settings open it: the season's workers are listed and the chosen one is
 * handed back; back before any worker has loaded hands nothing back.
 */
@RunWith(RobolectricTestRunner.class)
public class AddWorkerAtyTest {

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
    public void theChosenWorkerIsHandedBack() {
        api.answer("/webapi/worker/season/list.json", "{\"state\":1,\"object\":[{\"userId\":21,\"userName\":\"裁判甲\"},{\"userId\":22,\"userName\":\"记录员乙\"}]}");
        Schedule schedule = new Schedule();
        schedule.setScheduleId(11L);
        schedule.setSeasonId(2L);
        Daos.scd.insertOrReplace(schedule);
        AddWorkerAty activity = Robolectric.buildActivity(AddWorkerAty.class,
                AddWorkerAty.newIntent(RuntimeEnvironment.getApplication(), 11L)).setup().get();

        LeagueTestServer.await(() -> activity.workerFragment.allWorkers.size() == 2);
        StartProgram.layout(activity, activity.getWindow().getDecorView());
        List<String> texts = StartProgram.visibleTexts(activity.workerFragment.mRecyclerView);
        assertTrue(texts.toString(), texts.contains("裁判甲") && texts.contains("记录员乙"));
        assertTrue(api.request("/webapi/worker/season/list.json").getPath().contains("seasonId=2"));

        View second = activity.workerFragment.mRecyclerView.getChildAt(1);
        second.performClick();
        activity.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<ScheduleWorker> chosen = (List<ScheduleWorker>) shadowOf(activity).getResultIntent().getSerializableExtra(AddWorkerAty.RESULT_SCD_WORKER);
        assertEquals(1, chosen.size());
        assertEquals(22L, (long) chosen.get(0).getUserId());
        assertEquals(11L, (long) chosen.get(0).getScheduleId());
    }

    @Test
    public void backBeforeTheWorkersLoadHandsNothingBack() {
        Schedule schedule = new Schedule();
        schedule.setScheduleId(12L);
        schedule.setSeasonId(2L);
        Daos.scd.insertOrReplace(schedule);
        AddWorkerAty activity = Robolectric.buildActivity(AddWorkerAty.class,
                AddWorkerAty.newIntent(RuntimeEnvironment.getApplication(), 12L)).setup().get();
        api.request("/webapi/worker/season/list.json");

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
