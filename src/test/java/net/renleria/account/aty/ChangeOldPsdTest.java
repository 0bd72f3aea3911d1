package net.renleria.account.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import net.renleria.biz.AccountBiz;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.util.MD5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Changing the password from the account settings: the old password is checked by the server, then
 * the new one is sent hashed and the returned token becomes the account's.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeOldPsdTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start().answer("/official/m/verifyEncode", "{\"status\":1}")
                .answer("/official/m/changeEncode", "{\"status\":1,\"message\":\"token-new\"}");
        LeagueTestServer.signIn("token-7");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theOldPasswordIsCheckedThenTheNewOneIsStored() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeOldPsd.class);
        ChangeOldPsd screen = Robolectric.buildActivity(ChangeOldPsd.class, intent).setup().get();
        screen.mOldPssEdit.setText("old123");
        screen.mNewPssEdit.setText("new123");
        screen.mConfirmNewPs.setText("new124");
        Thread.sleep(1001);
        screen.btnNext.performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        screen.mConfirmNewPs.setText("new123");
        Thread.sleep(1001);
        screen.btnNext.performClick();
        LeagueTestServer.await(screen::isFinishing);

        String verify = api.bodies("/official/m/verifyEncode").get(0);
        assertTrue(verify, verify.contains("encode=" + new MD5Util().getMD5ofStr("old123")) && verify.contains("code=token-7"));
        String change = api.bodies("/official/m/changeEncode").get(0);
        assertTrue(change, change.contains("encode=" + new MD5Util().getMD5ofStr("new123")));
        assertEquals(screen.getString(net.renleria.R.string.hint_setpsd_success), ShadowToast.getTextOfLatestToast());
        assertEquals("token-new", AccountBiz.queryCurrentCode());
    }

    @Test
    public void aNewPasswordTypedWithATrailingSpaceIsStoredAsItWasChecked() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeOldPsd.class);
        ChangeOldPsd screen = Robolectric.buildActivity(ChangeOldPsd.class, intent).setup().get();
        screen.mOldPssEdit.setText("old123");
        screen.mNewPssEdit.setText("new123 ");
        screen.mConfirmNewPs.setText("new123 ");
        Thread.sleep(1001);
        screen.btnNext.performClick();
        LeagueTestServer.await(screen::isFinishing);

        String change = api.bodies("/official/m/changeEncode").get(0);
        assertTrue(change, change.contains("encode=" + new MD5Util().getMD5ofStr("new123")));
    }
}
