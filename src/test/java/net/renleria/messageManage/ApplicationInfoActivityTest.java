package net.renleria.messageManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.messageManage.event.EventHandleResult;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A league admin opens a team's pending application from the league messages and agrees to it; an
 * application already agreed to shows so, with nothing left to confirm or refuse.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationInfoActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void leagueAdminAgreesToAPendingApplication() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-a");
        api.start().answer("/webapi/app/playermessage/apply/teaminfo.json", "{\"state\":1,\"object\":{"
                + "\"message\":{\"messageId\":31,\"handleResult\":0,\"leagueId\":3},"
                + "\"team\":{\"teamId\":8,\"teamName\":\"城市队\",\"playerCount\":2},"
                + "\"teamadmin\":{\"userId\":9,\"userName\":\"王队长\",\"userPhone\":\"13800000000\"},"
                + "\"players\":[{\"userId\":1,\"playerName\":\"张三\",\"luckyNumber\":7,\"isapply\":true}]}}")
                .answer("/webapi/app/playermessage/deal.json", "{\"state\":1}");
        ApplicationInfoActivity activity = Robolectric.buildActivity(ApplicationInfoActivity.class,
                ApplicationInfoActivity.newIntent(RuntimeEnvironment.getApplication(), 31,
                        ApplicationInfoActivity.ROLE_LEAGUE_ADMIN, 4)).setup().get();
        LeagueTestServer.await(() -> activity.teamApplicationInfo != null);

        assertTrue(api.request("/webapi/app/playermessage/apply/teaminfo.json").getPath().contains("messageId=31"));
        assertEquals("城市队", activity.mTeamName.getText().toString());
        assertEquals("13800000000", activity.mAdminPhone.getText().toString());
        assertEquals(View.VISIBLE, activity.dealLay.getVisibility());

        activity.findViewById(R.id.iv_data_claim_confirm).performClick();
        LeagueTestServer.await(activity::isFinishing);
        String body = api.bodies("/webapi/app/playermessage/deal.json").get(0);
        assertTrue(body, body.contains("token=tok-a") && body.contains("messageId=31") && body.contains("result=agree"));
        EventHandleResult result = EventBus.getDefault().removeStickyEvent(EventHandleResult.class);
        assertEquals(1, result.handleResult);
        assertEquals(4, result.position);
    }

    @Test
    public void anAgreedApplicationShowsAgreedWithoutTheButtons() throws Exception {
        LeagueTestServer.signIn("tok-a");
        api.start().answer("/webapi/app/playermessage/apply/teaminfo.json", "{\"state\":1,\"object\":{"
                + "\"message\":{\"messageId\":31,\"handleResult\":1,\"leagueId\":3},"
                + "\"team\":{\"teamId\":8,\"teamName\":\"城市队\",\"playerCount\":2},\"players\":[]}}");
        ApplicationInfoActivity activity = Robolectric.buildActivity(ApplicationInfoActivity.class,
                ApplicationInfoActivity.newIntent(RuntimeEnvironment.getApplication(), 31,
                        ApplicationInfoActivity.ROLE_LEAGUE_ADMIN, 0)).setup().get();
        LeagueTestServer.await(() -> activity.teamApplicationInfo != null);

        assertTrue(activity.alreadyCofirm.isShown());
        assertEquals(activity.getString(R.string.agreed), activity.alreadyCofirm.getText().toString());
        assertFalse(activity.findViewById(R.id.iv_data_claim_confirm).isShown());
        assertFalse(activity.findViewById(R.id.iv_data_claim_refuse).isShown());
    }
}
