package net.renleria.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ViewPager that the user cannot swipe (pages change from code only): NoScrollViewPager under the
 * name its screens use.
 */
public class StopMobileViewPager extends NoScrollViewPager {

    public StopMobileViewPager(Context context) {
        super(context);
    }

    public StopMobileViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
