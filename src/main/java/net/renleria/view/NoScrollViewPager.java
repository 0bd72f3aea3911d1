/*
 * A ViewPager whose swipe paging is off by default. While scanScrollEnabled is false, both touch
 * handlers return false, so the pager neither intercepts nor consumes touches. setScanScroll turns
 * swiping on, and setCurrentItem still changes pages either way.
 */
package net.renleria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 自定义ViewPager，控制其在滑动界面时是否拦截滑动事件
 */
public class NoScrollViewPager extends ViewPager {

    public boolean scanScrollEnabled = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean flag) {
        scanScrollEnabled = flag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (scanScrollEnabled) {
            return super.onTouchEvent(motionEvent);
        } else {
            // Returning false leaves the gesture to child views and parents, so the pager never
            // starts a drag.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (scanScrollEnabled) {
            return super.onInterceptTouchEvent(motionEvent);
        } else {
            return false;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int currentItem) {
        super.setCurrentItem(currentItem);
    }

    @Override
    public void setCurrentItem(int currentItem, boolean smoothScroll) {
        super.setCurrentItem(currentItem, smoothScroll);
    }
}
