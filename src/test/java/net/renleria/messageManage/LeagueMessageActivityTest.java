package net.renleria.messageManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.xiaomi.mipush.sdk.MiPushMessage;

import net.renleria.HomeActivity;
import net.renleria.OtherUserActivity;
import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.receiver.XIMIMessageReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * League and team messages, opened from their pushes (21 and 31) while the older home was never
 * opened: each lists the messages the server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class LeagueMessageActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    private ListView openFromPush(int notifyId, String type) throws Exception {
        return openFromPush(notifyId, type, ",\\\"hostUser\\\":{\\\"userId\\\":3,\\\"userName\\\":\\\"西溪勇士\\\",\\\"userType\\\":\\\"BASKETBALL_TEAM\\\"}");
    }

    /** sender: the message's hostUser member with its leading comma, or "" for a message without one. */
    private ListView openFromPush(int notifyId, String type, String sender) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountBiz.init(app);
        LeagueTestServer.signIn("tok-m");
        HomeActivity.handle = null;
        api.start().answer("/m/message/basketballMessages", "{\"status\":1,\"message\":\"{\\\"basketballMessages\\\":[{\\\"type\\\":\\\"" + type
                + "\\\",\\\"content\\\":\\\"西溪勇士申请加入城南联赛\\\",\\\"actionType\\\":\\\"apply\\\",\\\"isReaded\\\":false,\\\"isDealed\\\":false"
                + sender + "}]}\"}");
        MiPushMessage push = new MiPushMessage();
        ReflectionHelpers.setField(push, "notifyId", notifyId);
        new XIMIMessageReceiver().onNotificationMessageClicked(app, push);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Class<? extends android.app.Activity> screen = notifyId < 30 ? LeagueMessageActivity.class : TeamMessageActivity.class;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ListView list = Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.leaguemsg_list);
        LeagueTestServer.await(() -> list.getChildCount() > 0);
        String body = api.request("/m/message/basketballMessages").getBody().readUtf8();
        assertTrue(body, body.contains("type=" + type) && body.contains("page=1"));
        return list;
    }

    @Test
    public void theLeaguePushListsTheLeagueMessages() throws Exception {
        ListView list = openFromPush(21, "LEAGUE");
        assertEquals("西溪勇士申请加入城南联赛", ((TextView) list.getChildAt(0).findViewById(R.id.message_info)).getText().toString());
    }

    @Test
    public void theTeamPushListsTheTeamMessages() throws Exception {
        ListView list = openFromPush(31, "TEAM");
        assertEquals("西溪勇士申请加入城南联赛", ((TextView) list.getChildAt(0).findViewById(R.id.message_info)).getText().toString());
    }

    @Test
    public void theNicknameOfASenderOfNoKnownTypeOpensItsUserPage() throws Exception {
        ListView list = openFromPush(21, "LEAGUE", ",\\\"hostUser\\\":{\\\"userId\\\":3,\\\"userName\\\":\\\"西溪勇士\\\"}");
        list.getChildAt(0).findViewById(R.id.user_nick).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OtherUserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3L, next.getLongExtra("userId", 0));
    }

    @Test
    public void aTeamMessageWithoutSenderIsListed() throws Exception {
        ListView list = openFromPush(31, "TEAM", "");
        assertEquals("西溪勇士申请加入城南联赛", ((TextView) list.getChildAt(0).findViewById(R.id.message_info)).getText().toString());
    }
}
