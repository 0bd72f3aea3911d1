package net.renleria.account.aty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.db.Account;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account settings, opened from the settings screen: the bound phone and the bound WeChat
 * account the server reports are shown, and with a phone the password can be changed.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountConfigAtyTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start().answer("/webapi/platform/user/gets.json", "{\"state\":1,\"object\":{\"weiXinUserInfo\":{\"nickName\":\"微信小王\"}}}");
        AccountBiz.init(RuntimeEnvironment.getApplication());
        AccountBiz.insertOrReplace(new Account(7L, "token-7", "Li", "Li", "", "13800000000", true, "1", ""));
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theBoundPhoneAndWeChatAreShownAndThePasswordCanBeChanged() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountConfigAty.class);
        AccountConfigAty screen = Robolectric.buildActivity(AccountConfigAty.class, intent).setup().get();
        LeagueTestServer.await(() -> "微信小王".equals(screen.mBindWx.getText().toString()));

        assertEquals("token=token-7", api.bodies("/webapi/platform/user/gets.json").get(0));
        assertEquals("13800000000", screen.phoneNumValue.getText().toString());
        assertEquals(screen.mBindTextStr, screen.mBindQq.getText().toString());
        assertEquals(screen.getString(R.string.menu_changepassword), screen.mPwHintValue.getText().toString());

        screen.changePasswrod.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ChangeOldPsd.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
