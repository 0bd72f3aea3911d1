package net.renleria.usermainpage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import java.util.List;

import net.renleria.R;
import net.renleria.StartProgram;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.search.SearchFragment;
import net.renleria.search.SearchScheduleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user's games, opened as the career page opens it (counts and user id): the unfinished tab lists that user's coming games. */
@RunWith(RobolectricTestRunner.class)
public class MyGameActivityTest {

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
    public void theUnfinishedGamesOfTheUserAreListed() {
        api.answer("/webapi/schedule/user.json", "{\"state\":1,\"object\":[{\"scheduleId\":11,\"matchStatus\":\"before\",\"matchTime\":\"2026-12-20 19:30:00\","
                + "\"homeTeamName\":\"红队\",\"awayTeamName\":\"蓝队\",\"leagueName\":\"城市联赛\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGameActivity.class)
                .putExtra("start", 2).putExtra("end", 5).putExtra("userId", "42");
        MyGameActivity activity = Robolectric.buildActivity(MyGameActivity.class, intent).setup().get();
        MyGameFragment unfinished = (MyGameFragment) activity.getSupportFragmentManager().getFragments().get(0);

        LeagueTestServer.await(() -> unfinished.scheduleAdapter.getItemCount() == 1);
        StartProgram.layout(activity, unfinished.mList);
        List<String> texts = StartProgram.visibleTexts(unfinished.mList);
        assertTrue(texts.toString(), texts.contains("红队") && texts.contains("蓝队") && texts.contains("城市联赛") && texts.contains("19:30"));
        api.request("/webapi/schedule/user.json?status=1&userId=42&offset=0&count=15");
    }

    @Test
    public void theScheduleSearchListsTheUsersMatchingSchedules() throws Exception {
        api.answer("/webapi/schedule/user.json", "{\"state\":1,\"object\":[]}")
                .answer("/webapi/schedule/user/search.json", "{\"state\":1,\"object\":[{\"id\":11,\"statusCode\":5,\"matchTime\":\"2026-12-10 19:30:00\","
                        + "\"homeName\":\"红队\",\"awayName\":\"蓝队\",\"homeScore\":60,\"awayScore\":52,\"leagueName\":\"城市联赛\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGameActivity.class)
                .putExtra("start", 2).putExtra("end", 5).putExtra("userId", "42");
        MyGameActivity games = Robolectric.buildActivity(MyGameActivity.class, intent).setup().get();
        games.findViewById(R.id.schedule_search).performClick();
        Intent next = shadowOf(games).getNextStartedActivity();
        SearchScheduleActivity search = Robolectric.buildActivity(SearchScheduleActivity.class, next).setup().get();

        search.searchET.setText("红队");
        search.searchET.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        LeagueTestServer.await(() -> search.getSupportFragmentManager().getFragments().size() == 1
                && ((SearchFragment) search.getSupportFragmentManager().getFragments().get(0)).scheduleAdapter.getItemCount() == 1);
        String path = api.request("/webapi/schedule/user/search.json").getPath();
        assertTrue(path, path.contains("userId=42") && path.contains("keyword=" + java.net.URLEncoder.encode("红队", "UTF-8")));
        StartProgram.layout(search, search.getWindow().getDecorView());
        List<String> texts = StartProgram.visibleTexts(search.mPager);
        assertTrue(texts.toString(), texts.contains("红队") && texts.contains("蓝队") && texts.contains("城市联赛"));
    }
}
