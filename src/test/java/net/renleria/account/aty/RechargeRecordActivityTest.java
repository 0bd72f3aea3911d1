package net.renleria.account.aty;

import static org.junit.Assert.assertTrue;

import net.renleria.StartProgram;
import net.renleria.biz.AccountBiz;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The month's payment records: each row shows how it was paid and the cash amount. */
@RunWith(RobolectricTestRunner.class)
public class RechargeRecordActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start();
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("token-7");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void theMonthsRecordsShowTheirCashAmount() {
        api.answer("/appapi/virtualOrder/month/getRechargeRecords", "{\"code\":200,\"data\":{\"records\":[{\"type\":\"奥币支付\",\"payment\":8004,"
                + "\"status\":7005,\"money\":\"0\",\"woaoCoin\":5,\"totalAmount\":\"0\",\"payTime\":\"2026-12-16 20:00:00\",\"month\":\"2026-12-16 20:00:00\"}]}}");
        RechargeRecordActivity screen = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();

        LeagueTestServer.await(() -> screen.records.size() == 1);
        assertTrue(api.request("/appapi/virtualOrder/month/getRechargeRecords").getPath().contains("token=token-7"));
        StartProgram.layout(screen, screen.getWindow().getDecorView());
        assertTrue(StartProgram.visibleTexts(screen.mWithDrawListView).containsAll(java.util.Arrays.asList("奥币支付", "¥0", "12-16 20:00")));
    }
}
