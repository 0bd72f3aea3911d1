package net.renleria.scrollayout;

import android.view.View;

/**
 * Holds the contract of a pager page whose inner scrolling view a scrolling layout looks at.
 */
public class ScrollableHelper {

    /**
     * A page that hands out the view it scrolls.
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
