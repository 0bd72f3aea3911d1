package net.renleria.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;

import net.renleria.R;
import net.renleria.common.adapter.HomeFragmentRecyclerAdapter;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The dynamic tab's recommended feed (HomeHotFragment as DynamicFragment makes it): the first page of recommended content, for the signed-in user. */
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
        api.answer("/webapi/content/recommends.json", "{\"state\":1,\"object\":[{\"userType\":\"league\",\"league\":{\"leagueName\":\"城南联赛\"},\"contentType\":4,\"blog\":{\"blogId\":1,\"title\":\"第三轮前瞻\"}},"
                + "{\"userType\":\"league\",\"league\":{\"leagueName\":\"城南联赛\"},\"contentType\":1,\"schedule\":{\"scheduleId\":9,\"matchStatus\":\"before\",\"homeTeamName\":\"猛虎\",\"awayTeamName\":\"飞鹰\"}}]}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeHotFragment fragment = new HomeHotFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        HomeFragmentRecyclerAdapter feed = (HomeFragmentRecyclerAdapter) ((HeaderAndFooterRecyclerViewAdapter) fragment.mHomeList.getAdapter()).getInnerAdapter();
        LeagueTestServer.await(() -> feed.newsList.size() == 2);
        String body = api.bodies("/webapi/content/recommends.json").get(0);
        assertTrue(body, body.contains("userId=7") && body.contains("offset=0") && body.contains("count=10"));
        assertEquals("第三轮前瞻", feed.newsList.get(0).getBlog().getTitle());
        // the rows are made and bound: the blog's title and the schedule's teams show
        fragment.mHomeList.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        fragment.mHomeList.layout(0, 0, 720, 4000);
        assertEquals("第三轮前瞻", ((TextView) fragment.mHomeList.findViewById(R.id.blog_title)).getText().toString().trim());
        assertEquals("猛虎", ((TextView) fragment.mHomeList.findViewById(R.id.home_team_name)).getText().toString());
    }
}
