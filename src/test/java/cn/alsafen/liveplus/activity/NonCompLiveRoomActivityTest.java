package cn.alsafen.liveplus.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.core.manager.LiveRoomRouter;

import cn.alsafen.liveplus.LiveSDK;

import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A non-competition live room, opened through the live-room router as the league page opens it:
 * with no stream yet the room still shows its current content and its support count.
 */
@RunWith(RobolectricTestRunner.class)
public class NonCompLiveRoomActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start().answer("/appapi/liveStudio/getRoomDetail", "{\"code\":200,\"data\":{\"id\":77,\"name\":\"篮球直播间\","
                + "\"currentLiveContent\":{\"id\":\"12\",\"name\":\"周末约战\"}}}")
                .answer("/appapi/scheduleSupport/getLiveContentSupportCount", "{\"code\":200,\"data\":{\"supportCount\":\"88\"}}");
        LiveSDK.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theRoomShowsItsCurrentContentAndSupport() {
        Activity league = Robolectric.buildActivity(Activity.class).setup().get();
        LiveRoomRouter.getInstance().jumpLiveRoom(league, 77L, null);
        LeagueTestServer.await(() -> shadowOf(league).peekNextStartedActivity() != null);
        Intent intent = shadowOf(league).getNextStartedActivity();
        NonCompLiveRoomActivity room = Robolectric.buildActivity(NonCompLiveRoomActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> "88".equals(room.nonCompTvSupCount.getText().toString()));

        assertEquals("周末约战", room.nonCompTvTitle.getText().toString());
        assertEquals("77", api.request("/appapi/liveStudio/getPullStreamInfo").getRequestUrl().queryParameter("studioId"));
        assertEquals("77", api.request("/appapi/liveStudio/getRoomDetail").getRequestUrl().queryParameter("studioId"));
        assertEquals("12", api.request("/appapi/scheduleSupport/getLiveContentSupportCount").getRequestUrl().queryParameter("liveContentId"));
    }
}
