/*
 * ViewPager whose user paging can be switched off: while the swipable flag is false it neither
 * intercepts nor handles touch events, so drags go to its children or go unhandled.
 */
package net.renleria.schedulelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SwipableViewPager extends ViewPager {
    public boolean swipable = true;

    public SwipableViewPager(Context context) {
        super(context);
    }

    public SwipableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit skips the superclass entirely when disabled, so the pager never starts
        // tracking a drag; flipping the flag mid-gesture stops later events from reaching it.
        return swipable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipable && super.onTouchEvent(ev);
    }

    public void setSwipable(boolean swipable) {
        this.swipable = swipable;
    }
}
