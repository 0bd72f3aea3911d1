package net.renleria.messageManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.util.PreferenceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import net.renleria.HomeActivity;
import net.renleria.R;
import net.renleria.StartProgram;
import net.renleria.biz.AccountBiz;
import net.renleria.fragment.HomeFollowFragment;
import net.renleria.fragment.HomeFragment;
import net.renleria.fragment.HomeRecommendFragment;
import net.renleria.fragment.LiveDetailFragment;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Schedule messages (opened as the schedule-result push opens them): the first page is asked for and
 * each match result listed; the back arrow opens the older home, whose home tab holds its pages, the
 * recommended one with the user's recent matches and messages, the following one with the
 * competitions the user plays in.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleMessageActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theFirstPageOfScheduleResultsIsListed() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-s");
        api.start().answer("/m/message/scheduleMessages", "{\"status\":1,\"message\":\"{\\\"scheduleMessages\\\":[{"
                + "\\\"hostUser\\\":{\\\"userId\\\":3,\\\"userName\\\":\\\"城市队\\\",\\\"userType\\\":\\\"BASKETBALL_TEAM\\\"},"
                + "\\\"schedule\\\":{\\\"homeTeamName\\\":\\\"A\\\",\\\"homeTeamScore\\\":78,\\\"awayTeamName\\\":\\\"B\\\",\\\"awayTeamScore\\\":65,"
                + "\\\"matchTime\\\":\\\"2024-05-01 10:00\\\",\\\"sportsCenterName\\\":\\\"East Gym\\\"}}]}\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleMessageActivity.class);
        ScheduleMessageActivity activity = Robolectric.buildActivity(ScheduleMessageActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.schedulemsg_list);
        LeagueTestServer.await(() -> list.getChildCount() > 0);

        String page = api.request("/m/message/scheduleMessages").getBody().readUtf8();
        assertTrue(page, page.contains("page=1") && page.contains("length=15") && page.contains("code=tok-s"));
        assertEquals("城市队", ((TextView) list.getChildAt(0).findViewById(R.id.user_nick)).getText().toString());
        assertEquals("A 78:65 B", ((TextView) list.getChildAt(0).findViewById(R.id.schedule_info)).getText().toString());
        assertEquals("East Gym", ((TextView) list.getChildAt(0).findViewById(R.id.schedule_location)).getText().toString());
    }

    @Test
    public void aPlayersNameOpensThatPlayersProfile() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-s");
        api.start().answer("/m/message/scheduleMessages", "{\"status\":1,\"message\":\"{\\\"scheduleMessages\\\":["
                + "{\\\"hostUser\\\":{\\\"userId\\\":3,\\\"userName\\\":\\\"张三\\\",\\\"userType\\\":\\\"PERSON\\\"}},"
                + "{\\\"hostUser\\\":{\\\"userId\\\":4,\\\"userName\\\":\\\"李四\\\",\\\"userType\\\":\\\"PERSON\\\"}}]}\"}");
        ScheduleMessageActivity activity = Robolectric.buildActivity(ScheduleMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScheduleMessageActivity.class)).setup().get();
        ListView list = activity.findViewById(R.id.schedulemsg_list);
        LeagueTestServer.await(() -> list.getChildCount() > 1);

        list.getChildAt(0).findViewById(R.id.user_ll).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(3L, profile.getLongExtra("userId", 0));
        assertEquals("张三", profile.getStringExtra("userName"));
    }

    @Test
    public void theBackArrowOpensTheOlderHomeWithItsPages() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-s");
        api.start().answer("/appapi/home/recently", "{\"code\":200,\"data\":{\"schedules\":[{\"scheduleId\":9,\"matchStatus\":\"before\","
                + "\"matchTime\":\"2026-12-20 15:00:00\",\"homeTeamName\":\"猛虎\",\"awayTeamName\":\"飞鹰\"}],"
                + "\"recentlyMessage\":{\"messageContent\":\"西溪勇士申请加入城南联赛\",\"unreadCount\":2}}}");
        api.answer("/appapi/home/competition", "{\"code\":200,\"data\":[{\"id\":5,\"name\":\"城市篮球联赛\",\"compStatus\":3003}]}");
        ScheduleMessageActivity messages = Robolectric.buildActivity(ScheduleMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScheduleMessageActivity.class)).setup().get();
        androidx.appcompat.widget.Toolbar bar = messages.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        Intent next = shadowOf(messages).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(messages.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals("ConversationFragment", shown(home));
        home.findViewById(R.id.home_lay).performClick();
        LeagueTestServer.await(() -> HomeFragment.handle != null && HomeFragment.handle.mViewPager.getAdapter() != null);
        assertEquals("HomeFragment", shown(home));
        assertTrue(api.request("/appapi/page/getPageInfo").getBody().readUtf8().contains("\"pageId\":245"));
        assertEquals(Arrays.asList("关注", "精选", "赛事", "直播", "比赛"), HomeFragment.getTitles(HomeFragment.handle));
        assertEquals(5, HomeFragment.handle.mViewPager.getAdapter().getCount());
        HomeRecommendFragment recommended = HomeFragment.getRecommendFragment(HomeFragment.handle);
        LeagueTestServer.await(recommended::isResumed);
        LeagueTestServer.await(() -> recommended.mTvMsgContent.getText().length() > 0);
        assertEquals("GET", api.request("/appapi/home/recently").getMethod());
        assertEquals(View.VISIBLE, recommended.mLlRecently.getVisibility());
        assertEquals("西溪勇士申请加入城南联赛", recommended.mTvMsgContent.getText().toString());
        assertEquals("猛虎", recommended.mTvScdOneBeforeHomeName.getText().toString());
        // the page scrolls as one: a competition row has its full height
        LeagueTestServer.await(() -> {
            StartProgram.layout(home, home.getWindow().getDecorView());
            return recommended.mCompRecyclerView.getChildCount() > 0;
        });
        View competition = recommended.mCompRecyclerView.getChildAt(0);
        assertTrue(competition.getHeight() > 0 && recommended.mCompRecyclerView.getHeight() >= competition.getHeight());
        assertTrue(StartProgram.visibleTexts(competition).contains("城市篮球联赛"));
    }

    @Test
    public void theFollowingPageListsTheCompetitionsPlayedInAboveTheFollowedPosts() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-f");
        api.start().answer("/appapi/competition/historyList", "{\"code\":200,\"data\":{\"records\":[{\"competitionId\":5,\"competitionName\":\"城市篮球联赛\"}]}}")
                .answer("/appapi/dynamic/followList", "{\"code\":200,\"data\":{\"records\":[]}}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme_NoActionBar);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFollowFragment()).commitNow();
        LeagueTestServer.await(() -> {
            StartProgram.layout(host, host.getWindow().getDecorView());
            RecyclerView competitions = host.findViewById(R.id.mFollowCompRecyclerView);
            return competitions != null && competitions.getChildCount() > 0;
        });

        assertTrue(api.request("/appapi/competition/historyList").getPath().contains("page=1"));
        RecyclerView competitions = host.findViewById(R.id.mFollowCompRecyclerView);
        View row = competitions.getChildAt(0);
        assertTrue(row.getHeight() > 0 && competitions.getHeight() >= row.getHeight());
        assertEquals("城市篮球联赛", ((TextView) row.findViewById(R.id.mItemTvCompName)).getText().toString());
    }

    @Test
    public void aCompetitionTabLeftBeforeItsListCameDoesNotFillTheNextTab() throws Exception {
        api.start().answer("/appapi/home/competition?type=0", "{\"code\":200,\"data\":[{\"id\":5,\"name\":\"城市篮球联赛\",\"compStatus\":3003}]}")
                .answer("/appapi/home/competition?type=1", "{\"code\":200,\"data\":[{\"id\":6,\"name\":\"全国三人篮球赛\",\"compStatus\":3002}]}")
                .answer("/appapi/home/competition?type=2", "{\"code\":200,\"data\":[]}");
        HomeRecommendFragment recommended = HomeFragment.getRecommendFragment(openOlderHome());
        LeagueTestServer.await(recommended::isResumed);
        LeagueTestServer.await(() -> ((BaseQuickAdapter<?, ?>) recommended.mCompRecyclerView.getAdapter()).getData().size() == 1);

        // the hot tab, then the local one before the hot list has come
        recommended.mRbHot.performClick();
        recommended.mRbLocal.performClick();
        LeagueTestServer.await(() -> api.count("/appapi/home/competition?type=1") == 1 && api.count("/appapi/home/competition?type=2") == 1);
        long settled = System.nanoTime() + TimeUnit.SECONDS.toNanos(1);
        LeagueTestServer.await(() -> System.nanoTime() > settled);

        // the local tab shows its own list, which is empty, and keeps no other tab's list for later
        assertEquals(View.VISIBLE, recommended.mLlCompEmptyView.getVisibility());
        assertEquals("", PreferenceUtils.getString("recommend_comp_near"));
    }

    @Test
    public void aLivePageTheServerFailsEndsTheLiveListsLoadingMore() throws Exception {
        StringBuilder page = new StringBuilder("{\"code\":200,\"data\":{\"records\":[");
        for (int i = 1; i <= 10; i++) {
            page.append(i > 1 ? "," : "").append("{\"leagueId\":").append(i).append(",\"leagueName\":\"联赛").append(i)
                    .append("\",\"schedules\":[{\"scheduleId\":").append(100 + i).append(",\"homeTeamName\":\"猛虎\",\"awayTeamName\":\"飞鹰\"}]}");
        }
        api.start().answer("/appapi/liveLabel/liveList?labelId=-1&page=1", page.append("]}}").toString());
        HomeFragment home = openOlderHome();
        home.mViewPager.setCurrentItem(3, false);
        LiveDetailFragment lives = (LiveDetailFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof LiveDetailFragment).findFirst().get();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) lives.mRecyclerView.getAdapter();
        LeagueTestServer.await(() -> list.getData().size() == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // scrolled to its end, the list asks for the next page, which the server fails
        lives.mRecyclerView.scrollToPosition(list.getItemCount() - 1);
        LeagueTestServer.await(() -> {
            StartProgram.layout(home.requireActivity(), home.requireActivity().getWindow().getDecorView());
            return api.count("/appapi/liveLabel/liveList?labelId=-1&page=2") == 1;
        });
        // its footer then ends the list instead of loading for good
        LeagueTestServer.await(() -> list.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
    }

    /** The older home as the back arrow of the schedule messages opens it, with its home tab shown. */
    private HomeFragment openOlderHome() {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-s");
        ScheduleMessageActivity messages = Robolectric.buildActivity(ScheduleMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScheduleMessageActivity.class)).setup().get();
        androidx.appcompat.widget.Toolbar bar = messages.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(messages).getNextStartedActivity()).setup().get();
        home.findViewById(R.id.home_lay).performClick();
        LeagueTestServer.await(() -> HomeFragment.handle != null && HomeFragment.handle.mViewPager.getAdapter() != null);
        return HomeFragment.handle;
    }

    private static String shown(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fragment_layout && !fragment.isHidden()) {
                return fragment.getClass().getSimpleName();
            }
        }
        return null;
    }
}
