package net.renleria.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The league name step of creating a league: the name's length is checked here, then the server
 * decides, and only an accepted name goes back to LeagueCreateActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class LeagueNameActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    private static LeagueNameActivity open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeagueNameActivity.class)
                .putExtra("leagueName", name);
        return Robolectric.buildActivity(LeagueNameActivity.class, intent).setup().get();
    }

    private static void submit(LeagueNameActivity activity, String name) throws InterruptedException {
        activity.etLeagueName.setText(name);
        // the submit handler drops taps less than a second apart by the wall clock (ButterKnife's
        // own debounce is bypassed: its re-enable is posted to a looper Robolectric clears between tests)
        Thread.sleep(1001);
        activity.onViewClicked(activity.tvLeagueNameSubmit);
    }

    @Test
    public void blankAndShortNamesAreRefusedBeforeTheServerIsAsked() throws Exception {
        LeagueNameActivity activity = open("");

        submit(activity, "   ");
        assertEquals("请输入联赛名称", ShadowToast.getTextOfLatestToast());
        submit(activity, " abcd ");
        assertEquals("联赛名称最少需要5个字符", ShadowToast.getTextOfLatestToast());
        assertEquals("6", activity.tvLeagueNameCount.getText().toString());
        assertEquals(0, api.server.getRequestCount());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void serverRefusalShowsItsMessageAndAnAcceptedNameGoesBack() throws Exception {
        api.answer("/appapi/league/checkLeagueName", "{\"code\":40001,\"msg\":\"名称已存在\"}");
        LeagueNameActivity activity = open("城市篮球联赛");
        assertEquals("城市篮球联赛", activity.etLeagueName.getText().toString());

        submit(activity, "城市篮球联赛");
        LeagueTestServer.await(() -> "名称已存在".equals(activity.tvLeagueNameMsg.getText().toString()));
        assertEquals(View.VISIBLE, activity.tvLeagueNameMsg.getVisibility());
        assertTrue(api.request("/appapi/league/checkLeagueName").getPath().contains("name=%E5%9F%8E"));
        assertTrue(!activity.isFinishing());

        api.answer("/appapi/league/checkLeagueName", "{\"code\":200}");
        submit(activity, " 城市篮球联赛二 ");
        LeagueTestServer.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("城市篮球联赛二", shadowOf(activity).getResultIntent().getStringExtra("leagueNameResult"));
    }
}
