// Working replacement for AndroidSwipeLayout (com.daimajia.swipe, not served): the last child is the
// surface, dragged left to show the first child (the bottom view) at the right edge.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public enum ShowMode {
        LayDown, PullOut
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private ShowMode showMode = ShowMode.PullOut;
    private boolean opened;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child == surface();
            }

            @Override
            public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
                for (SwipeListener l : listeners) {
                    if (opened) {
                        l.onStartClose(SwipeLayout.this);
                    } else {
                        l.onStartOpen(SwipeLayout.this);
                    }
                }
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                return Math.max(-dragDistance(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return dragDistance();
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                if (showMode == ShowMode.PullOut && getChildCount() >= 2) {
                    View bottom = getChildAt(0);
                    bottom.offsetLeftAndRight(getWidth() + left - bottom.getLeft());
                }
                for (SwipeListener l : listeners) {
                    l.onUpdate(SwipeLayout.this, left, top);
                }
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                for (SwipeListener l : listeners) {
                    l.onHandRelease(SwipeLayout.this, xvel, yvel);
                }
                settle(xvel < 0 || (xvel == 0 && -releasedChild.getLeft() > dragDistance() / 2), true);
            }
        });
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    private int dragDistance() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() >= 2) {
            View back = getChildAt(0);
            int offset = opened ? -dragDistance() : 0;
            int backLeft = showMode == ShowMode.PullOut ? getWidth() + offset : getWidth() - back.getMeasuredWidth();
            back.layout(backLeft, back.getTop(), backLeft + back.getMeasuredWidth(), back.getBottom());
            surface().offsetLeftAndRight(offset - surface().getLeft());
        }
    }

    private void settle(boolean open, boolean animate) {
        boolean changed = opened != open;
        opened = open;
        int target = open ? -dragDistance() : 0;
        if (getChildCount() == 0) {
            return;
        }
        if (animate && dragHelper.smoothSlideViewTo(surface(), target, surface().getTop())) {
            postInvalidateOnAnimation();
        } else {
            surface().offsetLeftAndRight(target - surface().getLeft());
            requestLayout();
        }
        if (changed) {
            for (SwipeListener l : listeners) {
                if (open) {
                    l.onOpen(this);
                } else {
                    l.onClose(this);
                }
            }
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public void open() {
        settle(true, true);
    }

    public void close() {
        settle(false, true);
    }
}
