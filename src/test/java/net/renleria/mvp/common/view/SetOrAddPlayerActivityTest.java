package net.renleria.mvp.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import net.renleria.R;
import net.renleria.network.service.HttpHelper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding a member to a team, as the team's menu opens it: the name and jersey number are checked
 * before the player is sent to the server; a member's settings, as the member list opens them, are
 * shown from the server and saved with the new number.
 */
@RunWith(RobolectricTestRunner.class)
public class SetOrAddPlayerActivityTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws IOException {
        server.start();
        HttpHelper.localServer = server.url("/").toString();
    }

    @After
    public void tearDown() throws IOException {
        HttpHelper.localServer = null;
        server.shutdown();
    }

    /** Taps past the screen's one-second double-tap guard. */
    private static void tap(android.view.View view) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1001);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNamedPlayerWithANumberIsAddedToTheTeam() throws InterruptedException {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":1}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetOrAddPlayerActivity.class)
                .putExtra("teamId", "5").putExtra("player_path", 1);
        SetOrAddPlayerActivity screen = Robolectric.buildActivity(SetOrAddPlayerActivity.class, intent).setup().get();

        tap(screen.saveBtn);
        assertEquals(screen.getString(R.string.real_hint_name), ShadowToast.getTextOfLatestToast());
        screen.mUserName.setText("张 三");
        tap(screen.saveBtn);
        assertEquals(screen.getString(R.string.real_name_cannot_space), ShadowToast.getTextOfLatestToast());
        screen.mUserName.setText("张三");
        tap(screen.saveBtn);
        assertEquals(screen.getString(R.string.toast_input_jerseynum), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        screen.mJerseyNum.setText("23");
        tap(screen.saveBtn);
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        String body = server.takeRequest(3, TimeUnit.SECONDS).getBody().readUtf8();
        assertTrue(body, body.contains("\"playerName\":\"张三\"") && body.contains("\"teamId\":\"5\"")
                && body.contains("\"luckyNumber\":\"23\""));
        assertEquals(screen.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aMembersSettingsAreShownAndSaved() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"object\":{\"userId\":\"21\",\"teamId\":5,"
                + "\"playerName\":\"王飞\",\"luckyNumber\":23,\"sex\":\"men\"}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetOrAddPlayerActivity.class)
                .putExtra("teamId", "5").putExtra("userId", "21").putExtra("player_path", 2);
        SetOrAddPlayerActivity screen = Robolectric.buildActivity(SetOrAddPlayerActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && !"王飞".equals(screen.mUserName.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("23", screen.mJerseyNum.getText().toString());
        String asked = server.takeRequest(3, TimeUnit.SECONDS).getPath();
        assertTrue(asked, asked.startsWith("/webapi/teamplayer/get/edit.json") && asked.contains("userId=21") && asked.contains("teamId=5"));

        screen.mJerseyNum.setText("32");
        tap(screen.saveBtn);
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        okhttp3.mockwebserver.RecordedRequest saved = server.takeRequest(3, TimeUnit.SECONDS);
        String body = saved.getBody().readUtf8();
        assertTrue(saved.getPath(), saved.getPath().startsWith("/competition-service/teamplayer/updateTeamPlayer"));
        assertTrue(body, body.contains("\"userId\":\"21\"") && body.contains("\"luckyNumber\":\"32\"") && body.contains("\"playerName\":\"王飞\""));
        assertTrue(screen.isFinishing());
    }
}
