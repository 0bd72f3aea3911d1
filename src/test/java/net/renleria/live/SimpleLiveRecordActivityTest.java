package net.renleria.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.concurrent.TimeUnit;

import net.renleria.live.biz.MatchBiz;
import net.renleria.manager.DaoManager;
import net.renleria.live.db.LivingMessage;
import net.renleria.live.db.TeamStatistics;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.HttpHelper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job: the live record list of a simple-scored league match; deleting a record undoes it.
 * The application (App) opened the local database; the test fills one match in it.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleLiveRecordActivityTest {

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

    @Test
    public void deletingAMadeTwoTakesBackThePointsAndItsLiveMessage() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":1,\"message\":\"\"}"));
        Schedule schedule = new Schedule();
        schedule.setScheduleId(1L);
        schedule.setServerScheduleId(100L);
        schedule.setHomeTeamId(10L);
        schedule.setAwayTeamId(20L);
        schedule.setHomeTeamName("Home");
        schedule.setAwayTeamName("Away");
        schedule.setHomeTeamScore(2);
        schedule.setAwayTeamScore(0);
        schedule.setLiveStatus("on");
        MatchBiz.scheduleDao.insert(schedule);
        TeamStatistics home = new TeamStatistics(null, 1L, 1L, 1L, 1L, "", 10L, "Home", 20L, "Away", null,
                2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 1, 0, null, 0, 0, null, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "");
        MatchBiz.teamStatisticsDao.insert(home);
        PlayerStatistics player = new PlayerStatistics(null, 1L, 1L, 1L, 1L, 10L, "Home", 20L, "Away", 5L, "Li", 8, "",
                2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 1, 0, null, 0, 0, null, 0, true, true, "", 0L, "");
        MatchBiz.playerStatisticsDao.insert(player);
        LiveRecord record = new LiveRecord(null, 1L, 1, 30, 5L, "Li", 8, 10L, "Home", "y");
        MatchBiz.liveRecordDao.insert(record);
        MatchBiz.livingMessageDao.insert(new LivingMessage(null, "Li 2", 100L, "01:30", 2, 0, "on", "Home",
                record.getId().toString(), 77L, true));

        SimpleLiveRecordActivity activity = Robolectric.buildActivity(SimpleLiveRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SimpleLiveRecordActivity.class).putExtra("scheduleId", 1L))
                .setup().get();
        assertEquals(1, activity.recordContainer.getAdapter().getCount());

        activity.deleteRun.init(record.getId().intValue());
        activity.deleteRun.run();

        assertNull(MatchBiz.liveRecordDao.load(record.getId()));
        // Read back from the database, not from the session's cache.
        DaoManager.getInstance().getDaoSession(RuntimeEnvironment.getApplication()).clear();
        TeamStatistics homeAfter = MatchBiz.queryTeamStatistics(1L, 10L);
        assertEquals(0, (int) homeAfter.getScore());
        assertEquals(0, (int) homeAfter.getY());
        PlayerStatistics playerAfter = MatchBiz.playerStatisticsDao.load(player.getPlayerStatisticsId());
        assertEquals(0, (int) playerAfter.getScore());
        assertEquals(0, (int) playerAfter.getY());
        assertEquals(0, (int) MatchBiz.queryScheduleById(1L).getHomeTeamScore());
        assertNull(MatchBiz.getLivingMessageByRecordId(record.getId()));

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/webapi/upload/livemessage/delete.json", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("messageId=77"));
        assertTrue(body, body.contains("scheduleId=100"));
    }
}
