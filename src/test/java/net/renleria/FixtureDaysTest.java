package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.util.HashMap;

import net.renleria.manager.LoadPortraitManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Fixture generation's match days: each weekday tapped on the days screen is kept for the
 * generator, a second tap drops it, and the screen opens again with the kept days checked.
 */
@RunWith(RobolectricTestRunner.class)
public class FixtureDaysTest {

    private static GameDayOfWeekActivity openDays() {
        GameDayOfWeekActivity activity = Robolectric.buildActivity(GameDayOfWeekActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameDayOfWeekActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static boolean checked(GameDayOfWeekActivity activity, int day) {
        return (Boolean) activity.weekItems.get(day).get("item_check");
    }

    @Test
    public void tappedWeekdaysAreKeptUntilTappedAgain() {
        LoadPortraitManager.getInstance().pendingRows.clear();
        GameDayOfWeekActivity days = openDays();
        ListView list = days.gameListView;
        assertEquals(7, list.getAdapter().getCount());

        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 2, 2);
        list.performItemClick(null, 0, 0);

        assertEquals(1, LoadPortraitManager.getInstance().pendingRows.size());
        HashMap<String, Object> kept = LoadPortraitManager.getInstance().pendingRows.get(0);
        assertEquals(2, kept.get("item"));
        assertEquals(days.getResources().getStringArray(R.array.res_week)[2], kept.get("item_text"));

        // Confirm only closes; opening again restores the kept day.
        days.saveBtn.performClick();
        assertTrue(days.isFinishing());
        GameDayOfWeekActivity again = openDays();
        assertTrue(checked(again, 2));
        assertEquals(false, checked(again, 0));
    }
}
