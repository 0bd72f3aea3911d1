package net.renleria.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;

import net.renleria.StartProgram;
import net.renleria.common.adapter.HomeFragmentRecyclerAdapter;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The dynamic tab's recommended feed (HomeHotFragment as DynamicFragment makes it): the first page of recommended content, for the signed-in user, shown in its rows. */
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
                + "{\"contentType\":1,\"userType\":\"league\",\"league\":{\"leagueShortName\":\"城南联赛\"},\"schedule\":{\"scheduleId\":9,\"homeTeamName\":\"猛虎\",\"awayTeamName\":\"飞鹰\"}}]}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeHotFragment fragment = new HomeHotFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        HomeFragmentRecyclerAdapter feed = (HomeFragmentRecyclerAdapter) ((HeaderAndFooterRecyclerViewAdapter) fragment.mHomeList.getAdapter()).getInnerAdapter();
        LeagueTestServer.await(() -> feed.newsList.size() == 2);
        String body = api.bodies("/webapi/content/recommends.json").get(0);
        assertTrue(body, body.contains("userId=7") && body.contains("offset=0") && body.contains("count=10"));
        assertEquals("第三轮前瞻", feed.newsList.get(0).getBlog().getTitle());
        // the rows show as the list is laid out
        fragment.mHomeList.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        fragment.mHomeList.layout(0, 0, 720, 1280);
        assertTrue(StartProgram.visibleTexts(fragment.mHomeList).toString().contains("第三轮前瞻"));
    }
}
