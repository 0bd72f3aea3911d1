/*
 * Banner container that lets a touch reach its own LinearLayout handling only when it lands inside
 * one of four children, which are found by id on attach. Touches anywhere else are consumed and
 * dropped.
 */
package com.norrinix.loader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.norrinix.loader.R;

public class BannerParent600X540 extends LinearLayout {
    public BannerParent600X540(Context context) {
        super(context);
    }

    public BannerParent600X540(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerParent600X540(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View descView;
    public View adView;
    public View downloadButton;
    public View closeView;

    /**
     * Compares the touch's screen coordinates with the view's position on the screen; touches on
     * the edges count as inside. A null view never matches.
     */
    private boolean isTouchInside(View view, MotionEvent event) {
        // A missing child, not found by id, never matches.
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        float eventX = event.getRawX();
        float eventY = event.getRawY();
        // Edges are inclusive: a view at screen (100, 200) sized 50x40 matches raw x from 100 to
        // 150 and raw y from 200 to 240.
        return eventX >= left
                && eventX <= (left + view.getWidth())
                && eventY >= top
                && eventY <= (top + view.getHeight());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Lookups happen on attach, so the ids must be in the layout by then; any id not found
        // leaves its field null.
        descView = findViewById(R.id.desc);
        adView = findViewById(R.id.ad);
        downloadButton = findViewById(R.id.reaper_download_download_btn);
        closeView = findViewById(R.id.close);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isTouchAd = isTouchInside(descView, event)
                || isTouchInside(adView, event)
                || isTouchInside(downloadButton, event)
                || isTouchInside(closeView, event);
        // Returning true consumes touches outside the four children, so no click of this layout
        // fires and its parents never see them.
        return isTouchAd ? super.onTouchEvent(event) : true;
    }
}
