package net.renleria.mvp.userInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.recyclerview.widget.RecyclerView;

import net.renleria.FanActivity;
import net.renleria.FansFriendActivity;
import net.renleria.R;
import net.renleria.StartProgram;
import net.renleria.TeamCreateActivity;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.mvp.mine.editInfo.JerseyNumActivity;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.mvp.userInfo.league.UserLeagueActivity;
import net.renleria.mvp.userInfo.team.UserTeamActivity;
import net.renleria.view.loadview.RefreshLayout;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Another user's home page (and following them), a user's fans, teams, leagues and jersey numbers,
 * opened the way the app opens them, from a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPagesTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws IOException {
        api.start().answer("/webapi/team/user.json", "{\"state\":1,\"object\":[{\"id\":5,\"name\":\"红队\",\"playerCount\":8}]}")
                .answer("/webapi/app/league/user.json", "{\"state\":1,\"object\":[{\"leagueId\":9,\"leagueName\":\"城市联赛\",\"locationName\":\"上海\"}]}")
                .answer("/webapi/app/user/get/info.json", "{\"state\":1,\"object\":{\"userId\":77,\"userNickName\":\"飞人\",\"followersCount\":12,\"friendsCount\":3}}")
                .answer("/webapi/teamplayer/user/list.json", "{\"state\":1,\"object\":[{\"id\":1,\"teamId\":5,\"userId\":77,\"teamName\":\"红队\",\"luckyNumber\":23}]}")
                .answer("/official/m/relation/addFriend", "{\"status\":1}")
                .answer("/webapi/app/user/fans.json", "{\"state\":1,\"object\":[{\"userId\":8,\"userNickName\":\"江畔小李\",\"relation\":true},"
                        + "{\"userId\":9,\"userNickName\":\"老王\",\"introduction\":\"爱打球\",\"relation\":false}]}");
    }

    @After
    public void tearDown() throws IOException {
        api.stop();
    }

    private static List<String> shownAfterLoading(Activity screen, String text) throws InterruptedException {
        List<String> texts = null;
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            StartProgram.layout(screen, screen.getWindow().getDecorView());
            texts = StartProgram.visibleTexts(screen.getWindow().getDecorView());
            if (texts.contains(text)) {
                break;
            }
        }
        return texts;
    }

    @Test
    public void aUsersTeamsAreListed() throws InterruptedException {
        Intent intent = UserTeamActivity.newInstance(RuntimeEnvironment.getApplication(), "77", "他");
        Activity screen = Robolectric.buildActivity(UserTeamActivity.class, intent).setup().get();

        List<String> texts = shownAfterLoading(screen, "红队");

        assertTrue(texts.toString(), texts.contains("红队"));
        RecordedRequest request = api.request("/webapi/team/user.json");
        assertEquals("77", request.getRequestUrl().queryParameter("userId"));
        assertEquals("0", request.getRequestUrl().queryParameter("offset"));
    }

    @Test
    public void theSignedInUsersTeamsOfferATeamToAdd() throws InterruptedException {
        LeagueTestServer.signIn("token-7");
        Intent intent = UserTeamActivity.newInstance(RuntimeEnvironment.getApplication(), "7", "我");
        Activity screen = Robolectric.buildActivity(UserTeamActivity.class, intent).setup().get();
        shownAfterLoading(screen, "红队");
        View add = screen.findViewById(R.id.add_lay);

        assertTrue(add.isShown() && add.getHeight() > 0);
        add.performClick();
        assertEquals(TeamCreateActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUsersLeaguesAreListed() throws InterruptedException {
        Intent intent = UserLeagueActivity.newInstance(RuntimeEnvironment.getApplication(), "77", "他");
        Activity screen = Robolectric.buildActivity(UserLeagueActivity.class, intent).setup().get();

        List<String> texts = shownAfterLoading(screen, "城市联赛");

        assertTrue(texts.toString(), texts.contains("城市联赛"));
        assertEquals("77", api.request("/webapi/app/league/user.json").getRequestUrl().queryParameter("userId"));
    }

    @Test
    public void aSearchThatFindsLeaguesAfterOneThatFoundNoneShowsNoEmptyLine() throws InterruptedException {
        api.answer("/webapi/app/league/user.json", "{\"state\":1,\"object\":[]}");
        Intent intent = UserLeagueActivity.newInstance(RuntimeEnvironment.getApplication(), "77", "他");
        Activity screen = Robolectric.buildActivity(UserLeagueActivity.class, intent).setup().get();
        EditText search = screen.findViewById(R.id.search_keyword_et);
        search.setText("无此联赛");
        assertTrue(shownAfterLoading(screen, "暂无资料").contains("暂无资料"));

        api.answer("/webapi/app/league/user.json", "{\"state\":1,\"object\":[{\"leagueId\":9,\"leagueName\":\"城市联赛\"}]}");
        search.setText("城市");
        List<String> texts = shownAfterLoading(screen, "城市联赛");

        assertTrue(texts.toString(), texts.contains("城市联赛") && !texts.contains("暂无资料"));
    }

    @Test
    public void anotherUsersHomePageShowsTheirNameAndCountsAndIsFollowedByTheirId() throws InterruptedException {
        LeagueTestServer.signIn("token-7");
        Intent intent = UserHomePageActivity.newIntent(RuntimeEnvironment.getApplication(), 77L, "球员", false);
        Activity screen = Robolectric.buildActivity(UserHomePageActivity.class, intent).setup().get();

        List<String> texts = shownAfterLoading(screen, "飞人");

        assertTrue(texts.toString(), texts.contains("飞人") && texts.contains("12") && texts.contains("3"));
        assertEquals("77", api.request("/webapi/app/user/get/info.json").getRequestUrl().queryParameter("userId"));
        assertEquals("7", api.request("/webapi/app/user/get/info.json").getRequestUrl().queryParameter("loginUserId"));

        screen.findViewById(R.id.btn_add_friend).performClick();
        assertTrue(shownAfterLoading(screen, "13").contains("13"));
        String follow = api.bodies("/official/m/relation/addFriend").get(0);
        assertTrue(follow, follow.contains("userId=77") && follow.contains("code=token-7"));
    }

    @Test
    public void theUsersFansAreListedWithWhetherTheyAreFollowedBack() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FanActivity.class)
                .putExtra("type", "fans").putExtra("showFansIcon", true).putExtra("userid", "77");
        Activity screen = Robolectric.buildActivity(FanActivity.class, intent).setup().get();

        List<String> texts = shownAfterLoading(screen, "江畔小李");
        // the rows below the first are shown as the user scrolls the list
        RecyclerView list = screen.findViewById(R.id.fans_friend_list);
        for (int i = 0; i < 10 && !texts.contains("爱打球"); i++) {
            list.scrollBy(0, list.getHeight() / 2);
            texts.addAll(shownAfterLoading(screen, "爱打球"));
        }

        assertTrue(texts.toString(), texts.containsAll(List.of("江畔小李", "老王", "爱打球")));
        assertEquals(1, texts.stream().distinct().filter(screen.getString(R.string.already_added)::equals).count());
        assertEquals("77", api.request("/webapi/app/user/fans.json").getRequestUrl().queryParameter("userId"));
        assertEquals("0", api.request("/webapi/app/user/fans.json").getRequestUrl().queryParameter("offset"));
    }

    @Test
    public void aFansListThatFailsToLoadShowsTheEmptyView() {
        api.answer("/webapi/app/user/fans.json", "not json");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FanActivity.class).putExtra("userid", "77");
        FanActivity screen = Robolectric.buildActivity(FanActivity.class, intent).setup().get();

        LeagueTestServer.await(() -> screen.fanfSwip.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.mWoaoEmptyView.getVisibility());
    }

    @Test
    public void theOlderFansListOpensAndListsTheFans() throws InterruptedException {
        LeagueTestServer.signIn("token-7");
        api.answer("/m/relation/fans", "{\"status\":1,\"message\":\"[{\\\"userId\\\":8,\\\"userNickName\\\":\\\"江畔小李\\\",\\\"userType\\\":\\\"USER\\\",\\\"isAdded\\\":true}]\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FansFriendActivity.class)
                .putExtra("title", "粉丝").putExtra("type", "fans").putExtra("userid", "7");
        Activity screen = Robolectric.buildActivity(FansFriendActivity.class, intent).setup().get();

        assertTrue(shownAfterLoading(screen, "江畔小李").contains("江畔小李"));
        String sent = api.bodies("/m/relation/fans").get(0);
        assertTrue(sent, sent.contains("userId=7") && sent.contains("page=1"));
    }

    @Test
    public void afterTheSearchBoxIsClearedMoreFansArePagedFromTheWholeList() throws InterruptedException {
        LeagueTestServer.signIn("token-7");
        api.answer("/m/relation/fans", "{\"status\":1,\"message\":\"[{\\\"userId\\\":8,\\\"userNickName\\\":\\\"江畔小李\\\",\\\"userType\\\":\\\"USER\\\",\\\"isAdded\\\":true}]\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FansFriendActivity.class)
                .putExtra("title", "粉丝").putExtra("type", "fans").putExtra("userid", "7");
        FansFriendActivity screen = Robolectric.buildActivity(FansFriendActivity.class, intent).setup().get();
        shownAfterLoading(screen, "江畔小李");
        EditText search = screen.findViewById(R.id.searchuser_input);

        search.setText("江");
        LeagueTestServer.await(() -> api.bodies("/m/relation/fans").size() == 2);
        search.setText("");
        LeagueTestServer.await(() -> api.bodies("/m/relation/fans").size() == 3);
        screen.onLoad();

        LeagueTestServer.await(() -> api.bodies("/m/relation/fans").size() == 4);
        assertEquals(1, api.count("/m/relation/fans/search"));
        assertTrue(api.bodies("/m/relation/fans").get(3).contains("page=2"));
    }

    @Test
    public void aSearchAfterMoreFansWereLoadedStartsAtItsFirstPage() throws InterruptedException {
        LeagueTestServer.signIn("token-7");
        api.answer("/m/relation/fans", "{\"status\":1,\"message\":\"[{\\\"userId\\\":8,\\\"userNickName\\\":\\\"江畔小李\\\",\\\"userType\\\":\\\"USER\\\",\\\"isAdded\\\":true}]\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FansFriendActivity.class)
                .putExtra("title", "粉丝").putExtra("type", "fans").putExtra("userid", "7");
        FansFriendActivity screen = Robolectric.buildActivity(FansFriendActivity.class, intent).setup().get();
        shownAfterLoading(screen, "江畔小李");

        screen.onLoad();
        LeagueTestServer.await(() -> api.bodies("/m/relation/fans").size() == 2);
        ((EditText) screen.findViewById(R.id.searchuser_input)).setText("江");

        String sent = api.request("/m/relation/fans/search").getBody().readUtf8();
        assertTrue(sent, sent.contains("searchKey=") && sent.contains("page=1"));
    }

    /** Answers every request with a server error while down is set. */
    private AtomicBoolean failWhile(boolean downAtFirst) {
        AtomicBoolean down = new AtomicBoolean(downAtFirst);
        Dispatcher answers = api.server.getDispatcher();
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse answer = answers.dispatch(request);
                return down.get() ? new MockResponse().setResponseCode(500) : answer;
            }
        });
        return down;
    }

    /** The user's scroll stops at the end of the list, which asks the next page. */
    private static void scrollToTheEnd(FansFriendActivity screen) {
        StartProgram.layout(screen, screen.getWindow().getDecorView());
        RefreshLayout refresh = screen.findViewById(R.id.fanfriend_refresh);
        refresh.onScrollStateChanged(screen.findViewById(R.id.fans_friend_list), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void aFansListThatFailsToLoadRefreshOrLoadMoreStopsWaitingAndCanBeAskedAgain() throws InterruptedException {
        LeagueTestServer.signIn("token-7");
        api.answer("/m/relation/fans", "{\"status\":1,\"message\":\"[{\\\"userId\\\":8,\\\"userNickName\\\":\\\"江畔小李\\\",\\\"userType\\\":\\\"USER\\\",\\\"isAdded\\\":true}]\"}");
        AtomicBoolean down = failWhile(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FansFriendActivity.class)
                .putExtra("title", "粉丝").putExtra("type", "fans").putExtra("userid", "7");
        FansFriendActivity screen = Robolectric.buildActivity(FansFriendActivity.class, intent).setup().get();
        View retry = screen.findViewById(R.id.loadfail);
        RefreshLayout refresh = screen.findViewById(R.id.fanfriend_refresh);
        ListView list = screen.findViewById(R.id.fans_friend_list);

        // the first load fails, and so does the retry: the retry is offered again
        LeagueTestServer.await(() -> api.count("/m/relation/fans") == 1);
        retry.performClick();
        LeagueTestServer.await(() -> api.count("/m/relation/fans") == 2 && retry.getVisibility() == View.VISIBLE);
        down.set(false);
        retry.performClick();
        assertTrue(shownAfterLoading(screen, "江畔小李").contains("江畔小李"));

        // the next page fails: its loading footer goes, and the next scroll asks that page again
        down.set(true);
        scrollToTheEnd(screen);
        LeagueTestServer.await(() -> api.count("/m/relation/fans") == 4 && list.getFooterViewsCount() == 0);
        down.set(false);
        scrollToTheEnd(screen);
        LeagueTestServer.await(() -> api.count("/m/relation/fans") == 5);
        assertTrue(api.bodies("/m/relation/fans").get(4).contains("page=2"));

        // a pull to refresh that fails stops its spinner
        down.set(true);
        refresh.setRefreshing(true);
        screen.onRefresh();
        LeagueTestServer.await(() -> api.count("/m/relation/fans") == 6 && !refresh.isRefreshing());
    }

    @Test
    public void aSearchsNextPageThatFailsCanBeAskedAgain() throws InterruptedException {
        LeagueTestServer.signIn("token-7");
        api.answer("/m/relation/fans", "{\"status\":1,\"message\":\"[{\\\"userId\\\":8,\\\"userNickName\\\":\\\"江畔小李\\\",\\\"userType\\\":\\\"USER\\\",\\\"isAdded\\\":true}]\"}");
        AtomicBoolean down = failWhile(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FansFriendActivity.class)
                .putExtra("title", "粉丝").putExtra("type", "fans").putExtra("userid", "7");
        FansFriendActivity screen = Robolectric.buildActivity(FansFriendActivity.class, intent).setup().get();
        shownAfterLoading(screen, "江畔小李");
        ((EditText) screen.findViewById(R.id.searchuser_input)).setText("江");
        LeagueTestServer.await(() -> api.count("/m/relation/fans/search") == 1);
        shownAfterLoading(screen, "江畔小李");

        down.set(true);
        scrollToTheEnd(screen);
        ListView list = screen.findViewById(R.id.fans_friend_list);
        LeagueTestServer.await(() -> api.count("/m/relation/fans/search") == 2 && list.getFooterViewsCount() == 0);
        down.set(false);
        scrollToTheEnd(screen);

        LeagueTestServer.await(() -> api.count("/m/relation/fans/search") == 3);
        String sent = api.bodies("/m/relation/fans/search").get(2);
        assertTrue(sent, sent.contains("searchKey=") && sent.contains("page=2"));
    }

    @Test
    public void theUsersJerseyNumbersAreListedPerTeam() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JerseyNumActivity.class).putExtra("userId", "77");
        Activity screen = Robolectric.buildActivity(JerseyNumActivity.class, intent).setup().get();

        List<String> texts = shownAfterLoading(screen, "红队");

        assertTrue(texts.toString(), texts.contains("红队") && texts.contains("23"));
        assertEquals("77", api.request("/webapi/teamplayer/user/list.json").getRequestUrl().queryParameter("userId"));
        // 保存 stands under the list, where a finger can tap it, and closes the screen; 添加, which
        // nothing here handles, is hidden
        View save = screen.findViewById(R.id.save_btn);
        View add = screen.findViewById(R.id.add_lay);
        assertTrue(save.isShown() && save.getHeight() > 0 && !add.isShown());
        save.performClick();
        assertTrue(screen.isFinishing());
    }
}
