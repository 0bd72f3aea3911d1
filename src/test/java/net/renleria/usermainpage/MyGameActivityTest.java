package net.renleria.usermainpage;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import net.renleria.StartProgram;
import net.renleria.leaguepage.LeagueTestServer;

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
}
