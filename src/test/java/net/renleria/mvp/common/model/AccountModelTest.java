package net.renleria.mvp.common.model;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The account model's profile updates (as the mine page makes them). */
@RunWith(RobolectricTestRunner.class)
public class AccountModelTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void aFailedNicknameUpdateAsksToTryAgain() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-a");
        api.start();

        new AccountModel().syncUserInfoNickName("新名字");

        String tryAgain = RuntimeEnvironment.getApplication().getString(R.string.data_error_try);
        LeagueTestServer.await(() -> tryAgain.equals(ShadowToast.getTextOfLatestToast()));
    }
}
