/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it turns mostly horizontal, so
 * horizontally scrolling children keep receiving it. ACTION_DOWN records the start point and
 * resets the flag, and ACTION_MOVE sets the flag when horizontal travel exceeds both the touch
 * slop and the vertical travel. UP or CANCEL clear it, and until then interception is left to the
 * superclass.
 */
package net.renleria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshLayoutCompat extends SwipeRefreshLayout {

    public float downY;
    public float downX;
    public int touchSlop;
    public boolean isHorizontalSwipe;

    public SwipeRefreshLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch(ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Once the gesture is marked horizontal, it is not intercepted for the rest of its
                // length, even if it later turns vertical.
                if (isHorizontalSwipe) {
                    return false;
                }
                float yDistance = Math.abs(ev.getY() - downY);
                float xDistance = Math.abs(ev.getX() - downX);
                // With a slop of 16 px, a move 20 px across and 10 px down counts as horizontal;
                // 20 px across and 30 px down does not.
                if (xDistance > touchSlop && xDistance > yDistance) {
                    isHorizontalSwipe = true;
                    return false;
                }
                break;

            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                isHorizontalSwipe = false;
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isHorizontalSwipe = false;
                break;

        }
        return super.onInterceptTouchEvent(ev);
    }
}
