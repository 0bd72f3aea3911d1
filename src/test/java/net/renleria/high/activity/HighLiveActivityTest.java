package net.renleria.high.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import net.renleria.R;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The self-run live screen, once its permissions are granted: the account's lives waiting to start
 * are asked for and listed as cards.
 */
@RunWith(RobolectricTestRunner.class)
public class HighLiveActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start().answer("/appapi/snapLive/getLiveList2Start", "{\"code\":200,\"data\":{\"maxWaitLiveCount\":1,"
                + "\"lives\":[{\"id\":5,\"name\":\"Friday five-a-side\",\"locale\":\"North pitch\"}]}}");
        LeagueTestServer.signIn("token-7");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theWaitingLivesAreListed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppUtils.permissionList);
        HighLiveActivity live = Robolectric.buildActivity(HighLiveActivity.class).setup().get();
        LeagueTestServer.await(() -> live.liveDataAdapter != null && !live.liveDataAdapter.getData().isEmpty());
        assertEquals("Friday five-a-side", live.liveDataAdapter.getData().get(0).getName());
        assertEquals("North pitch", live.liveDataAdapter.getData().get(0).getLocale());
    }

    @Test
    public void addingAPlayerToACardWithNoPlayersOpensTheAddPage() {
        HighLiveActivity live = openWithACard();
        live.liveRecyclerView.findViewById(R.id.footer_item_add_player).performClick();
        assertEquals(View.VISIBLE, live.fetchRelAddPage.getVisibility());
        assertTrue(live.fetchTvAddTypeMyself.isEnabled());
    }

    @Test
    public void startingACardBeforeTheVerificationStatusCameAsksForItAgain() {
        HighLiveActivity live = openWithACard();
        live.liveRecyclerView.findViewById(R.id.item_fetch_live_tv_start).performClick();
        LeagueTestServer.await(() -> api.count("/appapi/user/getUserVerifyStatus") == 2);
    }

    private HighLiveActivity openWithACard() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppUtils.permissionList);
        HighLiveActivity live = Robolectric.buildActivity(HighLiveActivity.class).setup().get();
        LeagueTestServer.await(() -> live.liveRecyclerView.findViewById(R.id.footer_item_add_player) != null
                && api.count("/appapi/user/getUserVerifyStatus") == 1);
        return live;
    }
}
