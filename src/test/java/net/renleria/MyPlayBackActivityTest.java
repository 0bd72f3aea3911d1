package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.renleria.biz.AccountBiz;
import net.renleria.fragment.PlayBackFragment;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My playbacks (from Mine): once the server gives the counts, the own tab lists the user's own playbacks. */
@RunWith(RobolectricTestRunner.class)
public class MyPlayBackActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void ownPlaybacksAreListedAfterTheCounts() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-p");
        api.start().answer("/appapi/schedulelive/getUserPlaybackCountInfo", "{\"code\":200,\"data\":{\"totalCount\":1,\"paidCount\":0}}")
                .answer("/appapi/schedulelive/getUserPlaybackList", "{\"code\":200,\"data\":{\"records\":[{\"scheduleId\":77,"
                        + "\"homeTeamName\":\"城市队\",\"homeTeamScore\":78,\"awayTeamName\":\"校园队\",\"awayTeamScore\":65,\"isPaid\":false}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPlayBackActivity.class)
                .putExtra(MyPlayBackActivity.EXTRA_UID, "7");
        MyPlayBackActivity activity = Robolectric.buildActivity(MyPlayBackActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> activity.fragments.size() == 2
                && ((PlayBackFragment) activity.fragments.get(0)).recyclerView.getChildCount() == 1);

        assertTrue(api.request("/appapi/schedulelive/getUserPlaybackCountInfo").getPath().contains("token=tok-p"));
        // The own and paid tabs ask at once: one of the two asks for the own (unpaid) playbacks.
        String bodies = api.bodies("/appapi/schedulelive/getUserPlaybackList").toString();
        assertTrue(bodies, bodies.contains("\"isPaid\":false"));
        RecyclerView own = ((PlayBackFragment) activity.fragments.get(0)).recyclerView;
        assertEquals("城市队 78:65 校园队",
                ((TextView) own.getChildAt(0).findViewById(R.id.camera_list_item_child_title)).getText().toString());
    }
}
