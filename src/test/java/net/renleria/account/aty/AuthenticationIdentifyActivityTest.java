package net.renleria.account.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import net.renleria.R;
import net.renleria.account.fragment.AuthenticationRealNameFragment;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Identity verification, opened from the Mine tab: a verified real name shows the name and ID
 * number the server holds, and the referee application then opens its form; the real-name form
 * sends a valid ID of the chosen type and shows the server's result.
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

    @Test
    public void theRealNameFormSendsTheNameAndIdAndShowsTheResult() {
        api.answer("/webapi/app/user/idtype/list", "{\"state\":1,\"object\":[{\"id\":1,\"name\":\"身份证\"},{\"id\":4,\"name\":\"护照\"}]}")
                .answer("/webapi/app/user/cardnum/verify", "{\"state\":1,\"object\":{\"name\":\"王小飞\",\"userId\":7}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationIdentifyOperationActivity.class);
        AuthenticationIdentifyOperationActivity screen = Robolectric.buildActivity(AuthenticationIdentifyOperationActivity.class, intent).setup().get();
        AuthenticationRealNameFragment form = (AuthenticationRealNameFragment) screen.currentFragment;
        api.request("/webapi/app/user/idtype/list");
        ShadowDialog.getLatestDialog().dismiss(); // the pledge shown on opening

        LeagueTestServer.await(() -> {
            form.mCardTypeTv.performClick();
            return ShadowDialog.getLatestDialog().isShowing();
        });
        ViewGroup types = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_identify_select_content_layout);
        types.getChildAt(0).performClick();
        form.mNameEditTv.setText("王小飞");
        form.mCardNoTv.setText("11010519491231002X");
        shadowOf(Looper.getMainLooper()).idle();
        form.mLocalSubmitBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.cancel_id_ok).performClick();
        LeagueTestServer.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        String body = api.bodies("/webapi/app/user/cardnum/verify").get(0);
        assertTrue(body, body.contains("\"name\":\"王小飞\"") && body.contains("\"idNum\":\"11010519491231002X\"") && body.contains("\"idTypeName\":\"身份证\""));
        assertEquals("token-7", api.request("/webapi/app/user/cardnum/verify").getRequestUrl().queryParameter("token"));
        assertEquals(AuthenticationIdentifyResultActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
