package net.renleria.chinaSportLive.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The camera room's watermark: once live, it polls the match's latest text-live message and keeps its id. */
@RunWith(RobolectricTestRunner.class)
public class WaterMarkPollTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start();
    }

    @After
    public void tearDown() throws Exception {
        LiveForScheduleHelper.cancelWaterMarkTask();
        api.stop();
    }

    @Test
    public void theLatestMessageOfTheMatchIsPolled() {
        api.answer("/webapi/schedule/live/latest.json", "{\"state\":1,\"object\":{\"lastLiveRecordId\":4,\"message\":\"3分命中\",\"homeTeamScore\":12,\"awayTeamScore\":10,\"part\":1}}");
        Schedule schedule = new Schedule();
        schedule.setScheduleId(28001L);
        schedule.setHomeTeamName("江畔飞鹰");
        schedule.setAwayTeamName("城南猛虎");

        LiveForScheduleHelper.startWaterMarkTask(schedule, "城南联赛");
        // the first poll comes a second after the room goes live
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        LeagueTestServer.await(() -> SharedPreferencesUtil.getInt("water_live_message") == 4);
        assertEquals("/webapi/schedule/live/latest.json?scheduleId=28001", api.request("/webapi/schedule/live/latest.json").getPath());
    }
}
