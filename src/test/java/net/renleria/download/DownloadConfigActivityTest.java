package net.renleria.download;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.tencent.mmkv.MMKV;

import net.renleria.R;
import net.renleria.util.MMKVUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The download settings: downloading over mobile data is allowed only after the user confirms the
 * data tip; refusing it or switching it off keeps downloads on Wi-Fi.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadConfigActivityTest {

    @Test
    public void mobileDataDownloadsNeedTheConfirmedTipAndSwitchOffAtOnce() {
        Context context = RuntimeEnvironment.getApplication();
        MMKV.initialize(context); // done by the program's start before any settings screen opens
        MMKVUtil.put("download_config_flow", false);
        DownloadConfigActivity activity = Robolectric.buildActivity(DownloadConfigActivity.class,
                new Intent(context, DownloadConfigActivity.class)).setup().get();
        assertFalse(activity.mSwitchFlow.isChecked());

        activity.mSwitchFlow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.pop_tv_cancel).performClick();
        assertFalse(activity.mSwitchFlow.isChecked());
        assertFalse(MMKVUtil.getBoolean("download_config_flow"));

        activity.mSwitchFlow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.pop_tv_sure).performClick();
        assertTrue(activity.mSwitchFlow.isChecked());
        assertTrue(MMKVUtil.getBoolean("download_config_flow"));

        activity.mSwitchFlow.performClick();
        assertFalse(MMKVUtil.getBoolean("download_config_flow"));
    }
}
