package net.renleria.woaobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.core.pay.event.PayResultEvent;
import net.renleria.biz.AccountBiz;
import net.renleria.network.service.HttpHelper;
import net.renleria.util.AppUtils;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The coin screen: the balance from the server, a failed balance request, and a recharge whose
 * WeChat result (posted as WXPayEntryActivity posts it) reloads the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class AoBiActivityTest {

    private MockWebServer server;
    private String balanceAnswer;

    @Before
    public void setUp() throws Exception {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("getCoinAccount")) {
                    return new MockResponse().setBody(balanceAnswer);
                }
                return new MockResponse().setBody("{\"code\":200,\"data\":{}}");
            }
        });
        server.start();
        HttpHelper.localServer = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        HttpHelper.localServer = null;
        server.shutdown();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private AoBiActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(AoBiActivity.class, new Intent(context, AoBiActivity.class)).setup().get();
    }

    @Test
    public void balanceIsShownAndReloadedAfterARecharge() throws Exception {
        balanceAnswer = "{\"code\":200,\"data\":1234}";
        AoBiActivity activity = start();
        String expected = AppUtils.numFormat(1234);
        waitUntil(() -> expected.equals(activity.rechargeTvMoney.getText()));
        assertEquals(expected, activity.rechargeTvMoney.getText());

        balanceAnswer = "{\"code\":200,\"data\":1334}";
        EventBus.getDefault().post(PayResultEvent.getInstance(true, 0, ""));
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        String recharged = AppUtils.numFormat(1334);
        waitUntil(() -> recharged.equals(activity.rechargeTvMoney.getText()));
        assertEquals(recharged, activity.rechargeTvMoney.getText());
    }

    @Test
    public void aFailedBalanceRequestIsReported() throws Exception {
        balanceAnswer = "{\"code\":500,\"message\":\"error\"}";
        start();
        waitUntil(() -> ShadowToast.showedToast("账户余额获取失败"));
        assertTrue(ShadowToast.showedToast("账户余额获取失败"));
    }
}
