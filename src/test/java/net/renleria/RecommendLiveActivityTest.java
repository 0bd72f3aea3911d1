package net.renleria;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.renleria.leaguepage.LeagueTestServer;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The selected lives: the live labels the screen asks for when it opens. */
@RunWith(RobolectricTestRunner.class)
public class RecommendLiveActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void labelsThatArriveAfterTheScreenClosedBuildNoPages() throws Exception {
        api.answer("/appapi/liveLabel/list", "{\"code\":200,\"data\":[{\"id\":3,\"label\":\"篮球\"}]}");
        // the labels are answered only once the user has left the screen
        CountDownLatch left = new CountDownLatch(1);
        Dispatcher answers = api.server.getDispatcher();
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                left.await(15, TimeUnit.SECONDS);
                return answers.dispatch(request);
            }
        });
        ActivityController<RecommendLiveActivity> controller = Robolectric.buildActivity(RecommendLiveActivity.class).setup();
        RecommendLiveActivity screen = controller.get();

        controller.pause().stop().destroy();
        left.countDown();
        api.request("/appapi/liveLabel/list");
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertNull(screen.mViewPager.getAdapter());
        assertNull(screen.mMagicIndicator.getNavigator());
    }
}
