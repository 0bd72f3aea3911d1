package net.renleria.messageManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import net.renleria.StartProgram;

import org.robolectric.RuntimeEnvironment;

import net.renleria.biz.AccountBiz;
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

/**
 * League messages: the message centre opens the league list, which asks for the league scope and
 * lists every message, an unknown action kept as an unknown message.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionMessageActivityTest {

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
    public void leagueMessagesAreRequestedForTheLeagueScopeAndListed() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"object\":["
                + "{\"messageId\":1,\"actionId\":2,\"title\":\"球队申请加入联赛\",\"body\":\"城市队申请加入\",\"createTime\":\"2024-05-01 10:00:00\"},"
                + "{\"messageId\":2,\"actionId\":999,\"title\":\"其他消息\",\"body\":\"\",\"createTime\":\"2024-05-02 10:00:00\"}]}"));
        Context context = RuntimeEnvironment.getApplication();
        ActionMessageActivity activity = Robolectric.buildActivity(ActionMessageActivity.class,
                ActionMessageActivity.newIntent(context, ActionMessageActivity.LEAGUE_TYPE)).setup().get();
        for (int i = 0; i < 250 && activity.messages.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, activity.messages.size());
        assertTrue(activity.messages.get(1) instanceof net.renleria.message.actionmessage.impl.UnknownActionMessage);
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath(), request.getPath().startsWith("/webapi/app/playermessage/list.json")
                && request.getPath().contains("scope=1"));
    }

    @Test
    public void theNextPageIsAskedOnceWhenTheUserScrollsToTheEnd() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"object\":["
                + "{\"messageId\":1,\"actionId\":999,\"title\":\"其他消息\",\"body\":\"\",\"createTime\":\"2024-05-02 10:00:00\"}]}"));
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"object\":[]}"));
        ActionMessageActivity activity = Robolectric.buildActivity(ActionMessageActivity.class,
                ActionMessageActivity.newIntent(RuntimeEnvironment.getApplication(), ActionMessageActivity.LEAGUE_TYPE)).setup().get();
        for (int i = 0; i < 250 && activity.messages.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the list, laid out again and again at its end, asks for nothing more
        for (int i = 0; i < 5; i++) {
            StartProgram.layout(activity, activity.getWindow().getDecorView());
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, server.getRequestCount());

        // the user drags the list up by its row and lets go at its end
        float y = activity.mListView.getChildAt(0).getBottom() - 1;
        long now = SystemClock.uptimeMillis();
        activity.mListView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, y, 0));
        activity.mListView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, y - 100, 0));
        activity.mListView.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, y - 100, 0));
        for (int i = 0; i < 20; i++) {
            StartProgram.layout(activity, activity.getWindow().getDecorView());
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, server.getRequestCount());
        server.takeRequest();
        assertTrue(server.takeRequest().getPath().contains("offset=1"));
    }
}
