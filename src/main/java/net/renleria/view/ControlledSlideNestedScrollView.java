/*
 * Vertical scroll container that stops claiming a touch gesture once the finger has moved sideways
 * further than the system touch slop. This lets horizontally scrolling children keep the drag.
 * Every other case is left to NestedScrollView's own interception.
 */
package net.renleria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class ControlledSlideNestedScrollView extends NestedScrollView {

    private int downRawX, downRawY, moveRawX, moveRawY, touchSlop;

    public ControlledSlideNestedScrollView(@NonNull Context context) {
        super(context);
        // Each constructor reads the slop from its context so the threshold follows that display's
        // density.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ControlledSlideNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ControlledSlideNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
                // Compares raw screen x against the ACTION_DOWN point. With a slop of 24 px, a
                // down at x=100 and a move to x=130 gives 30 > 24, so the method returns false.
                if (Math.abs(moveRawX - downRawX) > touchSlop)
                    return false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
