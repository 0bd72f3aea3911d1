package net.renleria.mvp.screeningLeague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.view.View;

import net.renleria.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The league location filter: the places of the bundled city list, "全国" first; a tap keeps the
 * chosen place and closes the filter.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreeningLeagueActivityTest {

    @Test
    public void choosingAPlaceKeepsItAndClosesTheFilter() {
        ScreeningLeagueActivity screen = Robolectric.buildActivity(ScreeningLeagueActivity.class).setup().get();

        assertEquals("全国", screen.choiceItems.get(0).getValue());
        assertEquals("北京市", screen.choiceItems.get(1).getValue());
        assertEquals("110000", screen.choiceItems.get(1).getCode());
        View root = screen.getWindow().getDecorView();
        DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);

        screen.mLocationRecyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();

        assertEquals("上海市", SharedPreferencesUtil.getUserSelectedPlaceName());
        assertTrue(screen.isFinishing());
    }
}
