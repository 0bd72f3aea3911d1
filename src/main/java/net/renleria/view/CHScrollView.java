package net.renleria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 描述： 横向滚动监听
 *
 */
public class CHScrollView extends HorizontalScrollView {
    public Callback callback;

    /**
     * Receives touch and scroll events so callers can react to this view.
     */
    public interface Callback {
        void onFocusCHScrollView(CHScrollView sv);

        // return true to skip the default scroll handling
        boolean onScrollChanged(CHScrollView sv, int l, int t, int oldl, int oldt);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public CHScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CHScrollView(Context context) {
        super(context);
    }

    /**
     * When the callback returns true, super.onScrollChanged is skipped. With no callback, the
     * default handling always runs.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (callback == null || !callback.onScrollChanged(this, l, t, oldl, oldt)) {
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reported on every touch event, not only the first touch. The result of super is
        // returned, so scrolling itself is unaffected.
        if (callback != null) {
            callback.onFocusCHScrollView(this);
        }
        return super.onTouchEvent(ev);
    }
}
