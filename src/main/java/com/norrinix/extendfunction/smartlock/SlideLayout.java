/*
 * A vertical LinearLayout that follows upward finger drags. On release it animates either a full
 * height further up or back to its rest position. onTouchEvent moves the content during the drag
 * and starts a Scroller animation on release. computeScroll then steps that animation each frame
 * and tells a SlideListener when it ends; the listener also gets the raw down and move events.
 * Every scroll is on the Y axis only.
 */
package com.norrinix.extendfunction.smartlock;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.annotation.RequiresApi;

public class SlideLayout extends LinearLayout {
    public static final String TAG = "SlideLayout";
    public Scroller scroller;
    public int screenHeight;
    public int screenWidth;
    public GestureDetector gestureDetector;
    public GestureListener gestureListener;
    /**
     * startY is the y of ACTION_DOWN and lastY the y of the previous event. deltaY holds a
     * per-move step during a drag but the total travel on release.
     */
    public int startY = 0;
    public int lastY = 0;
    public int deltaY = 0;

    public SlideListener slideListener;

    public SlideLayout(Context context) {
        super(context);
        initView();
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = 21)
    public SlideLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        Context context = getContext();
        gestureListener = new GestureListener();
        gestureDetector = new GestureDetector(context, gestureListener);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        BounceInterpolator bounceInterpolator = new BounceInterpolator();
        // The bounce interpolator makes each release animation settle with small bounces at its
        // target offset.
        scroller = new Scroller(context, bounceInterpolator);
    }

    @Override
    public void computeScroll() {
        if (scroller == null){
            return;
        }
        // computeScrollOffset is true while an animation runs, including the frame on which it
        // reaches its end, so onSlideFinished fires once per animation on that last frame.
        // invalidate keeps computeScroll being called until then.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
            if (scroller.isFinished() && slideListener != null) {
                slideListener.onSlideFinished();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.i(TAG, "onDraw,height:" + getHeight());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.i(TAG, "height:" + getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.i(TAG, "javaClass:SlideLayout");
        Log.i(TAG, event.getAction() + "");
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = (int) event.getY();
                lastY = (int) event.getY();
                if (slideListener != null) {
                    slideListener.onTouchDown(event);
                }
                // Returning true claims the gesture, so the MOVE and UP events that follow are
                // delivered here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The sign is flipped so that an upward finger move gives a positive value. For
                // example, y going from 500 to 480 gives 20 and scrolls the content up 20 px,
                // while downward moves do not scroll.
                deltaY = -((int) event.getY() - lastY);
                lastY = (int) event.getY();
                Log.i(TAG, "dy:" + deltaY + " scrollY: " + getScrollY());
                if (deltaY > 0) {
                    scrollBy(0, deltaY);
                }
                if (slideListener != null) {
                    slideListener.onTouchMove(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                lastY = (int) event.getY();
                // This is the total travel since DOWN, and negative means a net upward drag. With
                // height 1000, a 600 px upward drag passes half and scrolls on by 1000. A 300 px
                // drag scrolls back by -getScrollY() to 0. A net downward release also scrolls
                // back to 0 when the content is still offset.
                deltaY = lastY - startY;
                if (deltaY < 0) {
                    if (Math.abs(deltaY) > getHeight() / 2) {
                        smoothScrollBy(getScrollY(), getHeight(), 500);
                    } else {
                        smoothScrollBy(getScrollY(), -getScrollY(), 500);
                    }
                } else if (getScrollY() != 0) {
                    smoothScrollBy(getScrollY(), -getScrollY(), 500);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private void smoothScrollBy(int startY, int distance, int duration) {
        // Animates scrollY from startY to startY + distance. For example, a release at scrollY 400
        // with height 1000 ends at 1400, and a distance of -400 ends at 0. invalidate starts the
        // computeScroll loop.
        scroller.startScroll(0, startY, 0, distance, duration);
        invalidate();
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return super.onDown(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Log.i(TAG, "onFling，velocityY：" + velocityY);
            // A negative y velocity is an upward fling, which jumps straight to a scrollY of minus
            // the height with no animation.
            if (velocityY < 0) {
                scrollTo(0, -getHeight());
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    /**
     * Hooks for the owner: the raw down and move events of a drag, and the end of each release
     * animation.
     */
    public interface SlideListener {
        void onTouchDown(MotionEvent event);
        void onTouchMove(MotionEvent event);
        void onSlideFinished();
    }
}
