package net.renleria.photoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import net.renleria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The big photo viewer (as the league enrolment page opens it): it opens at the tapped photo with one dot a photo, and a tap closes it. */
@RunWith(RobolectricTestRunner.class)
public class BigPhotoViewActivityTest {

    @Test
    public void opensAtTheTappedPhotoAndATapClosesIt() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("urlList", (Serializable) new ArrayList<>(Arrays.asList(
                "http://img.example/1.jpg", "http://img.example/2.jpg")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigPhotoViewActivity.class)
                .putExtra("position", 1).putExtras(bundle);
        BigPhotoViewActivity activity = Robolectric.buildActivity(BigPhotoViewActivity.class, intent).setup().get();

        ViewPager pager = activity.findViewById(R.id.viewpager);
        LinearLayout points = activity.findViewById(R.id.points);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, points.getVisibility());
        assertEquals(2, points.getChildCount());

        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertTrue(activity.isFinishing());
    }
}
