package net.renleria.account.aty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Identity verification, opened from the Mine tab: a verified real name shows the name and ID
 * number the server holds, and the referee application then opens its form.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationIdentifyActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start().answer("/webapi/app/user/identity/status", "{\"state\":1,\"object\":{\"cardStatus\":3,"
                + "\"name\":\"王小飞\",\"cardNum\":\"3101**********1234\",\"refereeStatus\":0,\"coachStatus\":0}}");
        LeagueTestServer.signIn("token-7");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void aVerifiedNameIsShownAndTheRefereeFormOpens() {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        AuthenticationIdentifyActivity.startAuthenticationIdentifyActivity(mine);
        Intent intent = shadowOf(mine).getNextStartedActivity();
        AuthenticationIdentifyActivity screen = Robolectric.buildActivity(AuthenticationIdentifyActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> "王小飞".equals(screen.mAuthRealNameText.getText().toString()));

        assertEquals("token-7", api.request("/webapi/app/user/identity/status").getRequestUrl().queryParameter("token"));
        assertEquals("3101**********1234", screen.mAuthRealNameIdText.getText().toString());

        screen.mJudgeStatusTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals(AuthenticationIdentifyOperationActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(3, form.getIntExtra(AuthenticationIdentifyOperationActivity.KEY_FRAGMENT_TYPE, 0));
    }
}
