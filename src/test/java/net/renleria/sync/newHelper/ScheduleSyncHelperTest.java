package net.renleria.sync.newHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import net.renleria.biz.AccountBiz;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.Team;
import net.renleria.manager.DaoManager;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.HttpHelper;
import net.renleria.sync.interfaces.SyncListener;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job: locally created teams and schedules reach the server. The helpers choose what to send from
 * the dirty tables: a dirty row is uploaded and cleared on status 1, a clean row with a server id
 * is not sent again, anything else fails. A match's statistics upload reports one outcome.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleSyncHelperTest {

    private MockWebServer server;
    private final List<String> events = new ArrayList<>();

    private final SyncListener listener = new SyncListener() {
        @Override
        public void onSyncing() {
        }

        @Override
        public void onSyncSuccess(Long result) {
            events.add("success " + result);
        }

        @Override
        public void onSyncFail() {
            events.add("fail");
        }

        @Override
        public void onSyncBalance() {
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        HttpHelper.localServer = server.url("/").toString();
        DaoManager.instance = null;
        AccountBiz.init(RuntimeEnvironment.getApplication());
        MatchBiz.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        HttpHelper.localServer = null;
        server.shutdown();
    }

    private static String body(RecordedRequest request) throws Exception {
        return URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
    }

    @Test
    public void aDirtyScheduleIsSentWithTheTeamsServerIdsAndThenCleared() throws Exception {
        MatchBiz.teamDao.insert(new Team(1L, 501L, "Home", "H", "", ""));
        MatchBiz.teamDao.insert(new Team(2L, null, "Away", "A", "", ""));
        TeamSyncHelper.markDirtyRecord(2L);
        Schedule schedule = new Schedule();
        schedule.setScheduleId(7L);
        schedule.setHomeTeamId(1L);
        schedule.setAwayTeamId(2L);
        MatchBiz.scheduleDao.insert(schedule);
        ScheduleSyncHelper.markDirtyRecord(7L);

        server.enqueue(new MockResponse().setBody("{\"status\":1,\"message\":\"{\\\"localId\\\":2,\\\"serverId\\\":502}\"}"));
        server.enqueue(new MockResponse().setBody("{\"status\":1,\"message\":\"{\\\"localScheduleId\\\":7,\\\"serverScheduleId\\\":900}\"}"));
        ScheduleSyncHelper helper = new ScheduleSyncHelper(7L);
        helper.setSyncListener(listener);
        helper.uploadDirty();

        RecordedRequest team = server.takeRequest();
        assertEquals("/m/uploadTeam", team.getPath());
        String teamBody = body(team);
        assertTrue(teamBody, teamBody.contains("serverId=&") || teamBody.endsWith("serverId="));
        RecordedRequest upload = server.takeRequest();
        assertEquals("/m/uploadSchedule", upload.getPath());
        String sent = body(upload);
        assertTrue(sent, sent.contains("\"homeTeamId\":501") && sent.contains("\"awayTeamId\":502"));
        assertTrue(sent, sent.contains("\"statisticsType\":\"simple\""));
        assertEquals(List.of("success 900"), events);
        assertEquals(Long.valueOf(502L), MatchBiz.teamDao.load(2L).getServerTeamId());
        assertEquals(Long.valueOf(900L), MatchBiz.scheduleDao.load(7L).getServerScheduleId());

        // Nothing is dirty any more: no request, the known server id is reported.
        events.clear();
        assertTrue(new ScheduleSyncHelper(7L) {{ setSyncListener(listener); }}.uploadDirty());
        assertEquals(List.of("success 900"), events);
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void anAcceptedStatisticsUploadWithoutUserIdMapsReportsOnlySuccess() throws Exception {
        Schedule schedule = new Schedule();
        schedule.setScheduleId(8L);
        schedule.setHomeTeamId(1L);
        schedule.setAwayTeamId(2L);
        MatchBiz.scheduleDao.insert(schedule);

        server.enqueue(new MockResponse().setBody("{\"status\":1,\"message\":\"{\\\"serverScheduleId\\\":901}\"}"));
        ScheduleStatisticsUploader uploader = new ScheduleStatisticsUploader(8L, RuntimeEnvironment.getApplication());
        uploader.setSyncListener(listener);
        uploader.upload(true);

        assertEquals("/m/league/uploadScheduleTotal", server.takeRequest().getPath());
        assertEquals(List.of("success null"), events);
        assertEquals(Long.valueOf(901L), MatchBiz.scheduleDao.load(8L).getServerScheduleId());
        assertEquals("uploaded", MatchBiz.scheduleDao.load(8L).getLiveStatus());
    }

    @Test
    public void status0KeepsTheTeamDirtyAndACleanTeamWithoutServerIdFails() throws Exception {
        MatchBiz.teamDao.insert(new Team(3L, null, "Local", "L", "", ""));
        TeamSyncHelper.markDirtyRecord(3L);
        server.enqueue(new MockResponse().setBody("{\"status\":0,\"message\":\"\"}"));
        TeamSyncHelper helper = new TeamSyncHelper(3L, 1L, 1L);
        helper.setSyncListener(listener);
        helper.uploadDirty();
        assertEquals(List.of("fail"), events);
        assertNull(MatchBiz.teamDao.load(3L).getServerTeamId());
        assertEquals(1, MatchBiz.queryDirtyTeamLimt1(3L).get(0).getIsDirty().intValue());

        // A team never marked dirty and never uploaded has nothing to send and no server id.
        events.clear();
        MatchBiz.teamDao.insert(new Team(4L, null, "New", "N", "", ""));
        TeamSyncHelper clean = new TeamSyncHelper(4L, 1L, 1L);
        clean.setSyncListener(listener);
        assertFalse(clean.uploadDirty());
        assertEquals(List.of("fail"), events);
        assertEquals(1, server.getRequestCount());
    }
}
