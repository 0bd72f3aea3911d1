package net.renleria.account.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import net.renleria.account.event.UserAttentionEntry;
import net.renleria.biz.AccountBiz;
import net.renleria.network.service.HttpHelper;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A user's follow list: the competitions tab asks for that user's followed competitions and lists them. */
@RunWith(RobolectricTestRunner.class)
public class FollowActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        server = new MockWebServer();
        server.start();
        HttpHelper.localServer = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        HttpHelper.localServer = null;
        server.shutdown();
    }

    @Test
    public void followedCompetitionsOfTheUserAreListed() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"records\":["
                + "{\"userId\":5,\"userName\":\"城市联赛\",\"userType\":\"COMPETITION\",\"added\":true},"
                + "{\"userId\":6,\"userName\":\"校园杯\",\"userType\":\"COMPETITION\",\"added\":true}]}}"));
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, FollowActivity.class).putExtra("userId", 42L);
        FollowActivity activity = Robolectric.buildActivity(FollowActivity.class, intent).setup().get();

        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) activity.mCompRecyclerView.getAdapter();
        for (int i = 0; i < 250 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, adapter.getData().size());
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath(), request.getPath().startsWith("/appapi/user/attentionList?page=1&pageSize=10"));
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("\"userId\":42") && body.contains("\"userType\":\"COMPETITION\""));
    }

    @Test
    public void aLateAnswerForTheTabLeftStaysOutOfTheTabShown() throws Exception {
        CountDownLatch competitionsAnswer = new CountDownLatch(1);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getBody().clone().readUtf8().contains("\"userType\":\"COMPETITION\"")) {
                    competitionsAnswer.await(15, TimeUnit.SECONDS);
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"records\":["
                            + "{\"userId\":5,\"userName\":\"城市联赛\",\"userType\":\"COMPETITION\",\"added\":true}]}}");
                }
                return new MockResponse().setBody("{\"code\":200,\"data\":{\"records\":["
                        + "{\"userId\":8,\"userName\":\"飞虎队\",\"userType\":\"BASKETBALL_TEAM\",\"added\":true}]}}");
            }
        });
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, FollowActivity.class).putExtra("userId", 42L);
        FollowActivity activity = Robolectric.buildActivity(FollowActivity.class, intent).setup().get();
        server.takeRequest();

        activity.mRelTabTeam.performClick();
        BaseQuickAdapter<?, ?> teams = (BaseQuickAdapter<?, ?>) activity.mTeamRecyclerView.getAdapter();
        for (int i = 0; i < 250 && teams.getData().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        competitionsAnswer.countDown();
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, teams.getData().size());
        assertEquals(8L, ((UserAttentionEntry) teams.getData().get(0)).getUserId());
    }
}
