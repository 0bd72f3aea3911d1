package cn.alsafen.liveplus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.alsafen.liveplus.LiveSDK;

import net.renleria.mvp.db.Schedule;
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
import org.robolectric.RuntimeEnvironment;

/**
 * The competition live room as startLiveRoom opens it, behind its VIP gate: an unpaid VIP
 * schedule plays for a 122-second free trial and then shows the pay cover; a paid one plays on.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayRoomPCActivityTest {

    private final MockWebServer server = new MockWebServer();
    private final List<String> paths = Collections.synchronizedList(new ArrayList<>());
    private volatile String basicInfo;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                paths.add(path);
                if (path.startsWith("/appapi/schedule/getScheduleBasicInfo")) {
                    return new MockResponse().setBody(basicInfo);
                }
                if (path.startsWith("/appapi/compAndLeagueVip/getVipInfoByScheduleId")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"userStatus\":0,\"config\":{\"liveVipOnly\":false,\"priceCoin\":30}}}");
                }
                if (request.getHeader("X-Forwarded-Host") != null && request.getHeader("X-Forwarded-Host").contains("streaming")) {
                    return new MockResponse().setBody("{\"status\":200,\"data\":{\"anchor\":{\"socketUrl\":\"127.0.0.1\",\"uid\":\"9\"}}}");
                }
                return new MockResponse().setBody("{\"code\":500}");
            }
        });
        server.start();
        HttpHelper.localServer = server.url("/").toString();
        LiveSDK.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        HttpHelper.localServer = null;
        server.shutdown();
    }

    private PlayRoomPCActivity openRoom() throws InterruptedException {
        Schedule schedule = new Schedule();
        schedule.setScheduleId(123L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayRoomPCActivity.class);
        intent.putExtra("anchor_id", "9");
        intent.putExtra("waoo_schedule", schedule);
        intent.putExtra("roomId", "55");
        intent.putExtra("serverType", "1");
        PlayRoomPCActivity room = Robolectric.buildActivity(PlayRoomPCActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && !asked("/appapi/compAndLeagueVip/getVipInfoByScheduleId"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        return room;
    }

    private boolean asked(String path) {
        synchronized (paths) {
            for (String p : paths) {
                if (p.startsWith(path)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void anUnpaidVipScheduleIsShownFor122SecondsThenThePayCover() throws Exception {
        basicInfo = "{\"code\":200,\"data\":{\"vipSchedule\":true,\"alreadyPaid\":false,\"watchedFreeScheduleLive\":false,\"coinPrice\":30}}";
        PlayRoomPCActivity room = openRoom();
        assertTrue(paths.toString(), paths.toString().contains("scheduleId=123"));
        assertEquals(View.VISIBLE, room.controller.tryAndSeeLayout.getVisibility());
        assertEquals(View.GONE, room.controller.liveBuyMaskView.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals(View.GONE, room.controller.liveBuyMaskView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, room.controller.liveBuyMaskView.getVisibility());
        assertEquals(View.GONE, room.controller.tryAndSeeLayout.getVisibility());
    }

    @Test
    public void aPaidVipScheduleHasNoTrialAndNoCover() throws Exception {
        basicInfo = "{\"code\":200,\"data\":{\"vipSchedule\":true,\"alreadyPaid\":true}}";
        PlayRoomPCActivity room = openRoom();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(130));
        assertEquals(View.GONE, room.controller.tryAndSeeLayout.getVisibility());
        assertEquals(View.GONE, room.controller.liveBuyMaskView.getVisibility());
    }

    @Test
    public void aUsedFreeWatchShowsThePayCoverAtOnce() throws Exception {
        basicInfo = "{\"code\":200,\"data\":{\"vipSchedule\":true,\"alreadyPaid\":false,\"watchedFreeScheduleLive\":true}}";
        PlayRoomPCActivity room = openRoom();
        assertEquals(View.VISIBLE, room.controller.liveBuyMaskView.getVisibility());
    }
}
