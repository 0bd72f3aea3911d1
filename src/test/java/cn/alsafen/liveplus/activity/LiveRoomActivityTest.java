package cn.alsafen.liveplus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.alsafen.liveplus.LiveSDK;
import cn.alsafen.liveplus.view.PopularityPop;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import net.renleria.java_websocket.param.UserMessageEntry;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.manager.ScheduleJumpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A live match's room, opened as a schedule row opens it: the room shows the match's earlier
 * chat, and a member's video ad line (no VIP offer).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start().answer("/appapi/schedule/getPageInitData", "{\"code\":200,\"data\":{\"scheduleId\":28001,\"matchFrontEndStatus\":2,\"loopPeriod\":10,"
                        + "\"renderInfo\":{\"pageType\":1,\"livePullStreamInfo\":{\"ourStreamName\":\"s28001\"}}}}")
                .answer("/appapi/schedule/getPageLazyData", "{\"code\":200,\"data\":{\"scheduleId\":28001,\"homeTeamName\":\"江畔飞鹰\","
                        + "\"awayTeamName\":\"城南猛虎\",\"leagueInfo\":{\"leagueId\":1},\"personalMessage\":{\"watchLive\":true,\"isWoaoVip\":true}}}")
                .answer("/socket-service/scheduleChatRoom/getRecentMessage", "{\"code\":200,\"data\":[{\"msg\":\"猛虎加油！\","
                        + "\"senderInfo\":\"{\\\"userId\\\":\\\"5\\\",\\\"role\\\":1,\\\"nickName\\\":\\\"城南球迷\\\",\\\"logo\\\":\\\"\\\"}\"}]}");
        LiveSDK.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theRoomShowsTheMatchsEarlierChatAndAMembersAdLine() {
        Activity schedules = Robolectric.buildActivity(Activity.class).setup().get();
        ScheduleJumpManager.getInstance().jumpSchedule(schedules, 28001L, null);
        LeagueTestServer.await(() -> shadowOf(schedules).peekNextStartedActivity() != null);
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, shadowOf(schedules).getNextStartedActivity()).setup().get();
        LeagueTestServer.await(() -> room.chatFragment != null && room.chatFragment.messages.size() == 2);

        assertEquals("28001", api.request("/socket-service/scheduleChatRoom/getRecentMessage").getRequestUrl().queryParameter("scheduleId"));
        // the first line is the room's notice
        UserMessageEntry earlier = room.chatFragment.messages.get(1);
        assertEquals("城南球迷", earlier.getNickName());
        assertEquals("猛虎加油！", earlier.getMsg());
        assertEquals("广告", room.mLiveController.adText.getText().toString());
    }

    @Test
    public void theNextScheduleInTheRoomPlaysItsOwnStream() {
        api.answer("/appapi/schedule/getPageInitData", "{\"code\":200,\"data\":{\"scheduleId\":28001,\"matchFrontEndStatus\":2,\"loopPeriod\":10,"
                + "\"renderInfo\":{\"pageType\":1,\"livePullStreamInfo\":{\"ourStreamName\":\"s28001\",\"rtmpDefaultSourceUrl\":\"rtmp://live/s28001\"}}}}");
        Activity schedules = Robolectric.buildActivity(Activity.class).setup().get();
        ScheduleJumpManager.getInstance().jumpSchedule(schedules, 28001L, null);
        LeagueTestServer.await(() -> shadowOf(schedules).peekNextStartedActivity() != null);
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, shadowOf(schedules).getNextStartedActivity()).setup().get();
        LeagueTestServer.await(() -> "rtmp://live/s28001".equals(room.playUrl));

        api.answer("/appapi/schedule/getPageInitData", "{\"code\":200,\"data\":{\"scheduleId\":28002,\"matchFrontEndStatus\":2,\"loopPeriod\":10,"
                + "\"renderInfo\":{\"pageType\":1,\"livePullStreamInfo\":{\"ourStreamName\":\"s28002\",\"rtmpDefaultSourceUrl\":\"rtmp://live/s28002\"}}}}");
        room.onNextSchedule(28002L);
        LeagueTestServer.await(() -> "rtmp://live/s28002".equals(room.playUrl));
        assertEquals("rtmp://live/s28002", room.playUrl);
    }

    @Test
    public void theControlsComeBackWhenThePlayerAdCannotLoad() {
        // the ad SDK is not started in a room opened on its own, so the player ad ends at once
        api.answer("/appapi/advertisement/getAdvs", "{\"code\":200,\"data\":[{\"type\":26108,\"location\":26206}]}");
        Activity schedules = Robolectric.buildActivity(Activity.class).setup().get();
        ScheduleJumpManager.getInstance().jumpSchedule(schedules, 28001L, null);
        LeagueTestServer.await(() -> shadowOf(schedules).peekNextStartedActivity() != null);
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, shadowOf(schedules).getNextStartedActivity()).setup().get();
        LeagueTestServer.await(() -> room.popupAdvert != null);

        assertTrue(room.mLiveController.fullscreenImage.isEnabled());
    }

    @Test
    public void aHotListPageThatFailsCanBeAskedForAgain() {
        StringBuilder players = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            players.append(i > 1 ? "," : "").append("{\"name\":\"球员").append(i).append("\",\"count\":\"").append(100 - i).append("\"}");
        }
        // the first page is full, the second is not answered
        api.answer("/appapi/scheduleSupport/getPopularityRanking?currentPage=1", "{\"code\":200,\"data\":{\"records\":[" + players + "]}}");
        Activity schedules = Robolectric.buildActivity(Activity.class).setup().get();
        ScheduleJumpManager.getInstance().jumpSchedule(schedules, 28001L, null);
        LeagueTestServer.await(() -> shadowOf(schedules).peekNextStartedActivity() != null);
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, shadowOf(schedules).getNextStartedActivity()).setup().get();
        LeagueTestServer.await(() -> room.chatFragment != null && room.chatFragment.schedule != null);
        room.chatFragment.chatRoomLlHot.performClick();
        PopularityPop hot = (PopularityPop) room.chatFragment.popularityPopup;
        LeagueTestServer.await(() -> hot.hotAdapter != null && hot.hotAdapter.getData().size() == 7);

        hot.hotAdapter.getLoadMoreModule().loadMoreToLoading();
        LeagueTestServer.await(() -> hot.hotAdapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        assertEquals(1, hot.page);
    }
}
