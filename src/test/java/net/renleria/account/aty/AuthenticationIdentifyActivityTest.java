package net.renleria.account.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Window;
import android.widget.TextView;

import java.time.Duration;

import net.renleria.R;
import net.renleria.account.fragment.AuthenticationRealNameFragment;

import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Identity verification, opened from the Mine tab: a verified real name shows the name and ID
 * number the server holds, and the referee application then opens its form; a real name with a
 * valid ID number is sent once the user confirms the warning that it cannot be changed.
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
    public void aValidIdIsSentAfterTheWarningThatItCannotBeChanged() {
        api.answer("/webapi/app/user/cardnum/verify", "{\"state\":1,\"object\":{}}");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(mine, 0);
        AuthenticationIdentifyOperationActivity screen = Robolectric.buildActivity(AuthenticationIdentifyOperationActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        AuthenticationRealNameFragment form = (AuthenticationRealNameFragment) screen.getSupportFragmentManager().getFragments().get(0);
        form.mNameEditTv.setText("王小飞");
        form.mCardNoTv.setText("11010519491231002X");
        form.mLocalSubmitBtn.performClick();

        Window warning = ShadowDialog.getLatestDialog().getWindow();
        Spanned message = (Spanned) ((TextView) warning.findViewById(R.id.cancel_follow)).getText();
        ForegroundColorSpan marked = message.getSpans(0, message.length(), ForegroundColorSpan.class)[0];
        assertEquals("不可再修改", message.subSequence(message.getSpanStart(marked), message.getSpanEnd(marked)).toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the confirm drops taps within a second
        warning.findViewById(R.id.cancel_id_ok).performClick();

        String body = api.request("/webapi/app/user/cardnum/verify").getBody().readUtf8();
        assertTrue(body, body.contains("王小飞") && body.contains("11010519491231002X"));
    }
}
