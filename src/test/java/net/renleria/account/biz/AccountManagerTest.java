package net.renleria.account.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import net.renleria.biz.AccountBiz;
import net.renleria.manager.DaoManager;
import net.renleria.network.service.HttpHelper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The register / reset-password flow of PhoneNumInputAty and ChangePsdAty through AccountManager:
 * the SMS code request with its daily limit, the phone-number check, the password rules and the
 * registration that stores the new account.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    private MockWebServer server;
    private Context context;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        HttpHelper.localServer = server.url("/").toString();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        HttpHelper.localServer = null;
        server.shutdown();
    }

    private void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 250 && calls.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private AccountManager.RequestSMSCodeListener smsListener() {
        return new AccountManager.RequestSMSCodeListener() {
            public void onRequestingSMSCode() { }
            public void onSMSCodeRequestSucceed() { calls.add("sent"); }
            public void onSMSCodeRequestFail() { calls.add("fail"); }
            public void onRequestForTooMuchTime() { calls.add("tooMuch"); }
        };
    }

    @Test
    public void smsCodeIsRequestedForTheNumberAndTheDailyLimitIsReported() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":1}"));
        server.enqueue(new MockResponse().setBody("{\"status\":2}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        AccountManager am = AccountManager.newInstance(context);
        am.setRequestSMSCodeListener(smsListener());

        am.requestSMSCode("13800000000");
        waitFor(1);
        am.requestSMSCode("13800000000");
        waitFor(2);
        am.requestSMSCode("13800000000");
        waitFor(3);

        assertEquals("[sent, tooMuch, fail]", calls.toString());
        RecordedRequest request = server.takeRequest();
        assertEquals("/official/m/smsCode", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("phoneNum=13800000000"));
    }

    @Test
    public void phoneNumberCheckTellsRegisteredUnregisteredAndFailure() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":1}"));
        server.enqueue(new MockResponse().setBody("{\"status\":0}"));
        server.enqueue(new MockResponse().setBody("{\"status\":-1}"));
        AccountManager am = AccountManager.newInstance(context);
        am.setCheckPhoneNumExistListener(new AccountManager.CheckPhoneNumExistListener() {
            public void onCheckingPhoneNumExist() { }
            public void onPhoneNumExistChecked(boolean isExist) { calls.add("exist=" + isExist); }
            public void onNetworkFail() { calls.add("fail"); }
        });

        for (int i = 1; i <= 3; i++) {
            am.checkPhoneNumExist("13800000000");
            waitFor(i);
        }

        assertEquals("[exist=true, exist=false, fail]", calls.toString());
    }

    @Test
    public void passwordMustBeSixToThirtyTwoCharactersAndTypedTwiceAlike() {
        AccountManager am = AccountManager.newInstance(context);

        assertFalse(am.isConsistAndFormatted("12345", true, true));
        assertTrue(am.isConsistAndFormatted("123456", true, true));
        assertFalse(am.isConsistAndFormatted("123456", "1234567", true, true));
        assertTrue(am.isConsistAndFormatted("123456", "123456", true, true));
    }

    @Test
    public void registrationStoresTheNewAccountAndPassesTheServersHintOnFailure() throws Exception {
        DaoManager.instance = null;
        AccountBiz.init(context);
        server.enqueue(new MockResponse().setBody("{\"status\":0,\"message\":\"phone num exist\"}"));
        server.enqueue(new MockResponse().setBody(
                "{\"status\":1,\"message\":\"{\\\"userId\\\":57,\\\"token\\\":\\\"t57\\\",\\\"isCurrent\\\":true}\"}"));
        AccountManager am = AccountManager.newInstance(context);
        am.setPhoneNumAndPsdChangeListener(new AccountManager.PhoneNumAndPsdChangeListener() {
            public void onChangingPhoneAndPsd() { }
            public void onChangePhoneAndPsdSucceed() { calls.add("ok"); }
            public void onChangePhoneAndPsdFail(String hint) { calls.add(hint); }
        });

        am.register("13800000000", "secret1", "Nick", "116.4", "39.9");
        waitFor(1);
        am.register("13800000000", "secret1", "Nick", "116.4", "39.9");
        waitFor(2);

        assertEquals("[phone num exist, ok]", calls.toString());
        assertEquals("57", AccountBiz.queryCurrentUserId());
        String body = server.takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("nickName=Nick") && !body.contains("secret1"));
    }
}
