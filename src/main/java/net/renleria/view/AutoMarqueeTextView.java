/*
 * TextView that always reports itself focused and ignores focus changes, so text set to marquee
 * ellipsizing can keep scrolling even when another view holds focus. Each constructor also makes
 * it focusable.
 */
package net.renleria.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Description: 可跑马灯滚动的TextView
 */
public class AutoMarqueeTextView extends AppCompatTextView {

    public AutoMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
    }

    /**
     * Left empty so that losing focus never resets the view's focused-state handling.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    }

    public AutoMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }

    public AutoMarqueeTextView(Context context) {
        super(context);
        setFocusable(true);
    }

    /**
     * Always true, which lets a marquee run without real focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

}
