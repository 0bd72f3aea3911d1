package net.renleria.teampage;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import net.renleria.StartProgram;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A team's feed tab, as the team pager makes it and loads it when the tab is chosen: the team's lives are listed. */
@RunWith(RobolectricTestRunner.class)
public class TeamFeedFragmentTest {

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
    public void theTeamsLivesAreListed() {
        api.answer("/webapi/team/contents.json", "{\"state\":1,\"object\":[{\"contentType\":5,\"live\":{\"liveId\":8,"
                + "\"title\":\"红队周末训练直播\",\"updateTime\":\"2026-12-12 20:00:00\"}}]}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TeamFeedFragment feed = TeamFeedFragment.newInstance("5", true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        feed.getTeamFeed(true);

        LeagueTestServer.await(() -> feed.feedList.getAdapter() != null && feed.feedList.getAdapter().getItemCount() > 0);
        StartProgram.layout(activity, activity.getWindow().getDecorView());
        assertTrue(StartProgram.visibleTexts(feed.feedList).toString(), StartProgram.visibleTexts(feed.feedList).contains("红队周末训练直播"));
        String body = api.request("/webapi/team/contents.json").getBody().readUtf8();
        assertTrue(body, body.contains("teamId=5") && body.contains("offset=0"));
        assertTrue(feed.feedList.getHeight() > 0);
    }
}
