package net.renleria.leaguepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.renleria.MyLeagueActivity;
import net.renleria.R;
import net.renleria.StartProgram;
import net.renleria.photoview.BigPhotoViewActivity;
import net.renleria.view.DefaultRefreshLayout;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The league home, opened as the lists open it (MyLeagueActivity with the league's id): the
 * header from the league's info and the four tabs feed, schedule, standings and data; the
 * league's small advert, whose tap is reported before its link opens; a league open to entries
 * offers 报名联赛 with its terms; a league with membership opens its membership page.
 */
@RunWith(RobolectricTestRunner.class)
public class LeagueHomeFragmentTest {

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
    public void theHeaderShowsTheLeagueAndItsPagesFollow() {
        api.answer("/official/m/league/info", "{\"status\":1,\"message\":{\"fansCount\":\"12\",\"scheduleCount\":\"30\","
                + "\"leagueTeamCount\":\"8\",\"isLeagueAdmin\":0,\"isLeagueFans\":1,\"teamEnterStatus\":-1,"
                + "\"league\":{\"leagueId\":5,\"leagueShortName\":\"春季联赛\",\"leagueName\":\"城市篮球春季联赛\","
                + "\"leagueFormat\":\"5VS5\",\"isPass\":true,\"province\":\"浙江\",\"city\":\"杭州\"}}}");
        MyLeagueActivity activity = Robolectric.buildActivity(MyLeagueActivity.class,
                MyLeagueActivity.newIntent(RuntimeEnvironment.getApplication(), 5L)).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(shown instanceof LeagueHomeFragment);
        LeagueHomeFragment home = (LeagueHomeFragment) shown;

        LeagueTestServer.await(() -> home.leagueInfo2 != null && home.viewPager.getAdapter() != null);
        String body = api.request("/official/m/league/info").getBody().readUtf8();
        assertTrue(body, body.contains("leagueId=5") && body.contains("code=token-7"));
        assertTrue(home.mLeagueName.getText().toString().startsWith("春季联赛"));
        assertEquals("浙江 杭州", home.mLeagueTvLocation.getText().toString());
        assertEquals(activity.getString(R.string.followed_button), home.mLeagueTvFollow.getText().toString());
        assertEquals(View.VISIBLE, home.paBtn.getVisibility());
        assertEquals(4, home.viewPager.getAdapter().getCount());
        // the tab pages take the room the header leaves
        StartProgram.layout(activity, activity.getWindow().getDecorView());
        assertTrue(home.viewPager.getHeight() > activity.getWindow().getDecorView().getHeight() / 4);
        assertNotNull(home.standingFragment);
    }

    @Test
    public void theFeedListsTheLeaguesContentsAndAnAlbumOpensThePhotoViewer() {
        api.answer("/official/m/league/info", "{\"status\":1,\"message\":{\"fansCount\":\"12\",\"scheduleCount\":\"30\",\"leagueTeamCount\":\"8\","
                + "\"isLeagueAdmin\":0,\"isLeagueFans\":1,\"teamEnterStatus\":-1,\"league\":{\"leagueId\":5,\"leagueShortName\":\"春季联赛\",\"isPass\":true}}}")
                .answer("/webapi/app/league/contents/list.json", "{\"state\":1,\"object\":[{\"contentType\":3,\"album\":{\"albumId\":\"8\","
                        + "\"leagueId\":\"5\",\"albumName\":\"决赛照片\",\"description\":\"\",\"photos\":[{\"photoUrl\":\"a.jpg\"},{\"photoUrl\":\"b.jpg\"},{\"photoUrl\":\"c.jpg\"}]}}]}");
        MyLeagueActivity activity = Robolectric.buildActivity(MyLeagueActivity.class,
                MyLeagueActivity.newIntent(RuntimeEnvironment.getApplication(), 5L)).setup().get();
        LeagueHomeFragment home = (LeagueHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        LeagueTestServer.await(() -> home.leagueInfo2 != null && home.viewPager.getAdapter() != null);
        StartProgram.layout(activity, activity.getWindow().getDecorView()); // the pager makes the feed page
        LeagueTestServer.await(() -> home.feedFragment.feedAdapter != null && home.feedFragment.feedAdapter.getItemCount() == 1);
        String body = api.request("/webapi/app/league/contents/list.json").getBody().readUtf8();
        assertTrue(body, body.contains("leagueId=5"));

        // the list lays its row out in a pass after the answer, which may come late on a busy machine
        LeagueTestServer.await(() -> {
            StartProgram.layout(activity, activity.getWindow().getDecorView());
            return home.feedFragment.recyclerView.getChildCount() > 0;
        });
        View album = home.feedFragment.recyclerView.getChildAt(0);
        assertTrue(StartProgram.visibleTexts(album).contains("决赛照片"));
        album.findViewById(R.id.three_pic_two).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(BigPhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("position", -1));
    }

    @Test
    public void theLeaguesAdvertIsShownAndATapOnItIsReported() throws Exception {
        api.answer("/appapi/advertisement/getAdvs", "{\"code\":200,\"data\":[{\"id\":41,\"type\":26103,\"location\":26204,"
                + "\"href\":\"https://www.hoopsapp.example/sponsor\",\"showCancel\":1}]}")
                .answer("/appapi/advertisement/addClick", "{\"code\":200}");
        MyLeagueActivity activity = Robolectric.buildActivity(MyLeagueActivity.class,
                MyLeagueActivity.newIntent(RuntimeEnvironment.getApplication(), 5L)).setup().get();
        LeagueHomeFragment home = (LeagueHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        LeagueTestServer.await(() -> home.mLeagueClAdSmallBg.getVisibility() == View.VISIBLE);
        String asked = api.request("/appapi/advertisement/getAdvs").getBody().readUtf8();
        assertTrue(asked, asked.contains("\"location\":26204") && asked.contains("\"leagueId\":\"5\""));

        Thread.sleep(1100); // a second tap within a second is ignored (AppUtils.isFastDoubleClick)
        home.mLeagueIvAdSmallBg.performClick();

        String click = api.request("/appapi/advertisement/addClick").getBody().readUtf8();
        assertTrue(click, click.contains("\"advertisingId\":41"));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aLeagueOpenToEntriesOffersItsSignUpWithItsTerms() {
        api.answer("/official/m/league/info", "{\"status\":1,\"message\":{\"isLeagueAdmin\":0,\"isLeagueFans\":0,\"teamEnterStatus\":-1,"
                + "\"playerEnterStatus\":-1,\"fansCount\":\"0\",\"scheduleCount\":\"0\",\"leagueTeamCount\":\"0\",\"leagueEntryState\":\"on\","
                + "\"league\":{\"leagueId\":5,\"leagueShortName\":\"友谊杯\",\"leagueFormat\":\"5VS5\",\"isPass\":true}}}")
                .answer("/official/m/league/leagueEntry", "{\"status\":1,\"message\":{\"leagueEntry\":{\"leagueEntryId\":\"8\",\"state\":\"on\","
                        + "\"startTime\":\"2026-12-01 00:00:00\",\"endTime\":\"2026-12-31 23:59:59\",\"maxTeamCount\":\"8\","
                        + "\"minTeamPlayerCount\":\"5\",\"maxTeamPlayerCount\":\"12\",\"remark\":\"高校友谊杯报名\"}}}");
        MyLeagueActivity activity = Robolectric.buildActivity(MyLeagueActivity.class,
                MyLeagueActivity.newIntent(RuntimeEnvironment.getApplication(), 5L)).setup().get();
        LeagueHomeFragment home = (LeagueHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        LeagueTestServer.await(() -> home.leagueInfo2 != null && home.viewPager.getAdapter() != null);
        assertEquals(View.VISIBLE, home.publishApplyLay.getVisibility());

        home.publishApplyLay.performClick();

        LeagueTestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.apply_team_count) != null);
        String asked = api.request("/official/m/league/leagueEntry").getBody().readUtf8();
        assertTrue(asked, asked.contains("leagueId=5"));
        assertEquals("球队：8支", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.apply_team_count)).getText().toString());
    }

    @Test
    public void aLeagueWithMembershipOpensItsMembershipPage() throws Exception {
        api.answer("/official/m/league/info", "{\"status\":1,\"message\":{\"isLeagueAdmin\":0,\"isLeagueFans\":0,\"teamEnterStatus\":-1,"
                + "\"league\":{\"leagueId\":5,\"leagueShortName\":\"城南联赛\",\"leagueFormat\":\"5VS5\",\"isPass\":true}}}")
                .answer("/appapi/league/leagueDetail", "{\"code\":200,\"data\":{\"showVip\":true}}")
                .answer("/appapi/woaoVip/getUserWoaoVipStatus", "{\"code\":200,\"data\":{\"isVip\":false}}");
        MyLeagueActivity activity = Robolectric.buildActivity(MyLeagueActivity.class,
                MyLeagueActivity.newIntent(RuntimeEnvironment.getApplication(), 5L)).setup().get();
        LeagueHomeFragment home = (LeagueHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        LeagueTestServer.await(() -> home.showVip && api.count("/appapi/woaoVip/getUserWoaoVipStatus") == 1);
        assertEquals(1f, home.mLeagueLlMember.getAlpha(), 0f);

        Thread.sleep(1100); // a second tap within a second is ignored (AppUtils.isFastDoubleClick)
        home.mLeagueLlMember.performClick();

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlutterBoostActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("WAMember", page.getStringExtra(FlutterBoostActivity.EXTRA_URL));
    }

    @Test
    public void aRefreshOfTheFirstLeagueStopsItsOwnSpinnerAfterASecondLeagueWasOpened() {
        api.answer("/official/m/league/info", "{\"status\":1,\"message\":{\"fansCount\":\"12\",\"scheduleCount\":\"30\",\"leagueTeamCount\":\"8\","
                + "\"isLeagueAdmin\":0,\"isLeagueFans\":1,\"teamEnterStatus\":-1,\"league\":{\"leagueId\":5,\"leagueShortName\":\"春季联赛\",\"isPass\":true}}}");
        ActivityController<MyLeagueActivity> first = Robolectric.buildActivity(MyLeagueActivity.class,
                MyLeagueActivity.newIntent(RuntimeEnvironment.getApplication(), 5L)).setup();
        LeagueHomeFragment home = (LeagueHomeFragment) first.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        LeagueTestServer.await(() -> home.leagueInfo2 != null && home.viewPager.getAdapter() != null);
        // a second league page opens on top, and the user goes back from it
        first.pause().stop();
        ActivityController<MyLeagueActivity> second = Robolectric.buildActivity(MyLeagueActivity.class,
                MyLeagueActivity.newIntent(RuntimeEnvironment.getApplication(), 6L)).setup();
        LeagueHomeFragment other = (LeagueHomeFragment) second.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        LeagueTestServer.await(() -> other.leagueInfo2 != null);
        second.pause().stop().destroy();
        first.restart().resume();

        DefaultRefreshLayout spinner = home.getView().findViewById(R.id.id_swipe_ly);
        spinner.autoRefresh(); // the user pulls the first page down
        LeagueTestServer.await(() -> api.count("/official/m/league/info") == 3 && !spinner.isRefreshing());
    }
}
