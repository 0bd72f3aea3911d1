package net.renleria.account.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.network.service.HttpHelper;
import net.renleria.util.MD5Util;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Logging off the account: the log-off protocol is shown, the confirmation asks for the login
 * password, and the request carries its MD5 digest; a refusal shows the server's reason.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCancelActivityTest {

    private MockWebServer server;
    private Context context;
    private String logoffAnswer;
    private String logoffBody;

    /**
     * ButterKnife drops a second tap until a main-looper post turns taps back on; a test that ends
     * right after a tap leaves that post unrun, so taps are turned back on here.
     */
    static void enableButterKnifeTaps() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Before
    public void setUp() throws Exception {
        enableButterKnifeTaps();
        context = RuntimeEnvironment.getApplication();
        AccountBiz.init(context);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("logoff_protocol.json")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":\"注销协议正文\"}");
                }
                if (request.getPath().contains("logoffAccount")) {
                    logoffBody = request.getBody().readUtf8();
                    return new MockResponse().setBody(logoffAnswer);
                }
                return new MockResponse().setBody("{\"code\":200}");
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

    private AccountCancelActivity startLogoff() throws InterruptedException {
        Intent intent = new Intent(context, AccountCancelActivity.class).putExtra("path", 0);
        AccountCancelActivity activity = Robolectric.buildActivity(AccountCancelActivity.class, intent).setup().get();
        waitUntil(() -> activity.accountTvContent.getText().length() > 0);
        return activity;
    }

    private void confirmWithPassword(AccountCancelActivity activity, String password) throws InterruptedException {
        activity.accountTvNext.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.pop_tv_left).performClick();
        ((EditText) activity.findViewById(R.id.pop_et_pwd)).setText(password);
        activity.findViewById(R.id.pop_tv_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logoffSendsThePasswordDigestAndReportsSuccess() throws Exception {
        logoffAnswer = "{\"code\":200}";
        AccountCancelActivity activity = startLogoff();
        assertEquals("注销协议正文", activity.accountTvContent.getText().toString());

        confirmWithPassword(activity, "secret1");
        waitUntil(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertTrue(logoffBody, logoffBody.contains(new MD5Util().getMD5ofStr("secret1")));
        assertFalse(logoffBody, logoffBody.contains("secret1\""));
    }

    @Test
    public void refusedLogoffShowsTheReasonAndAShortPasswordIsNotSent() throws Exception {
        logoffAnswer = "{\"code\":500,\"message\":\"存在未完成的订单\"}";
        AccountCancelActivity activity = startLogoff();

        confirmWithPassword(activity, "123");
        assertEquals(context.getString(R.string.hint_wrong_password_format), ShadowToast.getTextOfLatestToast());
        assertEquals(null, logoffBody);

        ((EditText) activity.findViewById(R.id.pop_et_pwd)).setText("secret1");
        activity.findViewById(R.id.pop_tv_left).performClick();
        waitUntil(() -> "存在未完成的订单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("存在未完成的订单", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
