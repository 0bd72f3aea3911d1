/*
 * NestedScrollView that declines to intercept a drag once horizontal finger travel from the down
 * point exceeds the scaled touch slop, so a sideways-scrolling child keeps the gesture. Down
 * events and smaller moves go through the parent's normal interception.
 */
package net.renleria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class CustomNestedScrollView extends NestedScrollView {

    private int downRawX, downRawY, moveRawX, moveRawY, touchSlop;

    public CustomNestedScrollView(Context context) {
        super(context);
        // Each constructor reads the slop from its context so the threshold follows that display's
        // density.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = (int) ev.getRawX();
                downRawY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveRawY = (int) ev.getRawY();
                moveRawX = (int) ev.getRawX();
                // Only raw x distance decides the outcome; a purely vertical drag never returns
                // false here.
                if (Math.abs(moveRawX - downRawX) > touchSlop)
                    return false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
