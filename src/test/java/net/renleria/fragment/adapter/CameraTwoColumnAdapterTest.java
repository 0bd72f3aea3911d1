package net.renleria.fragment.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.Collections;

import net.renleria.pojo.PremiumCameraItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The clip grid of a game's camera page: a league clip's length, which arrives in seconds. */
@RunWith(RobolectricTestRunner.class)
public class CameraTwoColumnAdapterTest {

    @Test
    public void aFiveSecondClipReadsZeroFive() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PremiumCameraItem clip = new PremiumCameraItem();
        clip.setId(5L);
        clip.setProductType(2013);
        clip.setDuration(5.0);
        CameraTwoColumnAdapter adapter = new CameraTwoColumnAdapter(activity, Collections.singletonList(clip), null, item -> { });

        CameraTwoColumnAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);

        assertEquals("00:05", holder.mCameraTimeView.getText().toString());
    }
}
