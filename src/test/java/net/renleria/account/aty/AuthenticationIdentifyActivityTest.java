package net.renleria.account.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Window;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import net.renleria.R;
import net.renleria.StartProgram;
import net.renleria.account.fragment.AuthenticationJudgeAndCoachFragment;
import net.renleria.account.fragment.AuthenticationRealNameFragment;

import net.renleria.leaguepage.LeagueTestServer;
import net.renleria.network.pojo.authentication.AuthenticationRealNameRequestParam;
import net.renleria.network.service.QiniuPicUploadService;
import net.renleria.network.service.QiniuPicUploadServiceTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Identity verification, opened from the Mine tab: a verified real name shows the name and ID
 * number the server holds, the referee and coach applications each stand beside their name, and
 * the referee application then opens its form; a real name with a
 * valid ID number is sent once the user confirms the warning that it cannot be changed; the coach
 * form lists the levels and sends the application with its uploaded certificate.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationIdentifyActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start().answer("/webapi/app/user/identity/status", "{\"state\":1,\"object\":{\"cardStatus\":3,"
                + "\"name\":\"王小飞\",\"cardNum\":\"3101**********1234\",\"refereeStatus\":0,\"coachStatus\":0}}");
        LeagueTestServer.signIn("token-7");
        QiniuPicUploadService.instance = null; // its upload manager keeps the host of the test that made it
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void aVerifiedNameIsShownAndTheRefereeFormOpens() {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        AuthenticationIdentifyActivity.startAuthenticationIdentifyActivity(mine);
        Intent intent = shadowOf(mine).getNextStartedActivity();
        AuthenticationIdentifyActivity screen = Robolectric.buildActivity(AuthenticationIdentifyActivity.class, intent).setup().get();
        LeagueTestServer.await(() -> "王小飞".equals(screen.mAuthRealNameText.getText().toString()));

        assertEquals("token-7", api.request("/webapi/app/user/identity/status").getRequestUrl().queryParameter("token"));
        assertEquals("3101**********1234", screen.mAuthRealNameIdText.getText().toString());
        // each application's control stands in a row that names it
        assertEquals(java.util.Arrays.asList("裁判认证", "去认证"), StartProgram.visibleTexts((android.view.View) screen.mJudgeStatusTv.getParent()));
        assertEquals(java.util.Arrays.asList("教练认证", "去认证"), StartProgram.visibleTexts((android.view.View) screen.mCoachStatusTv.getParent()));

        screen.mJudgeStatusTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals(AuthenticationIdentifyOperationActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(3, form.getIntExtra(AuthenticationIdentifyOperationActivity.KEY_FRAGMENT_TYPE, 0));
    }

    @Test
    public void aValidIdIsSentAfterTheWarningThatItCannotBeChanged() {
        api.answer("/webapi/app/user/cardnum/verify", "{\"state\":1,\"object\":{}}");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(mine, 0);
        AuthenticationIdentifyOperationActivity screen = Robolectric.buildActivity(AuthenticationIdentifyOperationActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        AuthenticationRealNameFragment form = (AuthenticationRealNameFragment) screen.getSupportFragmentManager().getFragments().get(0);
        form.mNameEditTv.setText("王小飞");
        form.mCardNoTv.setText("11010519491231002X");
        form.mLocalSubmitBtn.performClick();

        Window warning = ShadowDialog.getLatestDialog().getWindow();
        Spanned message = (Spanned) ((TextView) warning.findViewById(R.id.cancel_follow)).getText();
        ForegroundColorSpan marked = message.getSpans(0, message.length(), ForegroundColorSpan.class)[0];
        assertEquals("不可再修改", message.subSequence(message.getSpanStart(marked), message.getSpanEnd(marked)).toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the confirm drops taps within a second
        warning.findViewById(R.id.cancel_id_ok).performClick();

        String body = api.request("/webapi/app/user/cardnum/verify").getBody().readUtf8();
        assertTrue(body, body.contains("王小飞") && body.contains("11010519491231002X"));
    }

    @Test
    public void theRealNameFormStaysOpenWhenTheDocumentTypesFailToLoad() {
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
            AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(mine, 0);
            Robolectric.buildActivity(AuthenticationIdentifyOperationActivity.class, shadowOf(mine).getNextStartedActivity()).setup();
            api.request("/webapi/app/user/idtype/list");
            long end = System.currentTimeMillis() + 2000;
            LeagueTestServer.await(() -> crash[0] != null || System.currentTimeMillis() > end);
            assertNull(crash[0]);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void aViewedRefereeApplicationPreviewsThePictureTapped() {
        api.answer("/webapi/work/role/referee/get", "{\"state\":1,\"object\":{\"id\":5,\"cardPic\":[\"http://cdn.example/auth.png\","
                + "\"http://cdn.example/grade.png\",\"http://cdn.example/auth-sample.png\",\"http://cdn.example/grade-sample.png\"]}}");
        Activity identity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(identity, 3, AuthenticationJudgeAndCoachFragment.STATE_VIEW);
        AuthenticationIdentifyOperationActivity screen = Robolectric.buildActivity(AuthenticationIdentifyOperationActivity.class,
                shadowOf(identity).getNextStartedActivity()).setup().get();
        AuthenticationJudgeAndCoachFragment form = (AuthenticationJudgeAndCoachFragment) screen.getSupportFragmentManager().getFragments().get(0);
        LeagueTestServer.await(() -> form.requestParam != null);

        form.ivGrade.performClick();
        assertEquals("http://cdn.example/grade.png", shadowOf(screen).getNextStartedActivity().getStringExtra("url"));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next tap after the main looper has run
        form.ivAuthExp.performClick();
        assertEquals("http://cdn.example/auth-sample.png", shadowOf(screen).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aViewedRefereeApplicationCanBeEdited() {
        api.answer("/webapi/work/role/referee/get", "{\"state\":1,\"object\":{\"id\":5,\"unit\":\"杭州市篮球协会\","
                + "\"cardPic\":[\"http://cdn.example/auth.png\",\"http://cdn.example/grade.png\"]}}");
        Activity identity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(identity, 3, AuthenticationJudgeAndCoachFragment.STATE_VIEW);
        AuthenticationIdentifyOperationActivity screen = Robolectric.buildActivity(AuthenticationIdentifyOperationActivity.class,
                shadowOf(identity).getNextStartedActivity()).setup().get();
        AuthenticationJudgeAndCoachFragment form = (AuthenticationJudgeAndCoachFragment) screen.getSupportFragmentManager().getFragments().get(0);
        LeagueTestServer.await(() -> form.requestParam != null);

        assertTrue(form.mSubmitView.isShown() && form.mSubmitView.isEnabled());
    }

    @Test
    public void backFromEditingARefereeApplicationShowsItAsLoaded() throws Exception {
        api.answer("/webapi/work/role/referee/get", "{\"state\":1,\"object\":{\"id\":5,\"unit\":\"杭州市篮球协会\","
                + "\"cardPic\":[\"http://cdn.example/auth.png\",\"http://cdn.example/grade.png\"]}}");
        Activity identity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(identity, 3, AuthenticationJudgeAndCoachFragment.STATE_VIEW);
        AuthenticationIdentifyOperationActivity screen = Robolectric.buildActivity(AuthenticationIdentifyOperationActivity.class,
                shadowOf(identity).getNextStartedActivity()).setup().get();
        AuthenticationJudgeAndCoachFragment form = (AuthenticationJudgeAndCoachFragment) screen.getSupportFragmentManager().getFragments().get(0);
        LeagueTestServer.await(() -> form.requestParam != null);
        form.mSubmitView.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next tap after the main looper has run
        form.ivAuth.performClick();
        screen.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("auth.png"))));

        screen.onBackPressed();
        assertEquals("更新", form.mSubmitView.getText().toString());
        assertEquals("杭州市篮球协会", form.mAuthIssueByEditText.getText().toString());
        assertFalse(form.mAuthIssueByEditText.isEnabled());
        assertTrue(form.authPhotoList.isEmpty());
    }

    @Test
    public void aRefereeApplicationSentAgainAfterAFailureUploadsEachPictureOnce() throws Exception {
        api.answer("/webapi/work/role/referee/level/list", "{\"state\":1,\"object\":[{\"id\":21,\"name\":\"一级裁判员\"}]}")
                .answerUploads("http://cdn.example/upload/k1.png");
        Activity identity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(identity, 3, AuthenticationJudgeAndCoachFragment.STATE_NEW);
        AuthenticationIdentifyOperationActivity screen = Robolectric.buildActivity(AuthenticationIdentifyOperationActivity.class,
                shadowOf(identity).getNextStartedActivity()).setup().get();
        AuthenticationJudgeAndCoachFragment form = (AuthenticationJudgeAndCoachFragment) screen.getSupportFragmentManager().getFragments().get(0);
        LeagueTestServer.await(() -> form.levelList != null);
        form.mAuthLevelEditText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "一级裁判员").performClick();
        screen.onActivityResult(AuthenticationIdentifyOperationActivity.REQUEST_CODE_LOCATION, Activity.RESULT_OK, new Intent()
                .putExtra("RESULT_LOCATION", "浙江省杭州市").putExtra("choseProvinceId", "330000").putExtra("choseCityId", "330100"));
        form.mAuthIssueByEditText.setText("杭州市篮球协会");
        form.ivAuth.performClick();
        screen.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("auth.png"))));
        shadowOf(Looper.getMainLooper()).idle();
        form.ivGrade.performClick();
        screen.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("grade.png"))));

        shadowOf(Looper.getMainLooper()).idle();
        form.mSubmitView.performClick(); // the apply is not answered yet: it fails
        api.request("/webapi/work/role/apply");
        LeagueTestServer.await(() -> !form.progressDialog.isShowing());
        api.answer("/webapi/work/role/apply", "{\"state\":1}");
        form.mSubmitView.performClick();
        LeagueTestServer.await(() -> api.count("/webapi/work/role/apply") == 2);

        String body = api.bodies("/webapi/work/role/apply").get(1);
        assertEquals(body, 2, body.split("upload/k1.png").length - 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCoachFormListsTheLevelsAndSendsTheApplication() throws Exception {
        api.answer("/webapi/work/role/coach/level/list", "{\"state\":1,\"object\":[{\"id\":31,\"name\":\"初级教练员\"},{\"id\":32,\"name\":\"中级教练员\"}]}")
                .answerUploads("http://cdn.example/upload/k1.png")
                .answer("/webapi/work/role/apply", "{\"state\":1}");
        Activity identity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(identity, 4, false, false);
        AuthenticationIdentifyOperationActivity screen = Robolectric.buildActivity(AuthenticationIdentifyOperationActivity.class,
                shadowOf(identity).getNextStartedActivity()).setup().get();
        AuthenticationJudgeAndCoachFragment form = (AuthenticationJudgeAndCoachFragment) screen.getSupportFragmentManager().getFragments().get(0);
        LeagueTestServer.await(() -> form.levelList != null);

        form.mAuthLevelEditText.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next tap after the main looper has run
        Window levels = ShadowDialog.getLatestDialog().getWindow();
        StartProgram.layout(screen, levels.getDecorView());
        assertTrue(StartProgram.visibleTexts(levels.getDecorView()).toString(), StartProgram.visibleTexts(levels.getDecorView()).contains("初级教练员"));
        findText(levels.getDecorView(), "中级教练员").performClick();
        screen.onActivityResult(AuthenticationIdentifyOperationActivity.REQUEST_CODE_LOCATION, Activity.RESULT_OK, new Intent()
                .putExtra("RESULT_LOCATION", "浙江省杭州市").putExtra("choseProvinceId", "330000").putExtra("choseCityId", "330100"));
        form.mAuthIssueByEditText.setText("杭州市篮球协会");
        File card = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(card)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(card)));
        assertEquals("中级教练员", form.mAuthLevelEditText.getText().toString());
        form.mSubmitView.performClick();

        String body = api.request("/webapi/work/role/apply").getBody().readUtf8();
        assertTrue(body, body.contains("\"levelId\":32") && body.contains("\"roleType\":1") && body.contains("\"provinceId\":330000"));
        assertTrue(body, body.contains("杭州市篮球协会") && body.contains("http://cdn.example/upload/k1.png"));
        assertEquals("token-7", api.request("/webapi/work/role/apply").getRequestUrl().queryParameter("token"));
    }

    @Test
    public void aCoachApplicationSentAgainAfterAFailureKeepsItsPicture() throws Exception {
        api.answer("/webapi/work/role/coach/level/list", "{\"state\":1,\"object\":[{\"id\":31,\"name\":\"初级教练员\"}]}")
                .answerUploads("http://cdn.example/upload/k1.png");
        Activity identity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(identity, 4, false, false);
        AuthenticationIdentifyOperationActivity screen = Robolectric.buildActivity(AuthenticationIdentifyOperationActivity.class,
                shadowOf(identity).getNextStartedActivity()).setup().get();
        AuthenticationJudgeAndCoachFragment form = (AuthenticationJudgeAndCoachFragment) screen.getSupportFragmentManager().getFragments().get(0);
        LeagueTestServer.await(() -> form.levelList != null);
        form.mAuthLevelEditText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "初级教练员").performClick();
        screen.onActivityResult(AuthenticationIdentifyOperationActivity.REQUEST_CODE_LOCATION, Activity.RESULT_OK, new Intent()
                .putExtra("RESULT_LOCATION", "浙江省杭州市").putExtra("choseProvinceId", "330000").putExtra("choseCityId", "330100"));
        form.mAuthIssueByEditText.setText("杭州市篮球协会");
        screen.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("card.png"))));
        shadowOf(Looper.getMainLooper()).idle();

        form.mSubmitView.performClick(); // the apply is not answered yet: it fails
        api.request("/webapi/work/role/apply");
        LeagueTestServer.await(() -> !form.progressDialog.isShowing());
        api.answer("/webapi/work/role/apply", "{\"state\":1}");
        form.mSubmitView.performClick();
        LeagueTestServer.await(() -> api.count("/webapi/work/role/apply") == 2);

        String body = api.bodies("/webapi/work/role/apply").get(1);
        assertTrue(body, body.contains("http://cdn.example/upload/k1.png"));
    }

    @Test
    public void aCoachApplicationWhosePictureIsRefusedIsNotSent() throws Exception {
        api.answer("/webapi/work/role/coach/level/list", "{\"state\":1,\"object\":[{\"id\":31,\"name\":\"初级教练员\"}]}")
                .answer("/webapi/work/role/apply", "{\"state\":1}");
        QiniuPicUploadServiceTest.refuseUploads(api);
        Activity identity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(identity, 4, false, false);
        AuthenticationIdentifyOperationActivity screen = Robolectric.buildActivity(AuthenticationIdentifyOperationActivity.class,
                shadowOf(identity).getNextStartedActivity()).setup().get();
        AuthenticationJudgeAndCoachFragment form = (AuthenticationJudgeAndCoachFragment) screen.getSupportFragmentManager().getFragments().get(0);
        LeagueTestServer.await(() -> form.levelList != null);
        form.mAuthLevelEditText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "初级教练员").performClick();
        screen.onActivityResult(AuthenticationIdentifyOperationActivity.REQUEST_CODE_LOCATION, Activity.RESULT_OK, new Intent()
                .putExtra("RESULT_LOCATION", "浙江省杭州市").putExtra("choseProvinceId", "330000").putExtra("choseCityId", "330100"));
        form.mAuthIssueByEditText.setText("杭州市篮球协会");
        screen.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("card.png"))));
        shadowOf(Looper.getMainLooper()).idle();

        form.mSubmitView.performClick();
        LeagueTestServer.await(() -> !form.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, api.count("/webapi/work/role/apply"));
        assertEquals(screen.getString(R.string.upload_pic_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAppealSentAgainAfterAFailureKeepsItsPicture() throws Exception {
        api.answerUploads("http://cdn.example/upload/k1.png");
        Activity result = Robolectric.buildActivity(Activity.class).setup().get();
        AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivityClearTop(result, 2,
                new AuthenticationRealNameRequestParam("王小飞", 2, "护照", "E12345678", 1, 1, null), true, false);
        AuthenticationIdentifyOperationActivity screen = Robolectric.buildActivity(AuthenticationIdentifyOperationActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        AuthenticationRealNameFragment form = (AuthenticationRealNameFragment) screen.getSupportFragmentManager().getFragments().get(0);
        screen.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("passport.png"))));

        form.imageSubmitButton.performClick(); // the appeal is not answered yet: it fails
        Thread.sleep(1000); // the confirm drops taps within a second of the last one
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.cancel_id_ok).performClick();
        api.request("/webapi/app/user/cardnum/appeal");
        LeagueTestServer.await(() -> !form.progressDialog.isShowing());
        api.answer("/webapi/app/user/cardnum/appeal", "{\"state\":1}");
        form.imageSubmitButton.performClick();
        Thread.sleep(1000);
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.cancel_id_ok).performClick();
        LeagueTestServer.await(() -> api.count("/webapi/app/user/cardnum/appeal") == 2);

        String body = api.bodies("/webapi/app/user/cardnum/appeal").get(1);
        assertTrue(body, body.contains("http://cdn.example/upload/k1.png"));
    }

    @Test
    public void theRealNameButtonKeepsItsFrameWhileTheCoachIsInReview() {
        api.answer("/webapi/app/user/identity/status", "{\"state\":1,\"object\":{\"cardStatus\":0,"
                + "\"refereeStatus\":0,\"coachStatus\":1}}");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        AuthenticationIdentifyActivity.startAuthenticationIdentifyActivity(mine);
        AuthenticationIdentifyActivity screen = Robolectric.buildActivity(AuthenticationIdentifyActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        LeagueTestServer.await(() -> screen.mCoachStatusTv.getText().toString().equals(screen.mInReview));

        assertFalse(screen.mRealNameNotPassedStatusText.getBackground() instanceof ColorDrawable);
        assertTrue(screen.mCoachStatusTv.getBackground() instanceof ColorDrawable);
    }

    private static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static android.view.View findText(android.view.View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
