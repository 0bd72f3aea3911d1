package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import net.renleria.biz.AccountBiz;
import net.renleria.db.Account;
import net.renleria.live.biz.MatchBiz;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job: the settings screen. It opens as the user page opens it, binds its rows (the app's version
 * among them), and log-out asks first, then leaves no current account and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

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
    }

    private SettingActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        MatchBiz.init(app);
        AccountBiz.init(app);
        AccountBiz.insertOrReplace(new Account(42L, "token-42", "Li", "Li", "", "13800000000", true, "1", ""));
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        SettingActivity.startSettingActivity(caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void logOutAsksThenClearsTheCurrentAccountAndCloses() throws Exception {
        SettingActivity activity = open();
        assertEquals("42", activity.getIntent().getStringExtra("userId"));
        assertEquals(activity.getString(R.string.label_settings), activity.toolbarTitle.getText().toString());
        // The version rows show the installed package's version (the manifest's).
        assertEquals("当前版本：6.049.0", activity.tvMessage.getText().toString());
        assertEquals("6.049.0 (60490)", activity.tvVersionCodeAndName.getText().toString());

        activity.findViewById(R.id.logout_lay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // cancel_id_ok is the message dialog's confirm button.
        dialog.getWindow().findViewById(R.id.cancel_id_ok).performClick();
        assertTrue(activity.isFinishing());
        // The accounts are unmarked on a pool thread.
        long end = System.currentTimeMillis() + 5000;
        while (AccountBiz.queryCurrentUser() != null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertNull(AccountBiz.queryCurrentUser());
    }

    @Test
    public void theLanguageAndTeenModeRowsOpenTheirPages() throws Exception {
        SettingActivity activity = open();
        activity.findViewById(R.id.setting_rel_language).performClick();
        assertEquals(LanguageSettingAty.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        enableButterKnifeTaps();
        activity.findViewById(R.id.teen_mode).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlutterBoostActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("TeenagersModelStatus", page.getStringExtra(FlutterBoostActivity.EXTRA_URL));
    }

    @Test
    public void cancellingTheLogOutQuestionKeepsTheAccount() {
        SettingActivity activity = open();
        activity.findViewById(R.id.logout_lay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.getWindow().findViewById(R.id.id_cancel).performClick();
        assertFalse(activity.isFinishing());
        assertEquals("42", AccountBiz.queryCurrentUserId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logout_lay).getVisibility());
    }
}
