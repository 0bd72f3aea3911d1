package net.renleria.mvp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import net.renleria.R;
import net.renleria.StartProgram;
import net.renleria.biz.AccountBiz;
import net.renleria.manager.LoginManager;
import net.renleria.mvp.homePage.HomeActivity;
import net.renleria.network.service.HttpHelper;
import net.renleria.util.MD5Util;
import net.renleria.util.MMKVUtil;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in with phone and password (LoginNewActivity's full login view) and registration after a
 * WeChat authorisation (RegisterActivity) and the profile a new user completes, answered by a
 * local server; then the phone, password, name and consent checks made before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInAndRegisterTest {

    private static final String NEW_USER = "{\"code\":200,\"data\":{\"userId\":42,\"userNickName\":\"\",\"sex\":\"\"}}";

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/acapi/login/getToken")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":\"token-1\"}");
                }
                if (path.startsWith("/acapi/login/app/wechat")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"openId\":\"o1\",\"unionId\":\"u1\","
                            + "\"nickName\":\"微信用户\",\"sex\":\"1\",\"headImgUrl\":\"h.png\"}}");
                }
                if (path.startsWith("/user-service/user/updateForPersonal")) {
                    return new MockResponse().setBody("{\"code\":200}");
                }
                if (path.startsWith("/acapi/login/byphone") || path.startsWith("/acapi/regist/third")) {
                    return new MockResponse().setBody(NEW_USER);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        HttpHelper.localServer = server.url("/").toString();
    }

    @After
    public void tearDown() throws IOException {
        HttpHelper.localServer = null;
        server.shutdown();
    }

    private AllLoginView openFullLogin() {
        Intent intent = LoginNewActivity.createIntent(RuntimeEnvironment.getApplication(), LoginNewActivity.LOGIN_WAY_ALL);
        return Robolectric.buildActivity(LoginNewActivity.class, intent).setup().get().allLoginView;
    }

    /** Runs the main looper (the program's worker threads get real time) until the condition holds. */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Taps a view the way a person does: past the app's one-second double-tap guard. */
    private static void tap(android.view.View view) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1001);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecordedRequest take(String path) throws InterruptedException {
        RecordedRequest request;
        while ((request = server.takeRequest(3, TimeUnit.SECONDS)) != null) {
            if (request.getPath().startsWith(path)) {
                return request;
            }
        }
        return null;
    }

    @Test
    public void aLaterSignInOpensTheHomeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("FIRST_LOGIN", 0).edit().putBoolean("FIRST_LOGIN", false).apply();

        LoginManager.getInstance().successLogin(app);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void phoneSignInSendsTheHashedPasswordAndAsksANewUserForTheProfile() throws InterruptedException {
        AllLoginView view = openFullLogin();
        view.mEditEmail.setText("13800138000");
        view.mEditPsd.setText("secret1");
        assertTrue(view.mLogin.isEnabled());
        view.policyCheckBox.setChecked(true);

        tap(view.mLogin);
        Activity screen = view.activity;
        runUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertNotNull(take("/acapi/login/getToken"));
        String body = take("/acapi/login/byphone").getBody().readUtf8();
        assertTrue(body, body.contains("13800138000"));
        assertTrue(body, body.contains(new MD5Util().getMD5ofStr("secret1")));
        assertFalse(body, body.contains("\"secret1\""));
        assertEquals("42", AccountBiz.queryCurrentUserId());
        assertEquals(PerfectInformationActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInChecksPhoneLengthPasswordLengthConsentAndHongKongNumbers() throws InterruptedException {
        AllLoginView view = openFullLogin();
        view.mEditEmail.setText("1380013800");
        view.mEditPsd.setText("secret1");
        assertFalse("a +86 number has 11 digits", view.mLogin.isEnabled());
        view.mEditEmail.setText("13800138000");
        view.mEditPsd.setText("short");
        assertFalse("a password has at least 6 characters", view.mLogin.isEnabled());

        view.mEditPsd.setText("secret1");
        tap(view.mLogin);
        assertEquals(view.activity.getString(R.string.hint_check_after_login), ShadowToast.getTextOfLatestToast());

        // A Hong Kong number is 8 digits starting with 5, 6 or 9; anything else is refused before
        // the sign-in request.
        view.setNameAndCode("中国香港", "+852");
        view.policyCheckBox.setChecked(true);
        view.mEditEmail.setText("1234");
        tap(view.mLogin);
        runUntil(() -> view.activity.getString(R.string.hint_wrong_phone_format).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(view.activity.getString(R.string.hint_wrong_phone_format), ShadowToast.getTextOfLatestToast());
        assertNotNull(take("/acapi/login/getToken"));
        assertNull(take("/acapi/login/byphone"));
    }

    @Test
    public void registerSendsThePhonePasswordAndWeChatProfile() throws InterruptedException {
        ThirdLoginManager.getInstance().loginType = 6;
        MMKVUtil.put("weChatCode", "code-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra(RegisterActivity.EXTRA_REGISTER_PHONE, "13800138000");
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        runUntil(() -> screen.wxUserInfo != null);
        assertEquals("code=code-1&type=4", take("/acapi/login/app/wechat").getRequestUrl().query());
        assertEquals("微信用户", screen.registerTvBindWeChat.getText().toString());

        screen.registerEtPwd.setText("abc12");
        assertFalse(screen.registerTvRegister.isEnabled());
        screen.registerEtPwd.setText("abc123");
        assertTrue(screen.registerTvRegister.isEnabled());
        screen.policyCheckBox.setChecked(true);
        tap(screen.registerTvRegister);
        runUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        String body = take("/acapi/regist/third").getBody().readUtf8();
        assertTrue(body, body.contains("13800138000") && body.contains(new MD5Util().getMD5ofStr("abc123")));
        assertTrue(body, body.contains("\"openId\":\"o1\"") && body.contains("\"sex\":\"men\""));
        assertEquals("42", AccountBiz.queryCurrentUserId());
    }

    @Test
    public void registerRefusesAPasswordWithOtherThanLettersAndDigitsAndAMissingWeChat() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra(RegisterActivity.EXTRA_REGISTER_PHONE, "13800138000");
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        screen.policyCheckBox.setChecked(true);

        screen.registerEtPwd.setText("abc 12#");
        tap(screen.registerTvRegister);
        assertEquals(screen.getString(R.string.hint_password_error_tip), ShadowToast.getTextOfLatestToast());

        screen.registerEtPwd.setText("abc123");
        tap(screen.registerTvRegister);
        assertEquals(screen.getString(R.string.hint_bind_wx_is_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewUserCompletesTheProfileWithANameOfFourCharactersAndASex() throws InterruptedException {
        PerfectInformationActivity screen = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        PerfectInformationView form = screen.findViewById(R.id.perfect_information_view);
        StartProgram.layout(screen, screen.getWindow().getDecorView());
        assertTrue("the name field and the sex control are in sight", form.mEditNickName.getWidth() > 0 && form.mEditTextSex.getWidth() > 0);

        form.mEditNickName.setText("小王");
        tap(form.mFinish);
        assertEquals(screen.getString(R.string.allow_nickname_hint), ShadowToast.getTextOfLatestToast());
        form.mEditNickName.setText("飞人小王");
        tap(form.mFinish);
        assertEquals(screen.getString(R.string.chose_sex), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        form.mEditTextSex.setText("男");
        tap(form.mFinish);
        runUntil(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));

        String body = take("/user-service/user/updateForPersonal").getBody().readUtf8();
        assertTrue(body, body.contains("\"userNickName\":\"飞人小王\"") && body.contains("\"sex\":\"men\""));
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
    }
}
