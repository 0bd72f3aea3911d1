package net.renleria.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import net.renleria.biz.AccountBiz;
import net.renleria.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The privacy settings: the personal-recommendation switch is stored, the permission list opens,
 * and editing one's own information needs a signed-in account.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConfigActivityTest {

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

    /** The screen ignores a second tap within a second (AppUtils.isFastDoubleClick). */
    private static void pauseBetweenClicks() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void recommendationSwitchIsStoredAndPagesOpenFromTheList() {
        Context context = RuntimeEnvironment.getApplication();
        AccountBiz.init(context);
        AccountBiz.accountDao.deleteAll(); // nobody signed in
        SharedPreferencesUtil.setSpBooleanInfo("personal_recommend", true);
        PrivacyConfigActivity activity = Robolectric.buildActivity(PrivacyConfigActivity.class,
                new Intent(context, PrivacyConfigActivity.class)).setup().get();
        assertTrue(activity.mSwitch.isChecked());

        activity.mSwitch.setChecked(false);
        assertFalse(SharedPreferencesUtil.getSpBooleanInfo("personal_recommend"));

        pauseBetweenClicks();
        activity.privacyRelSystemPermission.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionManagerActivity.class.getName(), next.getComponent().getClassName());

        pauseBetweenClicks();
        activity.privacyRelUpdateUserInfo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请登录后再试", ShadowToast.getTextOfLatestToast());
    }
}
