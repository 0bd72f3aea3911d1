package cn.alsafen.liveplus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import net.renleria.MyLeagueActivity;
import net.renleria.R;
import net.renleria.leaguepage.LeagueHomeFragment;

import net.renleria.leaguepage.LeagueTestServer;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A league's popularity ranking, opened from the league feed: the feed's strip of the top players'
 * heads opens it, the players' ranking is asked for that league and its top three shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PopularityActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start().answer("/appapi/scheduleSupport/getPopularityRanking", "{\"code\":200,\"data\":{\"records\":["
                + "{\"name\":\"张三\",\"count\":\"900\"},{\"name\":\"李四\",\"count\":\"500\"},"
                + "{\"name\":\"王五\",\"count\":\"300\"},{\"name\":\"赵六\",\"count\":\"100\"}]}}");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theLeaguesPopularPlayersAreRanked() {
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        PopularityActivity.startPopularityActivity(feed, "5");
        Intent intent = shadowOf(feed).getNextStartedActivity();
        PopularityActivity screen = Robolectric.buildActivity(PopularityActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> "张三".equals(screen.playerFragment.popularPlayer01TvName.getText().toString()));

        assertEquals("900", screen.playerFragment.popularPlayer01TvCount.getText().toString());
        assertEquals("王五", screen.playerFragment.popularPlayer03TvName.getText().toString());
        assertEquals(1, screen.playerFragment.popularityAdapter.getData().size());
        RecordedRequest request = api.request("/appapi/scheduleSupport/getPopularityRanking");
        assertEquals("1", request.getRequestUrl().queryParameter("currentPage"));
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("\"leagueId\":\"5\""));
    }

    @Test
    public void aLaterPageThatFailsIsReportedAndAskedForAgain() {
        StringBuilder page = new StringBuilder("{\"code\":200,\"data\":{\"records\":[");
        for (int i = 0; i < 20; i++) {
            page.append(i == 0 ? "" : ",").append("{\"name\":\"球员").append(i).append("\",\"count\":\"").append(100 - i).append("\"}");
        }
        api.answer("/appapi/scheduleSupport/getPopularityRanking?currentPage=1", page + "]}}")
                .answer("/appapi/scheduleSupport/getPopularityRanking", "服务繁忙"); // the next page fails
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        PopularityActivity.startPopularityActivity(feed, "5");
        PopularityActivity screen = Robolectric.buildActivity(PopularityActivity.class, shadowOf(feed).getNextStartedActivity()).setup().get();
        LeagueTestServer.await(() -> screen.playerFragment.popularityAdapter.getData().size() == 17);

        screen.playerFragment.onLoadMore();
        LeagueTestServer.await(() -> screen.playerFragment.popularityAdapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        assertEquals(1, screen.playerFragment.playerPage);
    }

    @Test
    public void theLeagueFeedsStripOfPopularPlayersOpensTheRanking() throws Exception {
        LeagueTestServer.signIn("token-7");
        api.answer("/official/m/league/info", "{\"status\":1,\"message\":{\"isLeagueAdmin\":0,\"isLeagueFans\":0,\"teamEnterStatus\":-1,\"fansCount\":\"0\",\"scheduleCount\":\"0\",\"leagueTeamCount\":\"0\","
                + "\"league\":{\"leagueId\":5,\"leagueShortName\":\"城南联赛\",\"leagueFormat\":\"5VS5\",\"isPass\":true}}}")
                .answer("/appapi/scheduleSupport/getTop3PopularPlayerLogo", "{\"code\":200,\"data\":[\"user/1.png\",\"user/2.png\",\"user/3.png\"]}");
        MyLeagueActivity league = Robolectric.buildActivity(MyLeagueActivity.class,
                MyLeagueActivity.newIntent(RuntimeEnvironment.getApplication(), 5L)).setup().get();
        LeagueHomeFragment home = (LeagueHomeFragment) league.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        LeagueTestServer.await(() -> home.viewPager.getAdapter() != null);
        home.viewPager.setCurrentItem(0); // the 我的动态 tab
        LeagueTestServer.await(() -> league.findViewById(R.id.rel_hot).getVisibility() == View.VISIBLE);
        assertEquals("5", api.request("/appapi/scheduleSupport/getTop3PopularPlayerLogo").getRequestUrl().queryParameter("leagueId"));

        Thread.sleep(1100); // a second tap within a second is ignored (AppUtils.isFastDoubleClick)
        league.findViewById(R.id.mHeadFlowLayout).performClick();

        Intent ranking = shadowOf(league).getNextStartedActivity();
        assertEquals(PopularityActivity.class.getName(), ranking.getComponent().getClassName());
        assertEquals("5", ranking.getStringExtra("leagueIdToPopular"));
    }
}
