/*
 * A WebView that takes part in AndroidX nested scrolling as a child, so a scrolling parent can
 * react to its vertical drags. Each vertical move is first offered to the parent as a pre-scroll.
 * The rest is applied to the page, and any part the page cannot scroll past its top or bottom is
 * passed back to the parent. Because the parent may move this view during a gesture, the view
 * keeps the total window offset since ACTION_DOWN in nestedOffsetY. It shifts every event by that
 * amount so the page sees steady coordinates. The NestedScrollingChild calls are delegated to one
 * helper created in the constructor.
 */
package net.renleria.view.adcirleview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import net.renleria.util.CLog;

public class NestedWebView extends WebView implements NestedScrollingChild {

    public NestedScrollingChildHelper scrollingChildHelper;
    /**
     * Finger Y from the previous move, corrected for how far the parent has moved this view, so
     * the next delta is not inflated by that movement.
     */
    public int lastMotionY ;
    public int prevMotionY ;
    /**
     * Total distance the parent has moved this view in the window since the last ACTION_DOWN,
     * where it resets to 0; added to every event passed to the page.
     */
    public int nestedOffsetY;
    public final int[] scrollOffset = new int[2];
    public final int[] scrollConsumed = new int[2];
    public int[] nestedOffsets = new int[] {0, 0};
    /**
     * Bound set through setTotalScroll; while the magnitude of nestedOffsetY is below it,
     * dispatchNestedPreScroll also sends a second, horizontal-only pre-scroll.
     */
    public int totalScroll ;
    public int pendingScroll ;

    public NestedWebView(Context context) {
        this(context, null);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is passed through getFixedContext before the WebView is built.
        super(getFixedContext(context), attrs, defStyleAttr);
        scrollingChildHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }



    public void setTotalScroll(int totalScroll) {
        this.totalScroll = totalScroll;
    }

    // Uses a plain configuration context on API 21 and 22
    public static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Configuration configuration = new Configuration();
            return context.createConfigurationContext(configuration);
        }
        return context;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        scrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return scrollingChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int nestedScrollAxes) {
        return scrollingChildHelper.startNestedScroll(nestedScrollAxes);
    }

    @Override
    public void stopNestedScroll() {
        scrollingChildHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return scrollingChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed,
                                        int dxUnconsumed, int dyUnconsumed,
                                        int[] offsetInWindow) {
        return scrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy,
                                           int[] consumed, int[] offsetInWindow) {
        // The caller's arrays receive the parent's consumption and window offset for the real
        // delta. The extra dispatch below writes only into nestedOffsets, for both consumed and
        // offset, so it does not touch the caller's values.
        boolean result =  scrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
        if (Math.abs(nestedOffsetY) < totalScroll) {
            scrollingChildHelper.dispatchNestedPreScroll(dx, 0,
                    nestedOffsets, nestedOffsets);
        }
        CLog.d("NestedWebView", "支持的嵌套的父View==x==" + offsetInWindow[0] + "==y==" + offsetInWindow[1] + "=nestedOffsetY=" + nestedOffsetY);


        return result;
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return scrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return scrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A copy is shifted and passed on so the caller's event is left unchanged; every branch
        // below recycles the copy.
        MotionEvent trackedEvent = MotionEvent.obtain(ev);
        final int action = MotionEventCompat.getActionMasked(trackedEvent);
        final int y = (int) ev.getY();

        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }

        trackedEvent.offsetLocation(0, nestedOffsetY);

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, matching a positive scrollY change. For
                // example, last 300 and now 280 gives 20.
                int deltaY = lastMotionY - y;
                lastMotionY = y;

                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1];
                    // If the parent moved this view by -12 px, lastMotionY becomes y + 12, so the
                    // next delta is measured from where the finger now is relative to the view.
                    lastMotionY = y - scrollOffset[1];
                    trackedEvent.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }

                boolean result = handleTouchScroll(trackedEvent, deltaY);
                trackedEvent.recycle();

                prevMotionY = y;
                return result;

            // Starting the nested scroll here lets the parent accept the gesture before the first
            // MOVE offers it a pre-scroll.
            case MotionEvent.ACTION_DOWN:
                result = super.onTouchEvent(trackedEvent);
                trackedEvent.recycle();
                lastMotionY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                return result;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                result = super.onTouchEvent(trackedEvent);
                trackedEvent.recycle();
                stopNestedScroll();

                return result;
            // Other actions, such as extra pointers going down or up, are not given to the page
            // and report the event as unhandled.
            default:
                trackedEvent.recycle();
                return false;
        }
    }

    /**
     * Predicts how far the page can scroll by clamping scrollY + delta to [0, range - extent],
     * then lets the WebView handle the event itself. It reports the predicted part as consumed and
     * the rest as unconsumed. For example, scrollY 100, delta 30 and bottom 110 give 10 consumed
     * and 20 offered to the parent.
     */
    private boolean handleTouchScroll(MotionEvent trackedEvent, int delta) {
        int oldY = getScrollY();
        int newScrollY = oldY+delta;

        final int bottom = computeVerticalScrollRange() - computeVerticalScrollExtent();

        if (newScrollY < 0) { newScrollY = 0; }
        else if (newScrollY > bottom) { newScrollY = bottom; }

        boolean result = super.onTouchEvent(trackedEvent);
        int scrolledDeltaY = newScrollY - oldY;
        int unconsumedY = delta - scrolledDeltaY;

        // If the parent moved this view while taking the leftover, the same shift is added to the
        // offset and taken off lastMotionY, as in the pre-scroll path.
        if (dispatchNestedScroll(0, scrolledDeltaY, 0, unconsumedY, scrollOffset)) {
            trackedEvent.offsetLocation(0, scrollOffset[1]);
            nestedOffsetY += scrollOffset[1];
            lastMotionY -= scrollOffset[1];
        }

        return result;
    }

}
