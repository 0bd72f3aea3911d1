package net.renleria.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;

import java.util.List;

import net.renleria.R;
import net.renleria.StartProgram;
import net.renleria.common.adapter.HomeFragmentRecyclerAdapter;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;

import cn.alsafen.liveplus.activity.PlayRoomPCActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The dynamic tab's recommended feed (HomeHotFragment as DynamicFragment makes it): the first page of recommended content, for the signed-in user, a blog row with its owner, a match row. */
@RunWith(RobolectricTestRunner.class)
public class HomeHotFragmentTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start();
        LeagueTestServer.signIn("token-7");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theRecommendedContentIsListed() {
        api.answer("/webapi/content/recommends.json", "{\"state\":1,\"object\":[{\"contentType\":4,\"userType\":\"league\",\"league\":{\"leagueShortName\":\"城南联赛\"},\"blog\":{\"blogId\":1,\"title\":\"第三轮前瞻\"}},"
                + "{\"contentType\":1,\"schedule\":{\"scheduleId\":9,\"homeTeamName\":\"猛虎\",\"awayTeamName\":\"飞鹰\"},\"userType\":\"league\",\"league\":{\"leagueShortName\":\"城南联赛\"}}]}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeHotFragment fragment = new HomeHotFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        HomeFragmentRecyclerAdapter feed = (HomeFragmentRecyclerAdapter) ((HeaderAndFooterRecyclerViewAdapter) fragment.mHomeList.getAdapter()).getInnerAdapter();
        LeagueTestServer.await(() -> feed.newsList.size() == 2);
        String body = api.bodies("/webapi/content/recommends.json").get(0);
        assertTrue(body, body.contains("userId=7") && body.contains("offset=0") && body.contains("count=10"));
        assertEquals("第三轮前瞻", feed.newsList.get(0).getBlog().getTitle());
        // the blog row binds its post and its owner, the league; the match row its teams
        StartProgram.layout(host, host.getWindow().getDecorView());
        List<String> shown = StartProgram.visibleTexts(fragment.mHomeList);
        fragment.mHomeList.scrollBy(0, fragment.mHomeList.getHeight());
        StartProgram.layout(host, host.getWindow().getDecorView());
        shown.addAll(StartProgram.visibleTexts(fragment.mHomeList));
        assertTrue(shown.toString(), shown.toString().contains("第三轮前瞻") && shown.contains("城南联赛") && shown.contains("飞鹰"));
    }

    @Test
    public void aTeamLiveRowIsListedWithItsTeam() {
        api.answer("/webapi/content/recommends.json", "{\"state\":1,\"object\":[{\"contentType\":5,\"userType\":\"team\",\"team\":{\"teamId\":11,\"teamName\":\"城南猛虎\"},"
                + "\"live\":{\"liveId\":5,\"title\":\"周末训练直播\",\"status\":2}}]}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeHotFragment fragment = new HomeHotFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        HomeFragmentRecyclerAdapter feed = (HomeFragmentRecyclerAdapter) ((HeaderAndFooterRecyclerViewAdapter) fragment.mHomeList.getAdapter()).getInnerAdapter();
        LeagueTestServer.await(() -> feed.newsList.size() == 1);
        StartProgram.layout(host, host.getWindow().getDecorView());
        // the live row names its owner, the team
        List<String> shown = StartProgram.visibleTexts(fragment.mHomeList.getChildAt(0));
        assertTrue(shown.toString(), shown.contains("城南猛虎") && shown.contains("周末训练直播"));
    }

    @Test
    public void aLiveRowIsSharedWithItsOwnLink() {
        api.answer("/webapi/content/recommends.json", "{\"state\":1,\"object\":[{\"contentType\":5,\"userType\":\"team\",\"team\":{\"teamId\":11,\"teamName\":\"城南猛虎\"},"
                + "\"live\":{\"liveId\":5,\"title\":\"周末训练直播\",\"status\":1}}]}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeHotFragment fragment = new HomeHotFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        HomeFragmentRecyclerAdapter feed = (HomeFragmentRecyclerAdapter) ((HeaderAndFooterRecyclerViewAdapter) fragment.mHomeList.getAdapter()).getInnerAdapter();
        LeagueTestServer.await(() -> feed.newsList.size() == 1);
        ShareContentManager.getInstance().setHomePageShareInfo(feed.newsList.get(0));
        assertEquals("http://www.hoops.example/feed/live?liveId=5", ShareManager.getInstance().shareLink);
        assertEquals("#示例运动# 视频直播：周末训练直播，点击查看动态详情 http://www.hoops.example/feed/live?liveId=5 @示例运动",
                ShareManager.getInstance().shareText);
    }

    @Test
    public void aMatchNotYetStartedWithoutStartTimeIsShared() {
        ShareContentManager.getInstance().setScheduleShareInfoNew(0, "9", "before", "猛虎", "飞鹰", "0", "0", "城南联赛", "", false);
        assertEquals(" 猛虎 vs 飞鹰", ShareManager.getInstance().shareTitle);
    }

    @Test
    public void anAlbumRowIsListedWithItsPictures() {
        api.answer("/webapi/content/recommends.json", "{\"state\":1,\"object\":[{\"contentType\":3,\"userType\":\"league\",\"league\":{\"leagueShortName\":\"城南联赛\"},"
                + "\"album\":{\"albumId\":\"8\",\"albumName\":\"决赛照片\",\"description\":\"\",\"photos\":[{\"photoUrl\":\"a.jpg\"},{\"photoUrl\":\"b.jpg\"}]}}]}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeHotFragment fragment = new HomeHotFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        HomeFragmentRecyclerAdapter feed = (HomeFragmentRecyclerAdapter) ((HeaderAndFooterRecyclerViewAdapter) fragment.mHomeList.getAdapter()).getInnerAdapter();
        LeagueTestServer.await(() -> feed.newsList.size() == 1);
        StartProgram.layout(host, host.getWindow().getDecorView());
        View album = fragment.mHomeList.getChildAt(0);
        assertTrue(StartProgram.visibleTexts(album).contains("决赛照片"));
        // two pictures side by side, each a third of the row
        View first = album.findViewById(R.id.three_pic_one), second = album.findViewById(R.id.three_pic_two);
        assertTrue(first.isShown() && second.isShown());
        assertEquals(first.getWidth(), first.getHeight());
        assertTrue(second.getLeft() > first.getRight());
    }

    @Test
    public void aMatchRowWhoseSecondCameraIsLiveOpensThatCamerasRoom() {
        api.answer("/webapi/content/recommends.json", "{\"state\":1,\"object\":[{\"contentType\":1,\"schedule\":{\"scheduleId\":9,\"homeTeamName\":\"猛虎\",\"awayTeamName\":\"飞鹰\"},\"userType\":\"league\",\"league\":{\"leagueShortName\":\"城南联赛\"}}]}")
                .answer("/official/m/schedule/get/9", "{\"status\":1,\"message\":{\"schedule\":{\"scheduleId\":9,\"matchStatus\":\"on\",\"homeTeamName\":\"猛虎\",\"awayTeamName\":\"飞鹰\"}}}")
                // the first camera's live is over (a playback), the second camera is live
                .answer("/webapi/schedule/get/live/list.json", "{\"state\":1,\"object\":[{\"liveId\":1,\"scheduleId\":9,\"userId\":21,\"liveStatus\":2},"
                        + "{\"liveId\":2,\"scheduleId\":9,\"userId\":22,\"liveStatus\":1}]}")
                .answer("/appapi/liveStudio/zhibotv/getServerType", "{\"code\":200,\"data\":\"2\"}")
                .answer("/third-login/partner", "{\"status\":200,\"data\":{\"userToken\":\"live-token\"}}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeHotFragment fragment = new HomeHotFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        HomeFragmentRecyclerAdapter feed = (HomeFragmentRecyclerAdapter) ((HeaderAndFooterRecyclerViewAdapter) fragment.mHomeList.getAdapter()).getInnerAdapter();
        LeagueTestServer.await(() -> feed.newsList.size() == 1);
        StartProgram.layout(host, host.getWindow().getDecorView());
        fragment.mHomeList.getChildAt(0).performClick();
        LeagueTestServer.await(() -> shadowOf(host).peekNextStartedActivity() != null);

        Intent room = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayRoomPCActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("22", room.getStringExtra("anchor_id"));
    }
}
