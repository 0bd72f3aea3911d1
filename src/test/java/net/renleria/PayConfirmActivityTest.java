package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.League;
import net.renleria.network.service.HttpHelper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job: buying schedule packages for a league. The package price follows the league's format,
 * the chosen package and channel go to the server, and the charge it answers opens the payment.
 */
@RunWith(RobolectricTestRunner.class)
public class PayConfirmActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        HttpHelper.localServer = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        HttpHelper.localServer = null;
        server.shutdown();
    }

    private PayConfirmActivity open(String format) {
        MatchBiz.init(RuntimeEnvironment.getApplication());
        League league = new League(7L);
        league.setLeagueFormat(format);
        MatchBiz.leagueDao.insertOrReplace(league);
        Intent charge = new Intent(RuntimeEnvironment.getApplication(), PayConfirmActivity.class).putExtra("LeagueId", 7L);
        return Robolectric.buildActivity(PayConfirmActivity.class, charge).setup().get();
    }

    private RecordedRequest buyTenBy(PayConfirmActivity activity, int channelButton) throws Exception {
        activity.findViewById(R.id.recharge_btn_ten).performClick();
        Dialog channels = ShadowDialog.getLatestDialog();
        channels.getWindow().findViewById(channelButton).performClick();
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        long end = System.currentTimeMillis() + 5000;
        while (shadowOf(activity).peekNextStartedActivityForResult() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return request;
    }

    @Test
    public void tenThreeOnThreeSchedulesByWeChatSendThePackageAndOpenThePayment() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":1,\"message\":\"{\\\"id\\\":\\\"ch_1\\\"}\"}"));
        PayConfirmActivity activity = open("3VS3");

        RecordedRequest request = buyTenBy(activity, R.id.wx_pay_layout);
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("amount=33000"));
        assertTrue(body, body.contains("channel=wx"));
        assertTrue(body, body.contains("itemCount=10"));
        assertTrue(body, body.contains("itemId=7"));

        Intent payment = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("{\"id\":\"ch_1\"}", payment.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE"));
    }

    @Test
    public void fiveOnFiveLeaguesPayTheFullPriceAndARefusalOpensNoPayment() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":0,\"message\":\"\"}"));
        PayConfirmActivity activity = open("5VS5");

        RecordedRequest request = buyTenBy(activity, R.id.ali_pay_layout);
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("amount=88000"));
        assertTrue(body, body.contains("channel=alipay"));
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }
}
