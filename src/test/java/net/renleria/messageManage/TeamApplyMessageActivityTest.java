package net.renleria.messageManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The team application list (opened by its action from a message entry): each team's pending applications. */
@RunWith(RobolectricTestRunner.class)
public class TeamApplyMessageActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void eachTeamWithPendingApplicationsIsListed() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-t");
        api.start().answer("/webapi/app/playermessage/teamapply/list.json", "{\"code\":200,\"data\":[{\"id\":\"5\","
                + "\"teamName\":\"城南猛虎\",\"leagueName\":\"城南联赛\",\"checkingPlayerCount\":\"2\"}]}");
        TeamApplyMessageActivity activity = Robolectric.buildActivity(TeamApplyMessageActivity.class).setup().get();
        RecyclerView list = activity.mRecyclerView;
        LeagueTestServer.await(() -> list.getChildCount() > 0);

        assertTrue(api.request("/webapi/app/playermessage/teamapply/list.json").getPath().contains("token=tok-t"));
        assertEquals("城南猛虎", ((TextView) list.getChildAt(0).findViewById(R.id.item_msg_tv_teamName)).getText().toString());
        assertEquals("2条入队申请待处理", ((TextView) list.getChildAt(0).findViewById(R.id.item_msg_tv_desc)).getText().toString());
    }
}
