package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Editing one's profile, opened as the Mine tab opens it: the stored profile is shown, and save sends the new nickname. */
@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start().answer("/webapi/app/user/get/edit.json", "{\"state\":1,\"object\":{\"userId\":7,"
                + "\"userNickName\":\"飞人小王\",\"userName\":\"王小飞\",\"sex\":\"men\",\"height\":180,\"activeCode2\":\"爱打球\"}}")
                .answer("/user-service/user/updateForPersonal", "{\"code\":200}");
        LeagueTestServer.signIn("token-7");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theProfileIsShownAndANewNicknameIsSaved() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        InformationActivity.startEditSelfInfoActivity(caller, 0);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        InformationActivity screen = Robolectric.buildActivity(InformationActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> "飞人小王".equals(screen.userNick.getText().toString()));
        assertEquals("7", api.request("/webapi/app/user/get/edit.json").getRequestUrl().queryParameter("userId"));
        assertEquals("男", screen.userSex.getText().toString());
        assertEquals("180cm", screen.userHeight.getText().toString());

        screen.userNick.setText("篮球小王");
        Thread.sleep(600);
        screen.saveBtn.performClick();
        LeagueTestServer.await(screen::isFinishing);

        String body = api.bodies("/user-service/user/updateForPersonal").get(0);
        assertTrue(body, body.contains("\"userNickName\":\"篮球小王\"") && body.contains("\"userName\":\"王小飞\""));
        assertTrue(body, body.contains("\"activeCode2\":\"爱打球\"") && !body.contains("\"sex\""));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
