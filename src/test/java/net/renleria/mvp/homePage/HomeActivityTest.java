package net.renleria.mvp.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

import net.renleria.R;
import net.renleria.StartProgram;
import net.renleria.biz.AccountBiz;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.fragment.MallFragment;
import net.renleria.fragment.ServerFragment;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.db.League;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home that a first phone sign-in opens (PhoneLogin.enterHome): its built-in bottom tabs open
 * their pages; the services tab that page 50 names opens the services page of its own page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theBuiltInTabsShowAndOpenCareerAndMine() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-h");
        api.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        LeagueTestServer.await(() -> api.bodies("/appapi/appModule/getPageInfo").stream().anyMatch(b -> b.contains("\"pageId\":50")));

        StartProgram.layout(home, home.getWindow().getDecorView());
        assertEquals(Arrays.asList("首页", "动态", "生涯", "我"), StartProgram.visibleTexts(home.mBottomTabLi));
        assertEquals("CompetitionFragment", shown(home));
        tap(home.findViewById(R.id.career_lay));
        assertEquals("CareerFragment", shown(home));
        tap(home.findViewById(R.id.me_lay));
        assertEquals("MineFragment", shown(home));
    }

    @Test
    public void thePagesServicesTabOpensItsServicesPage() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-h");
        api.start().answer("/appapi/appModule/getPageInfo", "{\"code\":200,\"data\":{\"component\":["
                + "{\"widgetCode\":0,\"appPageWidgetItems\":[{\"id\":9104,\"title\":\"服务\",\"selectTitle\":\"服务\",\"appPage\":51}]},"
                + "{\"widgetCode\":23802,\"appPageWidgetItems\":[{\"id\":3,\"title\":\"商城\",\"linkCode\":\"24012\",\"alinkUrl\":\"http://www.hoopsapp.example/mall\"}]}]}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        LeagueTestServer.await(() -> home.findViewById(R.id.server_lay).isShown());

        StartProgram.layout(home, home.getWindow().getDecorView());
        assertEquals(Arrays.asList("首页", "动态", "服务", "生涯", "我"), StartProgram.visibleTexts(home.mBottomTabLi));
        tap(home.findViewById(R.id.server_lay));
        assertEquals("ServerFragment", shown(home));
        LeagueTestServer.await(() -> api.bodies("/appapi/appModule/getPageInfo").stream().anyMatch(b -> b.contains("\"pageId\":51")));
        ServerFragment services = (ServerFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ServerFragment).findFirst().get();
        LeagueTestServer.await(() -> services.titles.size() == 1);
        assertEquals("商城", services.titles.get(0));
    }

    @Test
    public void aLinkOnTheServicesPageOpensAsItWasWritten() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-h");
        api.start().answer("/appapi/appModule/getPageInfo", "{\"code\":200,\"data\":{\"component\":[{\"widgetCode\":0,\"appPageWidgetItems\":"
                + "[{\"id\":9104,\"title\":\"服务\",\"selectTitle\":\"服务\",\"appPage\":51,\"alinkUrl\":\"http://www.hoopsapp.example/services\"}]}]}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        LeagueTestServer.await(() -> home.findViewById(R.id.server_lay).isShown());
        tap(home.findViewById(R.id.server_lay));
        ServerFragment services = (ServerFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ServerFragment).findFirst().get();
        MallFragment tab = MallFragment.newInstance("http://www.hoopsapp.example/mall"); // a services tab's page
        home.getSupportFragmentManager().beginTransaction().add(tab, "mall").commitNow();

        // a link whose query holds an escaped address with its own "&", and one with a plain "%"
        for (String link : Arrays.asList("http://www.hoopsapp.example/go?to=http%3A%2F%2Fshop.example%2Fp%3Fid%3D3%26from%3Dapp",
                "http://www.hoopsapp.example/sale?title=50%")) {
            for (android.webkit.WebView page : Arrays.asList(services.mProgressWebView, tab.mProgressWebView)) {
                assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
                assertEquals(link, shadowOf(home).getNextStartedActivity().getStringExtra(WebBrowserStaticActivity.URL_KEY));
            }
        }
    }

    @Test
    public void aManageListWithNoLeaguesUnmarksTheLeaguesManagedBefore() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-h");
        League league = new League();
        league.setLeagueId(31L);
        league.setLeagueName("城北联赛");
        league.setIsManage(true);
        league.setIsInit(true);
        LeagueBiz.insertOrReplace(league);
        // the user manages no league any more, only a team
        api.start().answer("/official/m/user/manage", "{\"status\":1,\"message\":{\"leagues\":[],"
                + "\"teams\":[{\"teamId\":12,\"teamName\":\"城北猛虎\",\"leaderId\":\"7\"}]}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();

        home.mContentRl.initLoad();
        LeagueTestServer.await(() -> api.count("/official/m/user/manage") > 0 && !home.mContentRl.refreshLayout.isRefreshing());
        assertTrue(String.valueOf(LeagueBiz.queryAllManageLeagues()), LeagueBiz.queryAllManageLeagues().isEmpty());
    }

    /** A tap past the tab bar's double-tap guard (500 ms). */
    private static void tap(View tab) throws InterruptedException {
        Thread.sleep(600);
        assertTrue(tab.isShown());
        tab.performClick();
        LeagueTestServer.await(() -> true);
    }

    private static String shown(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_home_layout && !fragment.isHidden()) {
                return fragment.getClass().getSimpleName();
            }
        }
        return null;
    }
}
