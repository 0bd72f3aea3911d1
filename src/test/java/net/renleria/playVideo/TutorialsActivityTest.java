package net.renleria.playVideo;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tutorial video page: a drag up the left edge changes the window brightness. */
@RunWith(RobolectricTestRunner.class)
public class TutorialsActivityTest {

    @Test
    public void theFirstBrightnessDragStartsFromTheSystemBrightness() {
        TutorialsActivity activity = Robolectric.buildActivity(TutorialsActivity.class).setup().get();
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 102);
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();

        // the finger goes up from the middle of the left edge by a tenth of the screen
        long now = SystemClock.uptimeMillis();
        activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, height / 2f, 0));
        activity.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, height / 2f - height / 10f, 0));

        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0.01f);
    }
}
