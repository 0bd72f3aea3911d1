package net.renleria.mvp.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;

import cn.alsafen.liveplus.LiveSDK;
import cn.alsafen.liveplus.activity.CameraStreamingActivity;

import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.service.LiveHeartBeatService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Going live for a league without a schedule, opened as the schedule list opens it: a title and a
 * cover from the gallery are needed; the cover is uploaded, the streaming service signs the user in,
 * the camera room opens with the title and the room is bound to the league with the cover.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveSetupForTeamOrLeagueAtTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start().answer("/webapi/image/upload.json", "{\"state\":1,\"object\":\"cover-1.jpg\"}")
                .answer("/appapi/liveStudio/zhibotv/getServerType", "{\"code\":200,\"data\":\"2\"}")
                .answer("/third-login/partner", "{\"status\":200,\"data\":{\"userToken\":\"live-token\"}}")
                .answer("/webapi/schedulelive/bindroomV2", "{\"state\":1,\"object\":1}")
                .answer("/stream-third/get-push-stream", "{\"status\":200,\"data\":{\"stream_key\":\"k7\",\"push_url\":\"rtmp://push.example/live/\",\"our_stream_name\":\"k7\"}}")
                .answer("/room-third/get-room-info", "{\"status\":200,\"data\":{\"anchor\":{\"socketUrl\":\"live.streaming.example\"}}}")
                .answer("/app/roomThird/updateRoomInfo", "{\"ret\":200}");
        LeagueTestServer.signIn("token-7");
        LiveSDK.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void aCoverAndTitleStartTheLeaguesLive() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveSetupForTeamOrLeagueAt.class)
                .putExtra("choice_item_type", 3).putExtra("choice_item_id", "5").putExtra("choice_item_name", "城市联赛");
        LiveSetupForTeamOrLeagueAt screen = Robolectric.buildActivity(LiveSetupForTeamOrLeagueAt.class, intent).setup().get();
        screen.mConfirm.performClick();
        assertEquals(screen.getString(net.renleria.R.string.upload_live_cover), ShadowToast.getTextOfLatestToast());

        // The gallery's cover as the crop handler hands it on (its Glide decode needs
        // androidx.exifinterface, which the build leaves out).
        screen.coverBitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        screen.mEditText.setText("周末联赛直播");
        shadowOf(Looper.getMainLooper()).idle();
        screen.mConfirm.performClick();
        LeagueTestServer.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent room = shadowOf(screen).getNextStartedActivity();
        assertEquals(CameraStreamingActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("周末联赛直播", room.getStringExtra("live_title"));
        assertEquals("5", api.request("/appapi/liveStudio/zhibotv/getServerType").getRequestUrl().queryParameter("sourceId"));
        String login = api.bodies("/third-login/partner").get(0);
        assertTrue(login, login.contains("serverType=2") && login.contains("uid=7"));
        String bind = api.request("/webapi/schedulelive/bindroomV2").getBody().readUtf8();
        assertTrue(bind, bind.contains("\"sourceId\":5") && bind.contains("\"type\":3") && bind.contains("\"coverImg\":\"cover-1.jpg\""));
        // with the camera allowed, the room shows its start button over the preview
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CameraStreamingActivity camera = Robolectric.buildActivity(CameraStreamingActivity.class, room).setup().get();
        android.widget.TextView start = camera.findViewById(net.renleria.R.id.tv_start_live);
        assertEquals(camera.getString(net.renleria.R.string.renleria_common_start_live_text), start.getText().toString());
        // 开始直播: the push stream, the room of its anchor (the signed-in user), the title with the cover, then the push
        start.performClick();
        LeagueTestServer.await(() -> camera.pushUrl != null);
        assertEquals("rtmp://push.example/live/k7", camera.pushUrl);
        assertTrue(api.bodies("/stream-third/get-push-stream").get(0).contains("token=live-token"));
        assertTrue(api.bodies("/room-third/get-room-info").get(0).contains("anchorId=7"));
    }

    @Test
    public void theStopOfTheLiveEndsItsHeartbeat() {
        LiveHeartBeatService first = Robolectric.buildIntentService(LiveHeartBeatService.class).create().get();
        first.onHandleIntent(new Intent().putExtra(LiveHeartBeatService.EXTRA_OPERATION_TYPE, LiveHeartBeatService.OPERATION_START)
                .putExtra(LiveHeartBeatService.EXTRA_OPERATION_LIVE_ID, 7));
        ScheduledExecutorService beat = first.heartBeatExecutor;
        // the service ends when its queue is empty, so the stop reaches a new instance
        Robolectric.buildIntentService(LiveHeartBeatService.class).create().get()
                .onHandleIntent(new Intent().putExtra(LiveHeartBeatService.EXTRA_OPERATION_TYPE, LiveHeartBeatService.OPERATION_STOP));
        assertTrue(beat.isShutdown());
    }
}
