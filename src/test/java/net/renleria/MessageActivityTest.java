package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import net.renleria.biz.AccountBiz;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.messageManage.ActionMessageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message centre (from Mine): the summaries the server reports, and a tap on the team row opens team messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void summariesAreListedAndTheTeamRowOpensTeamMessages() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-m");
        api.start().answer("/webapi/app/playermessage/summary/get.json", "{\"state\":1,\"object\":["
                + "{\"messageType\":\"LeagueMessage\",\"unreadCount\":0,\"messageContent\":\"\"},"
                + "{\"messageType\":\"TeamMessage\",\"unreadCount\":3,\"messageContent\":\"城市队邀请你加入\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> activity.mRecyclerView.getChildCount() == 2);

        assertTrue(api.request("/webapi/app/playermessage/summary/get.json").getPath().contains("token=tok-m"));
        android.view.View teamRow = activity.mRecyclerView.getChildAt(1);
        assertEquals(activity.getString(R.string.team_conversion),
                ((TextView) teamRow.findViewById(R.id.conversation_name)).getText().toString());
        assertEquals("城市队邀请你加入", ((TextView) teamRow.findViewById(R.id.conversation_tips)).getText().toString());

        teamRow.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActionMessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra(ActionMessageActivity.MESSAGE_TYPE_KEY, 0));
    }
}
