package net.renleria.account.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import net.renleria.biz.AccountBiz;
import net.renleria.db.Account;
import net.renleria.dialog.ConsolidatedAccountDialog;
import net.renleria.network.service.HttpHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Changing the bound phone number: a number of the wrong length is refused on the spot; a valid
 * one is sent with its SMS code, and the server's answer becomes the account's token and phone.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneActivityTest {

    private MockWebServer server;
    private final List<String> changeRequests = new CopyOnWriteArrayList<>();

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
        Context context = RuntimeEnvironment.getApplication();
        AccountBiz.init(context);
        AccountBiz.insertOrReplace(new Account(9L, "old-token", "user9", "U9", "", "13800000000", true, "1", ""));
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/acapi/user/changePhone")) {
                    changeRequests.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("{\"code\":200,\"data\":\"new-token\"}");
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

    @Test
    public void newNumberIsSentWithItsCodeAndStoredOnSuccess() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ChangePhoneActivity activity = Robolectric.buildActivity(ChangePhoneActivity.class,
                new Intent(context, ChangePhoneActivity.class)).setup().get();

        activity.mEtPhonenum.setText("1391234567");
        activity.mEtSmscode.setText("1234");
        activity.mBtnNext.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(changeRequests.isEmpty());

        activity.mEtPhonenum.setText("13912345678");
        activity.mBtnNext.performClick();
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, changeRequests.size());
        String body = changeRequests.get(0);
        assertTrue(body, body.contains("\"phone\":\"13912345678\"") && body.contains("\"verifyCode\":\"1234\""));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("13912345678", AccountBiz.queryCurrentPhone());
        assertEquals("new-token", AccountBiz.queryCurrentCode());
    }

    @Test
    public void aFailedAccountMergeClosesTheLoadingAndSaysSo() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/acapi/user/changePhone")) {
                    return new MockResponse().setBody("{\"code\":624,\"data\":456}");
                }
                return request.getPath().startsWith("/webapi/app/user/merge") ? new MockResponse().setResponseCode(500)
                        : new MockResponse().setBody("{\"code\":200}");
            }
        });
        Context context = RuntimeEnvironment.getApplication();
        ChangePhoneActivity activity = Robolectric.buildActivity(ChangePhoneActivity.class,
                new Intent(context, ChangePhoneActivity.class)).setup().get();
        activity.mEtPhonenum.setText("13912345678");
        activity.mEtSmscode.setText("1234");
        activity.mBtnNext.performClick();
        for (int i = 0; i < 250 && !(ShadowDialog.getLatestDialog() instanceof ConsolidatedAccountDialog); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        ((ConsolidatedAccountDialog) ShadowDialog.getLatestDialog()).okButton.performClick();
        for (int i = 0; i < 250 && activity.loadingDialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(activity.loadingDialog.isShowing());
        assertEquals(context.getString(net.renleria.R.string.data_error_try), ShadowToast.getTextOfLatestToast());
    }
}
