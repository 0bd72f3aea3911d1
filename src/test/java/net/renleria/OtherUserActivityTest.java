package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.usermainpage.DynamicFragment;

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
import org.robolectric.android.controller.ActivityController;

/** Another user's older page, opened from the search: its height and weight, following the user, and the data tab. */
@RunWith(RobolectricTestRunner.class)
public class OtherUserActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start().answer("/m/getProfileHead", "{\"status\":1,\"message\":\"{\\\"nick\\\":\\\"飞人\\\",\\\"gender\\\":\\\"男\\\","
                        + "\\\"height\\\":\\\"185.0\\\",\\\"weight\\\":\\\"78.0\\\",\\\"relation\\\":0,\\\"friend\\\":3,\\\"fans\\\":12}\"}")
                .answer("/m/getUserLeagues", "{\"status\":1,\"message\":\"[]\"}")
                .answer("/m/player/teams", "{\"status\":1,\"message\":\"{\\\"teams\\\":[]}\"}")
                .answer("/m/relation/addFriend", "{\"status\":1}")
                .answer("/official/m/user/data", "{\"status\":1,\"message\":{\"playDetail\":{\"refereeCount\":\"3\"}}}");
        LeagueTestServer.signIn("token-7");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    private static List<String> shown(OtherUserActivity screen, String text) throws InterruptedException {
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
    public void theUsersHeightAndWeightShowAndTheUserIsFollowedAndTheirDataListed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserActivity.class).putExtra("userId", 77L).putExtra("userName", "飞人");
        OtherUserActivity screen = Robolectric.buildActivity(OtherUserActivity.class, intent).setup().get();

        assertTrue(shown(screen, "12").contains("12"));
        Thread.sleep(1001);
        screen.findViewById(R.id.edit_mydata_button).performClick();
        assertTrue(shown(screen, "13").contains("13"));
        assertEquals(screen.getString(R.string.followed_button), ((TextView) screen.findViewById(R.id.edit_mydata_button)).getText().toString());
        String follow = api.bodies("/m/relation/addFriend").get(0);
        assertTrue(follow, follow.contains("userId=77") && follow.contains("code=token-7"));

        Thread.sleep(1001);
        screen.findViewById(R.id.id_tab1_lay).performClick();
        List<String> texts = shown(screen, "185cm");
        assertTrue(texts.toString(), texts.contains("185cm") && texts.contains("78kg"));

        Thread.sleep(1001);
        screen.findViewById(R.id.id_tab3_lay).performClick();
        String referee = screen.getString(R.string.title_myreferee) + "3" + screen.getString(R.string.text_match_count);
        texts = shown(screen, referee);
        assertTrue(texts.toString(), texts.contains(referee));
        String data = api.bodies("/official/m/user/data").get(0);
        assertTrue(data, data.contains("userId=77"));
    }

    @Test
    public void tappingTheFanCountOpensTheUsersFans() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserActivity.class).putExtra("userId", 77L).putExtra("userName", "飞人");
        OtherUserActivity screen = Robolectric.buildActivity(OtherUserActivity.class, intent).setup().get();
        assertTrue(shown(screen, "12").contains("12"));
        Thread.sleep(1001);

        screen.findViewById(R.id.fans_text).performClick();
        Intent fans = shadowOf(screen).getNextStartedActivity();
        assertEquals(FansFriendActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals("fans", fans.getStringExtra("type"));
        assertEquals("77", fans.getStringExtra("userid"));
    }

    private static String schedules(String... homeTeams) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < homeTeams.length; i++) {
            rows.append(i > 0 ? "," : "").append("{\\\"scheduleId\\\":").append(i + 1)
                    .append(",\\\"homeTeamName\\\":\\\"").append(homeTeams[i]).append("\\\",\\\"awayTeamName\\\":\\\"飞鹰\\\"}");
        }
        return "{\"status\":1,\"message\":\"[" + rows + "]\"}";
    }

    @Test
    public void retryingAfterTheNextPageFailsShowsTheFirstPageAfresh() throws Exception {
        api.answer("/home/schedules/loadMoreForPage", schedules("猛虎", "雄狮", "蛟龙"));
        // the second page of the user's matches fails on the way
        Dispatcher answers = api.server.getDispatcher();
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse answer = answers.dispatch(request);
                return request.getBody().clone().readUtf8().contains("page=2") ? new MockResponse().setResponseCode(500) : answer;
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserActivity.class).putExtra("userId", 77L).putExtra("userName", "飞人");
        OtherUserActivity screen = Robolectric.buildActivity(OtherUserActivity.class, intent).setup().get();
        assertTrue(shown(screen, "猛虎").contains("猛虎"));
        DynamicFragment matches = (DynamicFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof DynamicFragment).findFirst().get();

        // scrolled to the end, the list asks for the next page, which fails
        matches.recyclerView.setLoadingMore(true);
        matches.recyclerView.loadMoreListener.onLoadMore();
        View retry = matches.getView().findViewById(R.id.loadfail);
        LeagueTestServer.await(() -> api.count("/home/schedules/loadMoreForPage") == 2 && retry.getVisibility() == View.VISIBLE);

        // meanwhile the user played another match; the retry hint loads the first page again
        api.answer("/home/schedules/loadMoreForPage", schedules("雄鹿"));
        retry.performClick();
        List<String> texts = shown(screen, "雄鹿");
        assertTrue(texts.toString(), texts.contains("雄鹿"));
        assertFalse(texts.toString(), texts.contains("猛虎"));
        assertTrue(api.bodies("/home/schedules/loadMoreForPage").get(2).contains("page=1"));
    }

    @Test
    public void aRejectedNextPageEndsLoadingMore() throws Exception {
        api.answer("/home/schedules/loadMoreForPage", schedules("猛虎", "雄狮", "蛟龙"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserActivity.class).putExtra("userId", 77L).putExtra("userName", "飞人");
        OtherUserActivity screen = Robolectric.buildActivity(OtherUserActivity.class, intent).setup().get();
        assertTrue(shown(screen, "猛虎").contains("猛虎"));
        DynamicFragment matches = (DynamicFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof DynamicFragment).findFirst().get();

        api.answer("/home/schedules/loadMoreForPage", "{\"status\":0}");
        matches.recyclerView.setLoadingMore(true);
        matches.recyclerView.loadMoreListener.onLoadMore();
        LeagueTestServer.await(() -> !matches.recyclerView.loadingMore);
        assertFalse(matches.recyclerView.autoLoadMoreEnabled);
    }

    @Test
    public void theMatchesPageMadeAnewAfterARotationStillAsksForTheUsersMatches() throws Exception {
        api.answer("/home/schedules/loadMoreForPage", schedules("猛虎"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserActivity.class).putExtra("userId", 77L).putExtra("userName", "飞人");
        ActivityController<OtherUserActivity> controller = Robolectric.buildActivity(OtherUserActivity.class, intent).setup();
        assertTrue(shown(controller.get(), "猛虎").contains("猛虎"));

        // the phone turns: the pager shows the matches page that the system made anew, which loads its first page
        controller.recreate();
        DynamicFragment matches = (DynamicFragment) controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof DynamicFragment).findFirst().get();
        matches.getDynamic(1, 3);

        assertTrue(shown(controller.get(), "猛虎").contains("猛虎"));
        String sent = api.bodies("/home/schedules/loadMoreForPage").get(1);
        assertTrue(sent, sent.contains("uId=77") && !sent.contains("code="));
    }
}
