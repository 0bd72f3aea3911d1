package net.renleria.network.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import net.renleria.model.LeagueScheduleEntry;
import net.renleria.network.Obs;
import net.renleria.network.error.BadResponseError;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

/**
 * The API layer as the services build it: HttpHelper's proxies sent to a local server through its
 * host setting, and the response envelopes' success and error branches as Obs unwraps them.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        HttpHelper.localServer = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        HttpHelper.localServer = null;
        server.shutdown();
    }

    private static <T> Throwable errorOf(Observable<T> observable) {
        try {
            observable.toBlocking().single();
        } catch (RuntimeException e) {
            return e.getCause() != null ? e.getCause() : e;
        }
        fail("expected an error");
        return null;
    }

    @Test
    public void apiHostGoesToTheLocalServerAndCode200GivesTheData() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":[{},{}],\"msg\":\"ok\"}"));

        List<LeagueScheduleEntry> entries = Obs.dataOrErrOnIORestCode(
                ActivityService.activityApi.getLeagueScheduleEntry("11", "2", "dev")).toBlocking().single();

        assertEquals(2, entries.size());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/appapi/activity/league/schedule/entry", request.getPath());
        assertEquals("gateway.example", request.getHeader("X-Forwarded-Host"));
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("leagueId=11") && body.contains("plateform=2") && body.contains("scheduleId=dev"));
    }

    @Test
    public void restCodeErrorsCarryTheServersCodeAndText() {
        server.enqueue(new MockResponse().setBody("{\"code\":40113,\"msg\":\"too many players\"}"));
        Throwable error = errorOf(Obs.dataOrErrOnIORestCode(ActivityService.activityApi.getLeagueScheduleEntry("11", "2", "dev")));
        assertTrue(error instanceof BadResponseError);
        assertEquals(40113, ((BadResponseError) error).getStatus());
        assertEquals("too many players", error.getMessage());

        // A list call also fails on 200 when the data is missing.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"empty\"}"));
        error = errorOf(Obs.listDataOrErrOnIORestCode(ActivityService.activityApi.getLeagueScheduleEntry("11", "2", "dev")));
        assertEquals(200, ((BadResponseError) error).getStatus());
    }

    @Test
    public void restResponseSucceedsOnlyOnState1() {
        IWorkerService api = HttpHelper.createService(IWorkerService.class);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "p.png",
                RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}));

        server.enqueue(new MockResponse().setBody("{\"state\":1,\"object\":\"icon/9.png\"}"));
        assertEquals("icon/9.png", Obs.dataOrErrOnIO(api.uploadScheduleWorkerPortrait("tk", 9L, part)).toBlocking().single());

        server.enqueue(new MockResponse().setBody("{\"state\":0,\"message\":\"no right\"}"));
        Throwable error = errorOf(Obs.dataOrErrOnIO(api.uploadScheduleWorkerPortrait("tk", 9L, part)));
        assertEquals(0, ((BadResponseError) error).getStatus());
        assertEquals("no right", error.getMessage());
    }
}
