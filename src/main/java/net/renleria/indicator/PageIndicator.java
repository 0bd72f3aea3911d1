/*
 * Defines a page indicator that follows a ViewPager: it is bound to a pager, optionally at a
 * starting page, can jump to a page, can forward page changes to another listener and redraws on
 * data changes.
 */
package net.renleria.indicator;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();
}
