package net.renleria.account.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.HomeActivity;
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
 * The older register's password screen: registering (mode 0) sends one account for the phone once
 * the device's location arrives and signs it in, and the older reset (mode 3) sets the new password.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePsdAtyTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("renleria.location");
        api.stop();
    }

    @Test
    public void oneTapOnRegisterMakesOneAccount() throws Exception {
        System.setProperty("renleria.location", "30.2741,120.1551,杭州市");
        api.answer("/official/m/register", "{\"status\":1,\"message\":\"{\\\"userId\\\":57,\\\"token\\\":\\\"t57\\\"}\"}");
        ChangePsdAty screen = Robolectric.buildActivity(ChangePsdAty.class,
                ChangePsdAty.getIntent(RuntimeEnvironment.getApplication(), 0, "13800000057", false, null)).setup().get();
        ((EditText) screen.findViewById(R.id.et_nickName)).setText("江畔小李");
        ((EditText) screen.findViewById(R.id.et_newpsd)).setText("secret1");
        Thread.sleep(1001);
        screen.findViewById(R.id.btn_setpsd).performClick();

        LeagueTestServer.await(screen::isFinishing);
        // a second fix of the location would have sent its register by now
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, api.count("/official/m/register"));
        String body = api.bodies("/official/m/register").get(0);
        assertTrue(body, body.contains("phoneNum=13800000057") && body.contains("longitude=120.1551") && body.contains("latitude=30.2741"));
        assertEquals("57", AccountBiz.queryCurrentUserId());
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOlderResetSetsTheNewPassword() throws Exception {
        api.answer("/official/m/resetEncode", "{\"status\":1}");
        ChangePsdAty screen = Robolectric.buildActivity(ChangePsdAty.class,
                ChangePsdAty.getIntent(RuntimeEnvironment.getApplication(), 3, "13800000028", false, null)).setup().get();
        ((EditText) screen.findViewById(R.id.et_newpsd)).setText("newpass1");
        ((EditText) screen.findViewById(R.id.et_retry_newpsd)).setText("newpass1");
        Thread.sleep(1001);
        screen.findViewById(R.id.btn_setpsd).performClick();

        LeagueTestServer.await(screen::isFinishing);
        String body = api.bodies("/official/m/resetEncode").get(0);
        assertTrue(body, body.contains("phoneNum=13800000028") && body.contains("encode=" + new MD5Util().getMD5ofStr("newpass1")));
        assertEquals(screen.getString(R.string.hint_reset_psd_succ), ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
