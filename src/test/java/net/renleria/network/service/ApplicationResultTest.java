package net.renleria.network.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import net.renleria.message.error.ApplicationHandledExcetion;
import net.renleria.message.error.PlayerCountLimitException;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.pojo.TeamInfo;
import net.renleria.network.response.Nothing;
import net.renleria.network.response.RESTResponse;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * The application answers (team joins league, player joins team): state 1 succeeds, 40113/40115
 * carry the player limit, the handled states and every other state are errors of their own kind.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationResultTest {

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

    /** Runs an observable that ends on the main thread, as the screens do. */
    private static <T> TestSubscriber<T> run(Observable<T> observable) throws InterruptedException {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        for (int i = 0; i < 500 && subscriber.getOnErrorEvents().isEmpty() && subscriber.getCompletions() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return subscriber;
    }

    @Test
    public void teamApplicationToALeagueReportsThePlayerLimit() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":40115,\"object\":\"7\"}"));
        TestSubscriber<Nothing> limited = run(LeagueService.getInstance().applyLeagueRecruit(11L, 22L, new TeamInfo()));
        Throwable error = limited.getOnErrorEvents().get(0);
        assertTrue(error instanceof PlayerCountLimitException);
        assertEquals(7, ((PlayerCountLimitException) error).getLimit());
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath(), request.getPath().startsWith("/webapi/app/playermessage/teamapplytojoinleague/apply.do.json"));
        assertTrue(request.getPath(), request.getPath().contains("leagueId=11") && request.getPath().contains("teamId=22"));

        server.enqueue(new MockResponse().setBody("{\"state\":1}"));
        TestSubscriber<Nothing> accepted = run(LeagueService.getInstance().applyLeagueRecruit(11L, 22L, new TeamInfo()));
        accepted.assertNoErrors();
        assertEquals(1, accepted.getOnNextEvents().size());
    }

    private static Throwable mapped(int state, Object object) {
        RESTResponse<Object> response = new RESTResponse<>();
        response.setState(state);
        response.setObject(object);
        TestSubscriber<Nothing> subscriber = new TestSubscriber<>();
        MessageService.nothingResultMapper.call(response).subscribe(subscriber);
        return subscriber.getOnErrorEvents().isEmpty() ? null : subscriber.getOnErrorEvents().get(0);
    }

    @Test
    public void applicationStatesMapToTheirErrors() {
        assertEquals(null, mapped(1, null));
        assertEquals(12, ((PlayerCountLimitException) mapped(40113, 12)).getLimit());
        // No readable count: the limit is still reported, as -1.
        assertEquals(-1, ((PlayerCountLimitException) mapped(40115, null)).getLimit());
        assertEquals(1, ((ApplicationHandledExcetion) mapped(41000, null)).getHandleResult());
        assertEquals(2, ((ApplicationHandledExcetion) mapped(41001, null)).getHandleResult());
        Throwable other = mapped(0, null);
        assertEquals(BadResponseError.class, other.getClass());
        assertEquals(0, ((BadResponseError) other).getStatus());
    }
}
