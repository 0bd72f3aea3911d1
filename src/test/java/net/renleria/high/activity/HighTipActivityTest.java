package net.renleria.high.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import net.renleria.R;
import net.renleria.util.MMKVUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The self-run live, first opened from the Mine tab: the live agreement must be ticked before the
 * live screen opens, and the tip is then marked as seen.
 */
@RunWith(RobolectricTestRunner.class)
public class HighTipActivityTest {

    @Test
    public void theAgreementIsNeededBeforeTheLiveScreenOpens() throws Exception {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        HighTipActivity.startHighTipActivity(mine);
        HighTipActivity tip = Robolectric.buildActivity(HighTipActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        Thread.sleep(1001);
        tip.highTvBegin.performClick();
        assertEquals(tip.getString(R.string.check_renleria_live_agreement), ShadowToast.getTextOfLatestToast());

        tip.highCheckBox.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1001);
        tip.highTvBegin.performClick();
        assertTrue(tip.isFinishing());
        assertTrue(MMKVUtil.getBoolean("loaded_high_tip", false));
        assertEquals(HighLiveActivity.class.getName(), shadowOf(tip).getNextStartedActivity().getComponent().getClassName());
    }
}
