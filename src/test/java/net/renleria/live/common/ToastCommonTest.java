package net.renleria.live.common;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import net.renleria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The build: the app's resources reach its code through R under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ToastCommonTest {
    @Test
    public void badNetWorkShowsTheStringResource() {
        Application app = RuntimeEnvironment.getApplication();
        ToastCommon.badNetWork(app);
        assertEquals(app.getString(R.string.hint_invalid_network), ShadowToast.getTextOfLatestToast());
        assertEquals("网络不可用，请检查网络连接", ShadowToast.getTextOfLatestToast());
    }
}
