package net.renleria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that takes over a gesture only when it is mostly vertical, so horizontal swipes stay
 * with children such as a pager.
 */
public class PagerScrollView extends ScrollView {
    /**
     * The gesture detector.
     */
    public GestureDetector mGestureDetector;
    
    /**
     * Instantiates a new pager scroll view.
     *
     * @param context the context
     * @param attrs the attrs
     * @param defStyle the def style
     */
    public PagerScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGestureDetector();
    }

    /**
     * Instantiates a new pager scroll view.
     *
     * @param context the context
     */
    public PagerScrollView(Context context) {
        super(context);
        initGestureDetector();
    }
    
    /**
     * Instantiates a new pager scroll view.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public PagerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector();
    }
    
    /**
     * Initialize a Gesture Detector.
     */
    private void initGestureDetector() {
        mGestureDetector = new GestureDetector(getContext(), new YScrollDetector());
        // A zero length turns off the faded edges at the top and bottom.
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The ScrollView and the detector both see every event. Both must agree.
        final boolean scrollIntercept = super.onInterceptTouchEvent(ev);
        final boolean vertical = mGestureDetector.onTouchEvent(ev);
        return (scrollIntercept && vertical);
    }
    
    public class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        private YScrollDetector() {}

        // Only a mostly vertical scroll is intercepted
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,float distanceX, float distanceY) {   
            // Ties count as vertical: distanceX 5 and distanceY 5 returns true.
            return Math.abs(distanceY) >= Math.abs(distanceX);
        }
    }
}
