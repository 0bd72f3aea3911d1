package net.renleria.mvp.userInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.renleria.StartProgram;
import net.renleria.mvp.mine.editInfo.JerseyNumActivity;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.mvp.userInfo.league.UserLeagueActivity;
import net.renleria.mvp.userInfo.team.UserTeamActivity;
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
 * Another user's home page, a user's teams, leagues and jersey numbers, opened the way the app
 * opens them, from a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPagesTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/webapi/team/user.json")) {
                    return new MockResponse().setBody("{\"state\":1,\"object\":[{\"id\":5,\"name\":\"红队\",\"playerCount\":8}]}");
                }
                if (request.getPath().startsWith("/webapi/app/league/user.json")) {
                    return new MockResponse().setBody("{\"state\":1,\"object\":[{\"leagueId\":9,\"leagueName\":\"城市联赛\",\"locationName\":\"上海\"}]}");
                }
                if (request.getPath().startsWith("/webapi/app/user/get/info.json")) {
                    return new MockResponse().setBody("{\"state\":1,\"object\":{\"userNickName\":\"飞人\",\"followersCount\":12,\"friendsCount\":3}}");
                }
                if (request.getPath().startsWith("/webapi/teamplayer/user/list.json")) {
                    return new MockResponse().setBody("{\"state\":1,\"object\":[{\"id\":1,\"teamId\":5,\"userId\":77,\"teamName\":\"红队\",\"luckyNumber\":23}]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        HttpHelper.localServer = server.url("/").toString();
    }

    @After
    public void tearDown() throws IOException {
        HttpHelper.localServer = null;
        server.shutdown();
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

    private RecordedRequest take(String path) throws InterruptedException {
        RecordedRequest request;
        while ((request = server.takeRequest(3, TimeUnit.SECONDS)) != null) {
            if (request.getPath().startsWith(path)) {
                return request;
            }
        }
        throw new AssertionError("no request to " + path);
    }

    @Test
    public void aUsersTeamsAreListed() throws InterruptedException {
        Intent intent = UserTeamActivity.newInstance(RuntimeEnvironment.getApplication(), "77", "他");
        Activity screen = Robolectric.buildActivity(UserTeamActivity.class, intent).setup().get();

        List<String> texts = shownAfterLoading(screen, "红队");

        assertTrue(texts.toString(), texts.contains("红队"));
        RecordedRequest request = take("/webapi/team/user.json");
        assertEquals("77", request.getRequestUrl().queryParameter("userId"));
        assertEquals("0", request.getRequestUrl().queryParameter("offset"));
    }

    @Test
    public void aUsersLeaguesAreListed() throws InterruptedException {
        Intent intent = UserLeagueActivity.newInstance(RuntimeEnvironment.getApplication(), "77", "他");
        Activity screen = Robolectric.buildActivity(UserLeagueActivity.class, intent).setup().get();

        List<String> texts = shownAfterLoading(screen, "城市联赛");

        assertTrue(texts.toString(), texts.contains("城市联赛"));
        assertEquals("77", take("/webapi/app/league/user.json").getRequestUrl().queryParameter("userId"));
    }

    @Test
    public void anotherUsersHomePageShowsTheirNameAndCounts() throws InterruptedException {
        Intent intent = UserHomePageActivity.newIntent(RuntimeEnvironment.getApplication(), 77L, "球员", false);
        Activity screen = Robolectric.buildActivity(UserHomePageActivity.class, intent).setup().get();

        List<String> texts = shownAfterLoading(screen, "飞人");

        assertTrue(texts.toString(), texts.contains("飞人") && texts.contains("12") && texts.contains("3"));
        assertEquals("77", take("/webapi/app/user/get/info.json").getRequestUrl().queryParameter("userId"));
    }

    @Test
    public void theUsersJerseyNumbersAreListedPerTeam() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JerseyNumActivity.class).putExtra("userId", "77");
        Activity screen = Robolectric.buildActivity(JerseyNumActivity.class, intent).setup().get();

        List<String> texts = shownAfterLoading(screen, "红队");

        assertTrue(texts.toString(), texts.contains("红队") && texts.contains("23"));
        assertEquals("77", take("/webapi/teamplayer/user/list.json").getRequestUrl().queryParameter("userId"));
    }
}
